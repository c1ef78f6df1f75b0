/*
 * The abstract methods are blocking single statements implemented by KnowledgeDao_Impl. The
 * concrete methods wrap them for callers, turning stored rows into KnowledgeItem values and writes
 * into fire-and-forget IO tasks.
 */
package com.melsanor.tab.exercise.data.local;

import com.melsanor.tab.exercise.data.KnowledgeItem;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Data access for tb_knowledge, the practice progress of a subject's knowledge items. Rows are
 * addressed by subjectId and the item's id. The reads emit an empty item (id 0) when nothing is
 * stored; the update methods without "With" run the write off the calling thread.
 */
public abstract class KnowledgeDao {

    /** The subject's latest stored item, or null. */
    public abstract KnowledgeTable getLastKnowledge(long subjectId);

    public abstract KnowledgeTable getKnowledgeById(long subjectId, long id);

    public abstract void insertKnowledge(KnowledgeTable knowledgeTable);

    public abstract void addKnowledgeList(List<KnowledgeTable> knowledgeTables);

    public abstract void deleteKnowledgeBySubjectId(long subjectId);

    /**
     * The update methods change only the named columns and do nothing when no row has that
     * subjectId and id.
     */
    public abstract void updateKnowledgeWithPosition(long subjectId, long id, int position, int parentPosition);

    public abstract void updateKnowledgeWithTime(long subjectId, long id, long timeIfContinue);

    public abstract void updateKnowledgeWithState(long subjectId, long id, long timeIfContinue, int position,
                                                  int parentPosition, boolean answeredAll, boolean submit);

    public Observable<KnowledgeItem> getKnowledgeItem(final long subjectId) {
        // fromCallable defers the query until subscription and runs it on the subscriber's thread,
        // so the caller should choose a background scheduler.
        return Observable.fromCallable(new Callable<KnowledgeItem>() {
            @Override
            public KnowledgeItem call() {
                return toItem(getLastKnowledge(subjectId));
            }
        });
    }

    public Observable<KnowledgeItem> getKnowledgeItem(final long subjectId, final long id) {
        return Observable.fromCallable(new Callable<KnowledgeItem>() {
            @Override
            public KnowledgeItem call() {
                return toItem(getKnowledgeById(subjectId, id));
            }
        });
    }

    /**
     * The item becomes the subject's only stored one.
     */
    public void deleteAllAndInsert(final KnowledgeItem item) {
        // The delete runs before the insert so the new row is not removed. The two run in separate
        // transactions, and the method returns before either runs, so a read right after may still
        // see the old rows.
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                deleteKnowledgeBySubjectId(item.getSubjectId());
                insertKnowledge(KnowledgeTable.convert(item));
            }
        });
    }

    /**
     * Only position and parentPosition change; timeIfContinue and the flags keep their stored
     * values.
     */
    public void updateKnowledgePosition(final long subjectId, final long id, final int position,
                                        final int parentPosition) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                updateKnowledgeWithPosition(subjectId, id, position, parentPosition);
            }
        });
    }

    /**
     * Stores timeIfContinue alone, e.g. updateKnowledgeItem(3, 17, 120) sets it to 120 on the row
     * with subjectId 3 and id 17.
     */
    public void updateKnowledgeItem(final long subjectId, final long id, final long timeIfContinue) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                updateKnowledgeWithTime(subjectId, id, timeIfContinue);
            }
        });
    }

    public void updateKnowledgePracticeState(final long subjectId, final long id, final long timeIfContinue,
                                             final int position, final int parentPosition,
                                             final boolean answeredAll, final boolean submit) {
        // Writes all five progress columns in one UPDATE statement, so they change together
        // instead of through separate calls.
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                updateKnowledgeWithState(subjectId, id, timeIfContinue, position, parentPosition, answeredAll, submit);
            }
        });
    }

    private static KnowledgeItem toItem(KnowledgeTable table) {
        // Bridges the nullable reads to Observables, which cannot emit null in RxJava 2.
        return table == null ? new KnowledgeItem() : table.toKnowledgeItem();
    }
}
