/*
 * Declares the paper-table queries as abstract methods and adds four wrappers that each run one of
 * them on an RxJava io() thread. Each wrapper builds Observable.just(true), subscribes on
 * Schedulers.io() and makes its query inside the Consumer. The caller returns at once, the work
 * finishes later, and none of the wrappers hands a result or a completion signal back.
 */
package com.melsanor.tab.exercise.data.local;

import com.melsanor.tab.exercise.data.PaperItem;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public abstract class PaperDao {

    public abstract void deletePaperById(long subjectId, long paperId);
    public abstract PaperItem getPaperById(long subjectId, long paperId);
    public abstract List<PaperItem> getPaperListBySubjectId(long subjectId);
    public abstract void insertPaper(PaperItem paperItem);
    /**
     * Rewrites position and parentPosition of the rows that match both ids; updatePaperPosition
     * calls it off the caller's thread.
     */
    public abstract void updatePaperWithIndex(long subjectId, long paperId, int position, int parentPosition);
    /**
     * Stores the resume time for the matched paper; the implementation leaves rows already marked
     * submitted unchanged.
     */
    public abstract void updatePaperWithTime(long subjectId, long paperId, long timeIfContinue);

    /**
     * The write runs inside the Consumer callback of the Observable chain, not directly in this call. The
     * Boolean handed to the callback is ignored.
     */
    public void updatePaperTime(final long subjectId, final long paperId, final long timeIfContinue) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updatePaperWithTime(subjectId, paperId, timeIfContinue);
            }
        });
    }

    /**
     * Uses the same io() dispatch as updatePaperTime, so this code does not order two quick calls
     * for one paper against each other.
     */
    public void updatePaperPosition(final long subjectId, final long paperId, final int position, final int parentPosition) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updatePaperWithIndex(subjectId, paperId, position, parentPosition);
            }
        });
    }

    public void getPaperItem(final long subjectId, final long paperId) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                getPaperById(subjectId, paperId);
            }
        });
    }

    /**
     * Removes only the paper rows, off the caller's thread; question and option rows of that paper
     * are not touched here.
     */
    public void deletePaperItem(final long subjectId, final long paperId) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                deletePaperById(subjectId, paperId);
            }
        });
    }
}
