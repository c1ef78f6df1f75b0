/*
 * Fulfils the study DataSource contract over HTTP by delegating each call to a CourseApi created
 * through Retrofit. Every method first makes sure the API proxy exists. It then wraps its
 * arguments in the request type that endpoint expects and returns the endpoint's Observable
 * unchanged, so subscription, threading and error handling stay with the caller.
 */
package com.melsanor.commonlib.data.study.source.remote;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseApi;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseLessonReq;
import com.melsanor.commonlib.data.study.CourseReq;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundReq;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeReq;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.source.DataSource;

import java.util.List;

import unnamed.ApiClient;
import io.reactivex.Observable;

public class RemoteDataSource implements DataSource {

    /**
     * Created lazily on first use and reused for every later call on this instance.
     */
    private CourseApi courseApi;

    /**
     * Must run before any use of courseApi. It builds the proxy from the shared Retrofit instance
     * only while the field is still null.
     */
    private void checkCourseApi() {
        if (courseApi == null) {
            courseApi = ApiClient.getRetrofit().create(CourseApi.class);
        }
    }

    /**
     * 获取学科所有课件
     */
    @Override
    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId) {
        checkCourseApi();
        return courseApi.getCourseLesson(new CourseLessonReq(courseId));
    }

    /**
     * 查看课件地址
     */
    @Override
    public Observable<BaseResp<CourseRoundResp>> getCourseRound(String roundId) {
        checkCourseApi();
        return courseApi.getCourseRound(new CourseRoundReq(roundId));
    }

    /**
     * 已排课列表
     */
    @Override
    public Observable<BaseResp<CourseResp>> getCourses() {
        checkCourseApi();
        return courseApi.getCourses();
    }

    /**
     * 获取排课详情
     */
    @Override
    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long courseId) {
        checkCourseApi();
        return courseApi.getCoursesDetail(new CourseReq(courseId));
    }

    @Override
    public Observable<BaseResp<HomeworkUrlResp>> getHomework(long planId) {
        checkCourseApi();
        // The plan id is passed as it is, with no request object around it.
        return courseApi.getHomeworkUrl(planId);
    }

    @Override
    public Observable<BaseResp<String>> getRecommendLesson(long lessonId) {
        checkCourseApi();
        // The body is a JSON object with a single property; for example, lessonId 42 becomes
        // {"recommendLessonId":42}.
        JsonObject map = new JsonObject();
        map.addProperty("recommendLessonId", lessonId);
        return courseApi.getRecommendLesson(map);
    }

    @Override
    public Observable<BaseResp<StudyTimeResp>> getStudyTime(int type, long lessonId) {
        checkCourseApi();
        // type and lessonId go into the request together with a fixed third value of 1.
        return courseApi.getStudyTime(new StudyTimeReq(type, lessonId, 1));
    }

}
