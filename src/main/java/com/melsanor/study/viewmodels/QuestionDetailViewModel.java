/*
 * Loads one question's detail from DiscoverApi and publishes it on questionDetailLiveData. Errors
 * go to the inherited baseErrorLiveData as a code and message pair.
 */
package com.melsanor.study.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;

import unnamed.ApiClient;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

public class QuestionDetailViewModel extends BaseViewModel {

    public MutableLiveData<QuestionDetailResp> questionDetailLiveData = new MutableLiveData<>();

    public void getQuestionDetail(long questionId) {
        DiscoverApi api = ApiClient.getRetrofit().create(DiscoverApi.class);
        // The id is sent as a JSON body, so for example questionId 42 becomes {"questionId":42}.
        JsonObject params = new JsonObject();
        params.addProperty("questionId", questionId);
        // The request runs on the io scheduler; with no observeOn the callbacks stay there, so
        // results are posted with postValue and not set directly.
        api.getQuestionDetail(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<QuestionDetailResp>(this){
                    @Override
                    public void onSuccess(QuestionDetailResp data) {
                        super.onSuccess(data);
                        questionDetailLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        baseErrorLiveData.postValue(new Pair<>(errorCode, errorMessage));
                    }
                });
    }
}
