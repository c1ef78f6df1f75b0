/*
 * Immutable request body that carries one course id as a long.
 */
package com.melsanor.commonlib.data.study;

public class CourseLessonReq {

    private final long courseId;

    public CourseLessonReq(long courseId) {
        this.courseId = courseId;
    }
}
