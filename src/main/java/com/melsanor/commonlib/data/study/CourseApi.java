package com.melsanor.commonlib.data.study;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import unnamed.Body;
import unnamed.Get;
import unnamed.Observable;
import unnamed.Post;
import unnamed.Query;

public interface CourseApi {
    /**
     * Posts with no body. CourseRepository caches the result when the response code is 1.
     */
    @Post("sophon/lesson/getLessonList")
    Observable<BaseResp<CourseResp>> getCourses();

    @Post("sophon/lesson/myLessonList")
    Observable<BaseResp<CourseDetailResp>> getCoursesDetail(@Body CourseReq lessonId);

    @Post("sophon/lesson/myCourseLessonList")
    Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(@Body CourseLessonReq lessonReq);

    @Post("sophon/lesson/myCourseRoundList")
    Observable<BaseResp<CourseRoundResp>> getCourseRound(@Body CourseRoundReq lessonId);

    /**
     * The only GET in this interface. lessonId travels as a query parameter, not a body.
     */
    @Get("sophon/paper/getTask")
    Observable<BaseResp<HomeworkUrlResp>> getHomeworkUrl(@Query("lessonId") long lessonId);
    @Post("sophon/lesson/durationStatistics")
    Observable<BaseResp<StudyTimeResp>> getStudyTime(@Body StudyTimeReq lessonId);
    /**
     * These two take a raw JsonObject, so the caller chooses the field names. The result is a
     * plain String.
     */
    @Post("sophon/lesson/getRecommendLesson")
    Observable<BaseResp<String>> getRecommendLesson(@Body JsonObject lessonId);
    @Post("sophon/lesson/getBonus")
    Observable<BaseResp<String>> getCourseWaveBonus(@Body JsonObject lessonId);
}
