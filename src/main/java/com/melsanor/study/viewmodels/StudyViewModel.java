/*
 * Each public method starts one request and returns at once, and its result later arrives in one
 * of the LiveData fields. Course detail, rounds and lessons share LoadObserver, so all three
 * report failures into the same baseErrorLiveData. Every callback uses postValue, so results can
 * be delivered on any thread.
 */
package com.melsanor.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseApi;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import unnamed.ApiClient;

/**
 * The course pages' data: course detail (level one), rounds and their lessons (level two), study
 * time, homework and bonus pages. Load failures go to baseErrorLiveData; homework and bonus
 * failures to their own error values.
 */
public class StudyViewModel extends BaseViewModel {

    public MutableLiveData<CourseDetailResp> courseDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<StudyTimeResp> studyTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<HomeworkUrlResp> homeworkLiveData = new MutableLiveData<>();
    /**
     * Receives only the message of a failed homework request; the error code is dropped.
     */
    public MutableLiveData<String> homeworkResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> bonusLiveData = new MutableLiveData<>();
    /**
     * Receives only the message of a failed bonus request; the error code is dropped.
     */
    public MutableLiveData<String> bonusErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<CourseRoundResp> courseRoundsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CourseDetailResp.Lesson>> courseLessonsLiveData = new MutableLiveData<>();

    public void getCourseDetail(long seriesId) {
        // Threading is left to the repository's stream, which works because LoadObserver posts its
        // values rather than setting them.
        CourseRepository.get().getCourseDetail(seriesId)
                .subscribe(new LoadObserver<CourseDetailResp>(courseDetailLiveData));
    }

    public void getCourseRounds(String orderNo) {
        CourseRepository.get().getCourseRound(orderNo)
                .subscribe(new LoadObserver<CourseRoundResp>(courseRoundsLiveData));
    }

    public void getCourseLesson(long roundId) {
        CourseRepository.get().getCourseLesson(roundId)
                .subscribe(new LoadObserver<List<CourseDetailResp.Lesson>>(courseLessonsLiveData));
    }

    /**
     * Level-one study time is keyed by series id and level-two time by round id. Both land in the
     * same studyTimeLiveData, so whichever reply arrives later overwrites the earlier one.
     */
    public void getStudyTimeForOneLevel(long seriesId) {
        getStudyTime(AllLesson.COURSE_LEVEL_ONE, seriesId);
    }

    public void getStudyTimeForTwoLevel(long roundId) {
        getStudyTime(AllLesson.COURSE_LEVEL_TWO, roundId);
    }

    private void getStudyTime(int type, long id) {
        CourseRepository.get().getStudyTime(type, id)
                .subscribe(new LifecycleObserver<StudyTimeResp>(this) {
                    @Override
                    public void onSuccess(StudyTimeResp data) {
                        // A null reply is dropped and the last posted study time stays in place;
                        // this observer does not override onError.
                        if (data != null) {
                            studyTimeLiveData.postValue(data);
                        }
                    }
                });
    }

    public void getHomeworkUrl(long lessonId) {
        CourseRepository.get().getHomework(lessonId)
                .subscribe(new LifecycleObserver<HomeworkUrlResp>(this) {
                    @Override
                    public void onSuccess(HomeworkUrlResp data) {
                        homeworkLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        homeworkResultLiveData.postValue(errorMsg);
                    }
                });
    }

    public void getCourseWaveBonus(long lessonId) {
        // The request body is a JSON object with a single lessonId field, e.g. lessonId 42 gives
        // {"lessonId":42}.
        JsonObject body = new JsonObject();
        body.addProperty("lessonId", lessonId);
        // This request calls the API directly instead of going through CourseRepository. It
        // subscribes on the IO scheduler so the network call leaves the calling thread, which is
        // why its results are posted.
        ApiClient.getRetrofit().create(CourseApi.class).getCourseWaveBonus(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new LifecycleObserver<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        bonusLiveData.postValue(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        bonusErrorLiveData.postValue(errorMsg);
                    }
                });
    }

    /** Posts the data on success and the error pair on failure. */
    private class LoadObserver<T> extends LifecycleObserver<T> {
        /**
         * The LiveData this observer fills on success; failures never touch it.
         */
        private final MutableLiveData<T> target;

        LoadObserver(MutableLiveData<T> target) {
            // Being an inner, non-static class lets it pass the enclosing view model to
            // LifecycleObserver and reach baseErrorLiveData.
            super(StudyViewModel.this);
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            target.postValue(data);
        }

        @Override
        public void onError(int code, String errorMsg) {
            baseErrorLiveData.postValue(new Pair<>(code, errorMsg));
        }
    }
}
