/*
 * Holds a deposit request for one lesson schedule, with a student id and a token, all fixed when
 * it is built.
 */
package com.melsanor.live.data;

public class DepositReq {
    private final long lessonScheduleId;
    private final String studentId;
    private final String token;

    public DepositReq(long lessonScheduleId, String studentId, String token) {
        this.lessonScheduleId = lessonScheduleId;
        this.studentId = studentId;
        this.token = token;
    }
}
