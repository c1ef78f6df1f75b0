package unnamed;

import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

public class PresenterFactory {

    /**
     * Each call builds a new presenter whose repository is bound to this paperId.
     */
    public static ExercisePresenter create(ExerciseView view, long paperId) {

        ExerciseDatabase database = ExerciseDatabase.get();
        PaperRepository paperRepository = PaperRepositoryProvider.provide(database, paperId);

        ExercisePresenter exercisePresenter = new ExercisePresenter(view, paperRepository);

        return exercisePresenter;

    }

}
