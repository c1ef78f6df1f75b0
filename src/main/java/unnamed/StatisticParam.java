/*
 * Factory handed to ViewModelProvider so that the StatisticViewModel it builds receives the
 * application, course type and course id given to create(Application, int, long).
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.live.viewmodels.StatisticViewModel;

/**
 * Makes the StatisticViewModel that reports the watching time of one course.
 */
public class StatisticParam implements ViewModelProvider.Factory {
    private final Application application;
    private final int courseType;
    private final long courseId;

    /**
     * Private, so the static create method is the only way to get a factory.
     */
    private StatisticParam(Application application, int courseType, long courseId) {
        this.application = application;
        this.courseType = courseType;
        this.courseId = courseId;
    }

    public static StatisticParam create(Application application, int courseType, long courseId) {
        return new StatisticParam(application, courseType, courseId);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a StatisticViewModel is always built; because of the unchecked
        // cast, asking this factory for another class fails with a ClassCastException where the
        // caller uses the result.
        return (T) new StatisticViewModel(application, courseType, courseId);
    }
}
