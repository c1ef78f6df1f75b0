/*
 * Declares the course-study data contract that the local and remote sources both implement. It
 * covers course lessons, a course round, the scheduled course list, course detail, a homework URL,
 * a recommended lesson and study time. Each call takes only the ids it needs and returns an RxJava
 * Observable of a BaseResp wrapper.
 */
package com.melsanor.commonlib.data.study.source;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;

import java.util.List;

import io.reactivex.Observable;

public interface DataSource {

    Observable<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId);

    Observable<BaseResp<CourseRoundResp>> getCourseRound(String roundId);

    Observable<BaseResp<CourseResp>> getCourses();

    Observable<BaseResp<CourseDetailResp>> getCourseDetail(long courseId);

    Observable<BaseResp<HomeworkUrlResp>> getHomework(long planId);

    Observable<BaseResp<String>> getRecommendLesson(long lessonId);

    Observable<BaseResp<StudyTimeResp>> getStudyTime(int type, long lessonId);

}
