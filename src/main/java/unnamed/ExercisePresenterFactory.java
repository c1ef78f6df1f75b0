package unnamed;

import com.melsanor.practice.data.local.PracticeDatabase;

public class ExercisePresenterFactory {

    /**
     * Each call builds a new vd for the given paper id over PracticeDatabase.get().
     */
    public static vd createPresenter(xd exerciseView, long paperId) {
        return new vd(exerciseView, PracticeDatabaseViewModelFactory.create2(PracticeDatabase.get(), paperId));
    }

}
