/*
 * Immutable request body of three values fixed at construction: a type code, a lesson id and a
 * platform code.
 */
package com.melsanor.commonlib.data.study;

public class StudyTimeReq {

    private final int type;
    private final long lessonId;
    private final int platform;

    public StudyTimeReq(int type, long lessonId, int platform) {
        this.type = type;
        this.lessonId = lessonId;
        this.platform = platform;
    }
}
