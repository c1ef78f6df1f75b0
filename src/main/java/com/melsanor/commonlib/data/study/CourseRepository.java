/*
 * Process-wide singleton that serves course data. Each call is forwarded to the remote data
 * source, and its subscription is shifted onto the RxJava IO scheduler. getCourses also caches the
 * latest response whose code is 1. getCourseResp reads that cache and setCourseResp overwrites it.
 */
package com.melsanor.commonlib.data.study;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.source.DataSource;
import com.melsanor.commonlib.data.study.source.local.LocalDataSource;
import com.melsanor.commonlib.data.study.source.remote.RemoteDataSource;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class CourseRepository implements DataSource {
    /**
     * volatile is required for the double-checked locking in get, so other threads never see a
     * reference to a partly constructed instance.
     */
    private static volatile CourseRepository INSTANCE = null;
    /**
     * Cached course list. It is null until a getCourses stream delivers a code-1 response or
     * setCourseResp is called. Writes happen on an IO thread without synchronization.
     */
    private BaseResp<CourseResp> mCourseResp;
    private DataSource mLocalDataSource = new LocalDataSource();
    private DataSource mRemoteDataSource = new RemoteDataSource();

    private CourseRepository() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static CourseRepository get() {
        if (INSTANCE == null) {
            synchronized (CourseRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CourseRepository();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long lessonId) {
        // subscribeOn moves the remote call to the IO pool; the thread on which results are
        // observed is still chosen by the caller.
        return mRemoteDataSource.getCourseDetail(lessonId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long lessonId) {
        return mRemoteDataSource.getCourseLesson(lessonId).subscribeOn(Schedulers.io());
    }

    public BaseResp<CourseResp> getCourseResp() {
        return mCourseResp;
    }

    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String roundId) {
        return mRemoteDataSource.getCourseRound(roundId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<CourseResp>> getCourses() {
        // doOnNext runs before downstream observers receive the item, so the cache already holds a
        // successful response when a subscriber sees it. It runs only when the returned Observable
        // is subscribed.
        return mRemoteDataSource.getCourses().doOnNext(new Consumer<BaseResp<CourseResp>>() {
                    @Override
                    public void accept(BaseResp<CourseResp> resp) {
                        // Only code 1 replaces the cache: a later response with any other code, or
                        // an error that never reaches onNext, leaves the earlier cached response
                        // in place.
                        if (resp.getCode() == 1)
                            mCourseResp = resp;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long lessonId) {
        return mRemoteDataSource.getHomework(lessonId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long lessonId) {
        return mRemoteDataSource.getRecommendLesson(lessonId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int topicId, long lessonId) {
        return mRemoteDataSource.getStudyTime(topicId, lessonId).subscribeOn(Schedulers.io());
    }

    public void setCourseResp(BaseResp<CourseResp> mCourseResp) {
        this.mCourseResp = mCourseResp;
    }
}
