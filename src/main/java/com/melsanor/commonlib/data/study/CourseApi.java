/*
 * Retrofit interface declaring the course endpoints. Each call returns an Observable that emits a
 * BaseResp wrapper. Most calls POST a typed request body, the homework lookup is a GET with
 * lessonId as a query parameter, and two calls take a raw Gson JsonObject body and return a plain
 * String payload.
 */
package com.melsanor.commonlib.data.study;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApi {
    @POST("sophon/lesson/getLessonList")
    Observable<BaseResp<CourseResp>> getCourses();

    @POST("sophon/lesson/myLessonList")
    Observable<BaseResp<CourseDetailResp>> getCoursesDetail(@Body CourseReq lessonId);

    /**
     * Unlike the detail call, this returns the lesson list directly, reusing the nested
     * CourseDetailResp.Lesson type for each element.
     */
    @POST("sophon/lesson/myCourseLessonList")
    Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(@Body CourseLessonReq lessonReq);

    @POST("sophon/lesson/myCourseRoundList")
    Observable<BaseResp<CourseRoundResp>> getCourseRound(@Body CourseRoundReq lessonId);

    /**
     * lessonId is appended to the URL as a query parameter instead of being sent in a request
     * body.
     */
    @GET("sophon/paper/getTask")
    Observable<BaseResp<HomeworkUrlResp>> getHomeworkUrl(@Query("lessonId") long lessonId);
    @POST("sophon/lesson/durationStatistics")
    Observable<BaseResp<StudyTimeResp>> getStudyTime(@Body StudyTimeReq lessonId);
    @POST("sophon/lesson/getRecommendLesson")
    Observable<BaseResp<String>> getRecommendLesson(@Body JsonObject lessonId);
    @POST("sophon/lesson/getBonus")
    Observable<BaseResp<String>> getCourseWaveBonus(@Body JsonObject lessonId);
}
