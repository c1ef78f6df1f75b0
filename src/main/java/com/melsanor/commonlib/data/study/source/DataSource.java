package com.melsanor.commonlib.data.study.source;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;

import java.util.List;

import unnamed.fy0;

public interface DataSource {

    fy0<BaseResp<List<CourseDetailResp.Lesson>>> getCourseLesson(long courseId);

    fy0<BaseResp<CourseRoundResp>> getCourseRound(String roundId);

    fy0<BaseResp<CourseResp>> getCourses();

    fy0<BaseResp<CourseDetailResp>> getCourseDetail(long courseId);

    fy0<BaseResp<HomeworkUrlResp>> getHomework(long planId);

    fy0<BaseResp<String>> getRecommendLesson(long lessonId);

    fy0<BaseResp<StudyTimeResp>> getStudyTime(int type, long lessonId);

}
