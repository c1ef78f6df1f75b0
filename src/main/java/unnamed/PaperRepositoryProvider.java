package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.tab.exercise.data.PracticeDatabaseViewModel;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

/**
 * Makes the exercise view models that work on the local database: a PracticeDatabaseViewModel
 * subclass gets its (ExerciseDatabase, long) constructor; any other view model is made as usual.
 */
public class PaperRepositoryProvider extends ViewModelProvider.NewInstanceFactory {

    private final ExerciseDatabase database;
    private final long id;

    private PaperRepositoryProvider(ExerciseDatabase database, long id) {
        this.database = database;
        this.id = id;
    }

    public static ViewModelProvider.Factory provide(ExerciseDatabase database, long id) {
        return new PaperRepositoryProvider(database, id);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (PracticeDatabaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return modelClass.getConstructor(ExerciseDatabase.class, long.class).newInstance(database, id);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
