/*
 * Backs a screen for answering questions. It loads a knowledge point's questions, removes
 * questions from the wrong-question list and toggles favourites, each through the server API built
 * from ApiClient. getQuestions can also resume from questions saved in the local exercise
 * database. Results reach the screen only through the three LiveData fields: the question list, a
 * favourite outcome that carries the question's ids, and a 1 or 0 flag for deletion.
 */
package com.melsanor.tab.exercise.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.tab.exercise.data.FavoriteResp;
import com.melsanor.tab.exercise.data.PracticeDatabaseViewModel;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiService;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class QuestionAnswerViewModel extends PracticeDatabaseViewModel {
    public MutableLiveData<List<QuestionItem>> questionsLiveData = new MutableLiveData<>();
    /**
     * Carries the ids of the question the request concerned, so observers can match a reply to its
     * question; status -1 marks a failed update.
     */
    public MutableLiveData<FavoriteResp> questionsFavorStatus = new MutableLiveData<>();
    /**
     * 1 after a successful delete request, 0 after a failed one.
     */
    public MutableLiveData<Integer> questionsDelStatus = new MutableLiveData<>();


    public QuestionAnswerViewModel(ExerciseDatabase database, long uid) {
        super(database, uid);

    }

    /**
     * Sends only the given id in a JSON body. The Boolean the server returns is not checked, so
     * any success callback counts as deleted.
     */
    public void delWrongQuestion(long id) {
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        service.delWrongQuestion(jsonObject).subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);
                        questionsDelStatus.postValue(1);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        Logger.error("QuestionAnswer", "getQuestions()  onError, message=" + msg);
                        questionsDelStatus.postValue(0);
                    }
                });
    }

    public void getQuestions(QuestionOption option) {
        if (option.isContinue()) {
            // Resume path: the query uses subject and knowledge id with 0 for the paper slot. This
            // mirrors ExaminationViewModel, which passes 0 for the knowledge id and a paper id
            // instead.
            addDisposable(questionDao().getQuestionItems(option.getSubjectId(), option.getId(), 0L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QuestionItem>>() {
                        @Override
                        public void accept(List<QuestionItem> questionItems) throws Exception {
                            questionsLiveData.postValue(questionItems);
                        }
                    }));
        } else {
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            service.getQuestions(option).subscribeOn(Schedulers.io())
                    .subscribe(new LifecycleObserver<List<QuestionItem>>(this) {
                        @Override
                        public void onSuccess(List<QuestionItem> questionItems) {
                            super.onSuccess(questionItems);

                            // The flattened copy is stamped with the subject and knowledge ids so
                            // saved rows carry the keys the resume query uses.
                            List<QuestionItem> flats = new ArrayList<>();
                            QuestionItem.flatten(questionItems, flats);

                            for (QuestionItem q : flats) {
                                q.setSubjectId(option.getSubjectId());
                                q.setKnowledgeId(option.getId());
                            }

                            // Only type 1 requests are written to the database; other types are
                            // shown but not stored here.
                            if (option.getType() == 1) {
                                // save to db
                                questionDao().saveQuestionItems(option, flats, option.getSubjectId(), option.getId());
                            }
                            // Observers receive the list as the server returned it, not the
                            // flattened copy.
                            questionsLiveData.postValue(questionItems);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            baseErrorLiveData.postValue(new Pair<>(code, msg));
                        }
                    });
        }
    }

    /**
     * The server body carries only the question id and the requested status. The subject and
     * knowledge ids are kept only to label the result.
     */
    public void updateFavorStatus(final int subjectId,
                                  final int knowledgeId,
                                  final long questionId,
                                  final int favorStatus) {
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", questionId);
        jsonObject.addProperty("status", favorStatus);
        service.updateFavorStatus(jsonObject).subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean data) {
                        super.onSuccess(data);
                        // On success the requested status is echoed back, because the returned
                        // Boolean is not read.
                        FavoriteResp resp = new FavoriteResp(subjectId, knowledgeId, questionId, favorStatus);
                        questionsFavorStatus.postValue(resp);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        Logger.error("QuestionAnswer", "getQuestions()  onError, message=" + msg);
                        // -1 replaces the status so observers can tell a failed update from an
                        // echoed one while still knowing which question it was.
                        FavoriteResp resp = new FavoriteResp(subjectId, knowledgeId, questionId, -1);
                        questionsFavorStatus.postValue(resp);
                    }
                });
    }
}
