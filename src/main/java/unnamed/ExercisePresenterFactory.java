package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.melsanor.practice.data.local.PracticeDatabase;

public class ExercisePresenterFactory {

    /**
     * Each call builds a new ViewModelProvider for the given paper id over PracticeDatabase.get().
     */
    public static ViewModelProvider createPresenter(xd exerciseView, long paperId) {
        return new ViewModelProvider(exerciseView, PracticeDatabaseViewModelFactory.provide(PracticeDatabase.get(), paperId));
    }

}
