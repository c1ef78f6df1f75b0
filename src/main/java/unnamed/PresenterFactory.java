package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

public class PresenterFactory {

    /**
     * Each call builds a new presenter whose repository is bound to this paperId.
     */
    public static ViewModelProvider create(ExerciseView view, long paperId) {

        ExerciseDatabase database = ExerciseDatabase.get();
        PaperRepository paperRepository = PaperRepositoryProvider.provide(database, paperId);

        ViewModelProvider exercisePresenter = new ViewModelProvider(view, paperRepository);

        return exercisePresenter;

    }

}
