/*
 * Local implementation of the study DataSource contract. Every method ignores its arguments and
 * returns null rather than an Observable.
 */
package com.melsanor.commonlib.data.study.source.local;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.source.DataSource;

import java.util.List;

import io.reactivex.Observable;

/**
 * A caller holding a DataSource that may be this class has to check each result for null before
 * subscribing, because no method here produces a stream.
 */
public class LocalDataSource implements DataSource {

    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId) {
        return null;
    }

    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String roundId) {
        return null;
    }

    @Override
    public Observable<BaseResp<CourseResp>> getCourses() {
        return null;
    }

    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long courseId) {
        return null;
    }

    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long planId) {
        return null;
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long lessonId) {
        return null;
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int type, long lessonId) {
        return null;
    }

}
