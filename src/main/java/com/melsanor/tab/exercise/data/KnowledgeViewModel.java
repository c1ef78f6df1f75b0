/*
 * Writes a subject's knowledge tree into the exercise database off the main thread. Each public
 * method wraps its work in an RxJava Observable subscribed on the io scheduler and registers the
 * subscription through the parent's addDisposable. deleteKnowledgeAndAdd replaces everything
 * stored for the subject with one converted item. saveKnowledgeItems flattens a whole tree, stamps
 * every node with this subject id and adds the converted rows.
 */
package com.melsanor.tab.exercise.data;

import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.data.local.KnowledgeTable;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeViewModel extends PracticeDatabaseViewModel {
    private long subjectId;

    public KnowledgeViewModel(ExerciseDatabase exerciseDatabase, long subjectId) {
        super(exerciseDatabase, subjectId);
        this.subjectId = subjectId;
    }

    public void deleteKnowledgeAndAdd(KnowledgeItem knowledgeItem) {
        addDisposable(
        Observable.just(knowledgeItem)
        .subscribeOn(Schedulers.io())
        .subscribe( item -> {
            replaceKnowledge(item);
        })
        );
    }

    public void saveKnowledgeItems(List<KnowledgeItem> knowledgeItems) {
        addDisposable(
        Observable.just(Boolean.TRUE)
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                List<KnowledgeItem> flatList = new ArrayList<>();
                KnowledgeItem.flatten(knowledgeItems, flatList);
                // Sets subjectId on the caller's own item objects, so the tree that was passed in
                // is changed as well.
                for (KnowledgeItem item : flatList) {
                    item.setSubjectId(subjectId);
                }

                List<KnowledgeTable> knowledgeTables = KnowledgeTable.convert(flatList);
                knowledgeDao().addKnowledgeList(knowledgeTables);
            }
        })
        );
        CollectionUtils.isNotEmpty(knowledgeItems);
    }

    private void replaceKnowledge(KnowledgeItem knowledgeItem) throws Exception{
        // Deleting before inserting leaves the subject with only the row converted from this item.
        knowledgeDao().deleteKnowledgeBySubjectId(subjectId);
        KnowledgeTable knowledgeTable = KnowledgeTable.convert(knowledgeItem);
        knowledgeDao().insertKnowledge(knowledgeTable);
    }

}
