package com.melsanor.commonlib.data.study;

/**
 * The user's courses, passed on as they came; the app reads none of its fields.
 */
public class CourseResp {
}
