/*
 * A mutable body for saving a lesson evaluation: a level, free text, tag strings and the lesson
 * id, stored without checks.
 */
package com.melsanor.live.data;

import java.util.List;

public class SaveEvaluationBean {

    private String evaluationContent;
    /**
     * A float, unlike the int level in LiveEvaluationResp, so a level read from there widens here
     * without loss.
     */
    private float evaluationLevel;
    /**
     * Plain strings, while responses carry TagsBean objects, so tags must be converted before
     * saving.
     */
    private List<String> evaluationTags;
    private long lessonId;

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public float getEvaluationLevel() {
        return evaluationLevel;
    }

    public List<String> getEvaluationTags() {
        return evaluationTags;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setEvaluationLevel(float evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }

    public void setEvaluationTags(List<String> evaluationTags) {
        this.evaluationTags = evaluationTags;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }
}
