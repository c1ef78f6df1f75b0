/*
 * Loads the questions for one exam paper, either by resuming from the local exercise database or
 * by fetching them from the server. getPaperQuestions chooses the source from the option's
 * continue flag. On the network path it flattens the returned questions, stamps them with the
 * subject and paper ids, and saves them through questionDao before publishing. Both paths end in
 * paperQuestionsLiveData, and server failures go to baseErrorLiveData instead.
 */
package com.melsanor.tab.exercise.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.data.PaperQuestionsResp;
import com.melsanor.tab.exercise.data.PracticeDatabaseViewModel;
import com.melsanor.tab.exercise.data.QuestionItem;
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

public class ExaminationViewModel extends PracticeDatabaseViewModel {
    private static final String TAG = "ExaminationViewModel";
    public MutableLiveData<List<QuestionItem>> paperQuestionsLiveData = new MutableLiveData<>();

    public ExaminationViewModel(ExerciseDatabase database, long uid) {
        super(database, uid);
    }

    public void getPaperQuestions(PaperOption paperOption) {
        if (paperOption.isContinue()) {
            // Resume path: the query uses subject and paper id with 0 in the middle slot.
            // QuestionAnswerViewModel fills that slot with a knowledge id and passes 0 for the
            // paper instead. The subscription is handed to addDisposable rather than being left
            // untracked.
            addDisposable(questionDao().getQuestionItems(paperOption.getSubjectId(), 0L, paperOption.getPaperId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QuestionItem>>() {
                        @Override
                        public void accept(List<QuestionItem> questionItems) throws Exception {
                            Logger.info("QuestionAnswerViewModel", "-------getQuestions: from db data size: " + questionItems.size());
                            paperQuestionsLiveData.postValue(questionItems);
                        }
                    }));
        } else {
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subjectId", paperOption.getSubjectId());
            jsonObject.addProperty("paperId", paperOption.getPaperId());
            jsonObject.addProperty("subjectId", paperOption.getSubjectId());
            service.getPaperQuestions(jsonObject).subscribeOn(Schedulers.io()).subscribe(new LifecycleObserver<PaperQuestionsResp>(this) {
                @Override
                public void onSuccess(PaperQuestionsResp paperQuestionsResp) {
                    super.onSuccess(paperQuestionsResp);

                    Logger.info(TAG, "-------getPaperQuestions: from network , PaperId: " + paperQuestionsResp.getPaperId());

                    // save to db
                    if (paperQuestionsResp.getQuestionList().size() > 0) {
                        List<QuestionItem> questionItems = new ArrayList<>();
                        QuestionItem.flatten(paperQuestionsResp.getQuestionList(), questionItems);

                        // The flattened copies are stamped with the subject and paper ids before
                        // saving, so the resume query above can find them by those keys.
                        for (QuestionItem item : questionItems) {
                            item.setSubjectId(paperOption.getSubjectId());
                            item.setPaperId(paperOption.getPaperId());
                        }
                        questionDao().savePaperQuestions(paperOption, questionItems);
                    }

                    // Observers get the server's list as it arrived, not the flattened copy that
                    // was saved. postValue hands the value to the main thread whichever thread
                    // this callback runs on.
                    paperQuestionsLiveData.postValue(paperQuestionsResp.getQuestionList());
                }

                @Override
                public void onError(int code, String msg) {
                    baseErrorLiveData.postValue(new Pair<>(code, msg));
                }
            });
        }
    }
}
