/*
 * Gives a practice screen access to the exercise database's knowledge, paper and question DAOs. It
 * also collects RxJava subscriptions so that they are disposed when the view model is cleared.
 */
package com.melsanor.tab.exercise.data;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.data.local.KnowledgeDao;
import com.melsanor.tab.exercise.data.local.PaperDao;
import com.melsanor.tab.exercise.data.local.QuestionDao;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PracticeDatabaseViewModel extends BaseViewModel {

    private ExerciseDatabase mExerciseDatabase;
    private long subjectId;//某一个科目id
    private CompositeDisposable mCompositeDisposable;


    public PracticeDatabaseViewModel(ExerciseDatabase exerciseDatabase, long subjectId) {
        // A null database fails here with a NullPointerException instead of at the first DAO call.
        this.mExerciseDatabase = Objects.requireNonNull(exerciseDatabase);
        this.subjectId = subjectId;
    }

    public void addDisposable(Disposable disposable) {
        // The container is created on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public KnowledgeDao knowledgeDao() {
        return mExerciseDatabase.knowledgeDao();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            // Setting the field to null after dispose lets a later addDisposable create a fresh
            // container. Adding to a disposed CompositeDisposable would dispose the new
            // subscription at once.
            mCompositeDisposable = null;
        }
    }

    public PaperDao paperDao() {
        return mExerciseDatabase.paperDao();
    }

    public QuestionDao questionDao() {
        return mExerciseDatabase.questionDao();
    }
}
