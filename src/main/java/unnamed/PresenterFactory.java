/*
 * Builds a ViewModelProvider scoped to the given owner. Its factory comes from
 * PaperRepositoryProvider, given the shared ExerciseDatabase and the paper id.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

public class PresenterFactory {

    public static ViewModelProvider create(ViewModelStoreOwner view, long paperId) {

        ExerciseDatabase database = ExerciseDatabase.get();
        ViewModelProvider.Factory paperRepository = PaperRepositoryProvider.provide(database, paperId);

        ViewModelProvider exercisePresenter = new ViewModelProvider(view, paperRepository);

        return exercisePresenter;

    }

}
