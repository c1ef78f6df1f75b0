package com.melsanor.commonlib.statistic;

/**
 * Events for the analytics SDK.
 */
public interface UserProfile {
    void findTeacherEvent();

    void microClassEvent();

    void recommendLessonEvent();

    void welfareEvent();
}
