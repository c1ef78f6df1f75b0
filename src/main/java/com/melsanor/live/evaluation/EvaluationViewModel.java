/*
 * Fetches evaluation tags and existing evaluation content, and saves a new evaluation. Each call
 * goes through a freshly created EvaluationApi proxy subscribed on the io scheduler. Results reach
 * the UI only by posting into the public LiveData fields that observers watch. The calls are
 * independent and may be made in any order.
 */
package com.melsanor.live.evaluation;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.live.data.LiveEvaluationResp;
import com.melsanor.live.data.LiveEvaluationTagsResp;
import com.melsanor.live.data.SaveEvaluationBean;

import unnamed.ApiClient;
import unnamed.EvaluationApi;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

/**
 * 评价
 */
public class EvaluationViewModel extends BaseViewModel {

    private final String TAG = EvaluationViewModel.class.getSimpleName();

    public MutableLiveData<LiveEvaluationResp> evaluationLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveEvaluationTagsResp> evaluationTagsLiveData = new MutableLiveData<>();
    /**
     * Carries the save outcome as a flag: 1 after success and 0 after an error. The Integer
     * returned by the server is not forwarded.
     */
    public MutableLiveData<Integer> commitEvaluationLiveData = new MutableLiveData<>();

    /**
     * 获取课堂评论tabs
     */
    public void getEvaluationTags() {
        ApiClient.getInstance().create(EvaluationApi.class)
                .getEvaluationTags()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<LiveEvaluationTagsResp>(this) {
                    @Override
                    public void onSuccess(LiveEvaluationTagsResp data) {
                        super.onSuccess(data);
                        // No observeOn is applied, so this callback may run off the main thread;
                        // postValue, unlike setValue, is allowed from any thread.
                        evaluationTagsLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Failures are left to the base observer, and evaluationTagsLiveData keeps
                        // its previous value, so observers receive nothing for an error.
                        super.onError(code, error);
                    }
                });
    }

    /**
     * 获取课堂评论内容
     */
    public void getLiveEvaluation(long liveClassId) {
        ApiClient.getInstance().create(EvaluationApi.class)
                .getLiveEvaluation(liveClassId)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<LiveEvaluationResp>(this) {
                    @Override
                    public void onSuccess(LiveEvaluationResp data) {
                        super.onSuccess(data);
                        evaluationLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // As with the tags request, an error leaves evaluationLiveData unchanged.
                        super.onError(code, error);
                    }
                });
    }

    /**
     * 保存课堂评论内容
     */
    public void saveEvaluation(SaveEvaluationBean saveEvaluationBean) {
        ApiClient.getInstance().create(EvaluationApi.class)
                .saveEvaluation(saveEvaluationBean)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        commitEvaluationLiveData.postValue(1);
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        // Unlike the two fetches, a failed save is reported, so the UI can tell 0
                        // apart from a success.
                        commitEvaluationLiveData.postValue(0);
                    }
                });
    }
}
