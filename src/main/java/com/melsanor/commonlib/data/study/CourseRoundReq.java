/*
 * Immutable request body that carries one round id, kept as a string.
 */
package com.melsanor.commonlib.data.study;

public class CourseRoundReq {

    private final String roundId;

    public CourseRoundReq(String roundId) {
        this.roundId = roundId;
    }
}
