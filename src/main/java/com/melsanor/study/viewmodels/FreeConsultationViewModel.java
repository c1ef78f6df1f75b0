/*
 * Supplies free consultation data, a question list and a teacher list, through consultationData.
 * getFreeConsultation fetches it from DiscoverApi through the shared Retrofit client and posts
 * errors to the inherited baseErrorLiveData as a code and message pair. getMockFreeConsultation
 * instead posts fixed sample data after a delay, through the same LiveData, so observers receive
 * both in the same form.
 */
package com.melsanor.study.viewmodels;

import android.annotation.SuppressLint;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.FreeConsultation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;

public class FreeConsultationViewModel extends BaseViewModel {

    /**
     * Written only with postValue, because both sources deliver their data off the main thread.
     */
    public MutableLiveData<FreeConsultation> consultationData = new MutableLiveData<>();

    public void getFreeConsultation() {
        // The request runs on the io scheduler, and with no observeOn the callbacks also run
        // there, which is why results are posted with postValue.
        ApiClient.getRetrofit()
                .create(DiscoverApi.class)
                .getFreeConsultation()
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<FreeConsultation>(this) {
                    @Override
                    public void onSuccess(FreeConsultation data) {
                        super.onSuccess(data);
                        consultationData.postValue(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        // Errors go to the base class LiveData, not consultationData, which keeps
                        // its last value.
                        baseErrorLiveData.postValue(new Pair<>(errorCode, errorMessage));
                    }
                });
    }

    /**
     * The Disposable returned by subscribe is dropped, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    public void getMockFreeConsultation() {
        // Fires once after 2 seconds on RxJava's default computation scheduler, then builds and
        // posts the sample data.
        Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        FreeConsultation mockData = new FreeConsultation();

                        // Nine questions in all: the same three titles repeated three times.
                        List<FreeConsultation.QuestionListItem> questionList = new ArrayList<>();
                        questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                        questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                        questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));

                        questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                        questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                        questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));

                        questionList.add(new FreeConsultation.QuestionListItem("公务员结构化面试重点"));
                        questionList.add(new FreeConsultation.QuestionListItem("面试备考：充分了解面试三部"));
                        questionList.add(new FreeConsultation.QuestionListItem("结构化复习：如何有条理的进行公考复习？结构化的 复习：如何有条理的进行公考复习？"));


                        // Twelve identical teacher entries, each built from the same four strings.
                        List<FreeConsultation.TeacherListItem> teacherList = new ArrayList<>();
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));
                        teacherList.add(new FreeConsultation.TeacherListItem("小王", "华中师范大学牛人,第一名", "https://www.baidu.com", "qrCode"));


                        mockData.setQuestionList(questionList);
                        mockData.setTeacherList(teacherList);

                        // Posted as a single object once both lists are set.
                        consultationData.postValue(mockData);
                    }
                });
    }
}
