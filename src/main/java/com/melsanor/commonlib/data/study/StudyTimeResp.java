/*
 * Read-only pair of longs, a course duration and a total attended duration, with no setters.
 */
package com.melsanor.commonlib.data.study;

public class StudyTimeResp {

    private long courseDuration;
    private long totalAttendDuration;

    public long getCourseDuration() {
        return courseDuration;
    }

    public long getTotalAttendDuration() {
        return totalAttendDuration;
    }
}
