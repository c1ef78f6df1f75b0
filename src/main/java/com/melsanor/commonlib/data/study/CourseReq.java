/*
 * Immutable request body that carries a single course id, set once.
 */
package com.melsanor.commonlib.data.study;

public class CourseReq {

    private final long courseId;

    public CourseReq(long courseId) {
        this.courseId = courseId;
    }
}
