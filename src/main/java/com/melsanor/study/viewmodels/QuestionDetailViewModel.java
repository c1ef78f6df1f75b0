package com.melsanor.study.viewmodels;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.QuestionDetailResp;

import unnamed.ApiClient;
import unnamed.ErrorResult;
import unnamed.IoScheduler;
import unnamed.LiveDataHolder;

/**
 * Loads one question's detail. Errors are routed to baseErrorLiveData.
 */
public class QuestionDetailViewModel extends BaseViewModel {

    public LiveDataHolder<QuestionDetailResp> questionDetailLiveData = new LiveDataHolder<>();

    public void getQuestionDetail(long questionId) {
        DiscoverApi api = ApiClient.getRetrofit().create(DiscoverApi.class);
        // The request body is a JSON object with a single field, so questionId 42 is sent as
        // {"questionId":42}.
        JsonObject params = new JsonObject();
        params.addProperty("questionId", questionId);
        api.getQuestionDetail(params)
                .subscribeOn(IoScheduler.io())
                .subscribe(new LifecycleObserver<QuestionDetailResp>(this){
                    @Override
                    public void onSuccess(QuestionDetailResp data) {
                        super.onSuccess(data);
                        questionDetailLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        baseErrorLiveData.postValue(new ErrorResult<>(errorCode, errorMessage));
                    }
                });
    }
}
