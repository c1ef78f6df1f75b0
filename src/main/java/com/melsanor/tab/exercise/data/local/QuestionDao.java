/*
 * Declares question and option queries as abstract methods and builds compound operations on them.
 * getQuestionItems reads a flat question list, fills each question's options with a separate query
 * and emits the items nested by QuestionItem.treefy. saveQuestionItems and savePaperQuestions
 * replace stored data. They clear old rows, by subject and only when an option is given in the
 * first case, or by paper in the second. Then they stamp ids onto each option and insert options
 * and questions. The update wrappers each run one abstract update on an RxJava io() thread and
 * return at once.
 */
package com.melsanor.tab.exercise.data.local;

import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.OptionsItem;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.QuestionOption;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public abstract class QuestionDao {
    public abstract List<QuestionItem> getQuestionList(long subjectId, long knowledgeId,long paperId);
    public abstract List<OptionsItem> getOptionsList(long subjectId, long knowledgeId, long paperId, long questionId);

    public abstract void addQuestionList(List<QuestionItem> questionList);

    public abstract void addOptionList(List<OptionsItem> optionsList);

    /**
     * Reads the flat question list, attaches options to each question except types 5 and 6, then nests the items with
     * QuestionItem.treefy. Only the nested parentItems list is emitted.
     */
    public Observable<List<QuestionItem>> getQuestionItems(final long subjectId, final long knowledgeId,
                                                    final long paperId) {
        // The reads run only when the Observable is subscribed to, on the thread the subscription
        // uses, and the result comes out as a single onNext.
        return Observable.create(new ObservableOnSubscribe<List<QuestionItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionItem>> emitter) {
                List<QuestionItem> items = getQuestionList(subjectId,  knowledgeId, paperId);
                if (CollectionUtils.isNotEmpty(items)) {
                    // Makes one options query per question. For example, 40 questions with none of
                    // type 5 or 6 cost 40 option reads after the single question read.
                    for (QuestionItem item : items) {
                        if (item == null) {
                            continue;
                        }

                        // Questions of types 5 and 6 get no options query, so their options stay
                        // as the list read left them.
                        if (item.getType() != 5 && item.getType() != 6) {
                            item.setOptions(getOptionsList(subjectId, knowledgeId, paperId, item.getQuestionId()));
                        }
                    }
                }
                ArrayList<QuestionItem> parentItems = new ArrayList<>();
                QuestionItem.treefy(items, parentItems);
                emitter.onNext(parentItems);
            }
        });
    }

    public abstract void deleteOptionsBySubjectId(final long subjectId);

    public abstract void deleteQuestionsBySubjectId(final long subjectId);

    /**
     * Writes run synchronously on the caller's thread. If requestItemList is rejected by
     * CollectionUtils.isNotEmpty, nothing is deleted or written, even when an option is given.
     */
    public void saveQuestionItems(final QuestionOption option, List<QuestionItem> requestItemList,
                                  long subjectId, long paperId) {
            if (CollectionUtils.isNotEmpty(requestItemList)) {
                if (option != null) {
                    // With an option, knowledge, question and option rows for
                    // option.getSubjectId() are deleted before anything is inserted.
                    ExerciseDatabase.get().knowledgeDao().deleteKnowledgeBySubjectId(option.getSubjectId());
                    deleteQuestionsBySubjectId(option.getSubjectId());
                    deleteOptionsBySubjectId(option.getSubjectId());

                    KnowledgeItem knowledgeItem = option.getCurrentItem();
                    if (knowledgeItem != null) {
                        // The subject id from option is stamped onto the knowledge item before it
                        // is converted, so the inserted row carries it.
                        knowledgeItem.setSubjectId(option.getSubjectId());
                        KnowledgeTable knowledgeTable = KnowledgeTable.convert(option.getCurrentItem());
                        ExerciseDatabase.get().knowledgeDao().insertKnowledge(knowledgeTable);
                    }
                }

                for (QuestionItem item : requestItemList) {
                    if (item == null)
                        continue;

                    List<OptionsItem> optionsItemList = item.getOptions();
                    if (CollectionUtils.isNotEmpty(optionsItemList)) {
                        for (OptionsItem optionsItem : optionsItemList) {
                            // Options take the subjectId and paperId parameters, with paperId
                            // written through setKnowledgeId, plus the id of their own question.
                            optionsItem.setSubjectId(subjectId);
                            optionsItem.setKnowledgeId(paperId);
                            optionsItem.setQuestionId(item.getQuestionId());
                        }
                    }


                    // addOptionList is called for each non-null item, including when its options
                    // list is null or empty.
                    addOptionList(item.getOptions());

                }

                // Questions are inserted only after the options of every item have been added.
                addQuestionList(requestItemList);
            }

    }


    public abstract void deleteOptionsByPaperIds(final long subjectId, final long paperId);

    public abstract void deleteQuestionsByPaperIds(final long subjectId, final long paperId);

    /**
     * Skipped entirely when option is null or the list is rejected by isNotEmpty; otherwise runs
     * synchronously on the caller's thread.
     */
    public void savePaperQuestions(final PaperOption option,
                                   List<QuestionItem> requestItemList) {
        if (CollectionUtils.isNotEmpty(requestItemList) && option != null) {

            PaperItem paperItem = option.getCurrentItem();
            if (paperItem != null) {
                // insertPaper uses INSERT OR REPLACE, so saving the same paper again with the same
                // nonzero tbId overwrites the earlier row.
                paperItem.setSubjectId(option.getSubjectId());
                ExerciseDatabase.get().paperDao().insertPaper(paperItem);
            }

            // The deletes run before the inserts, so the new rows for this subject and paper are
            // not removed together with the old ones.
            deleteQuestionsByPaperIds(option.getSubjectId(),option.getPaperId());

            deleteOptionsByPaperIds(option.getSubjectId(),option.getPaperId());

            // Questions are inserted before the options here, the reverse of saveQuestionItems,
            // and each item's options get their ids before addOptionList.
            addQuestionList(requestItemList);

            for (QuestionItem item : requestItemList) {
                if (item == null)
                    continue;

                List<OptionsItem> optionsItemList = item.getOptions();
                if (CollectionUtils.isNotEmpty(optionsItemList)) {
                    for (OptionsItem optionsItem : optionsItemList) {
                        // Ids come from option, not from the method arguments. Saving subject 3
                        // and paper 42 gives every option subjectId 3, paperId 42 and its own
                        // question's id.
                        optionsItem.setSubjectId(option.getSubjectId());
                        optionsItem.setPaperId(option.getPaperId());
                        optionsItem.setQuestionId(item.getQuestionId());
                    }
                }

                addOptionList(item.getOptions());
            }
        }

    }

    public abstract void updatePaperQuestionWithTime(long subjectId,
                                                     long paperId, long questionId, long time);
    public abstract void updatePaperQuestionWithAnswer(long subjectId, long paperId,
                                                       long questionId, String answer);


    public abstract void updateQuestionWithFavorite(long subjectId,  long questionId, int isFavorite);

    public abstract void updateQuestionWithTime(long subjectId, long knowledgeId,
                                                        long questionId, long time);
    public abstract void updateQuestionWithAnswer(long subjectId, long knowledgeId,
                                                          long questionId, String answer);

    /**
     * Returns before the write happens; the write runs later on an io() thread and the caller gets
     * no signal when it finishes.
     */
    public void updatePaperQuestionTime(final long subjectId, final long paperId,
                                        final long questionId, final long timeIfContinue) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updatePaperQuestionWithTime(subjectId, paperId, questionId, timeIfContinue);
            }
        });
    }

    public void updatePaperQuestionAnswer(final long subjectId, final long paperId,
                                          final long questionId, final String useranswer) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updatePaperQuestionWithAnswer(subjectId, paperId, questionId, useranswer);
            }
        });
    }

    /**
     * favorite is passed through unchanged to updateQuestionWithFavorite, which matches only on
     * subjectId and questionId.
     */
    public void updateQuestionFavorite(final long subjectId, final long questionId, final int favorite) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithFavorite(subjectId, questionId, favorite);
            }
        });
    }

    public void updateQuestionTime(final long subjectId, final long knowledgeId,
                                   final long questionId, final long timeIfContinue) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithTime(subjectId, knowledgeId, questionId, timeIfContinue);
            }
        });
    }

    /**
     * Like the other wrappers, this one only schedules the write and returns at once; useranswer
     * is passed through as given.
     */
    public void updateQuestionAnswer(final long subjectId, final long knowledgeId,
                                     final long questionId, final String useranswer) {
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                updateQuestionWithAnswer(subjectId, knowledgeId, questionId, useranswer);
            }
        });
    }

}
