/*
 * Holds a lesson id and integer course type as a mutable request object, filled through the
 * two-argument constructor or the setters.
 */
package com.melsanor.commonlib.data.live;

public class LiveReq {

    private String lessonId;

    public int getCourseType() {
        return courseType;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
    private int courseType;

    /**
     * Leaves lessonId null and courseType zero until the setters are called.
     */
    public LiveReq() {
    }

    public LiveReq(String lessonId, int courseType) {
        this.lessonId = lessonId;
        this.courseType = courseType;
    }
}
