/*
 * Holds one existing evaluation: a flag for whether it exists, a flag for tips, an integer level,
 * free text and a list of TagsBean.
 */
package com.melsanor.live.data;

import java.util.List;

public class LiveEvaluationResp {

    private boolean hasTips;
    private int evaluationLevel;
    private String evaluationContent;
    private boolean hasEvaluation;
    private List<TagsBean> evaluationTags;

    public String getEvaluationContent() {
        return evaluationContent;
    }

    /**
     * This level is an int, but SaveEvaluationBean sends its level as a float, so values passed
     * between them need a conversion.
     */
    public int getEvaluationLevel() {
        return evaluationLevel;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TagsBean> getEvaluationTags() {
        return evaluationTags;
    }

    public boolean isHasEvaluation() {
        return hasEvaluation;
    }

    public boolean isHasTips() {
        return hasTips;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setEvaluationLevel(int evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }

    public void setEvaluationTags(List<TagsBean> evaluationTags) {
        this.evaluationTags = evaluationTags;
    }

    public void setHasEvaluation(boolean hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

    public void setHasTips(boolean hasTips) {
        this.hasTips = hasTips;
    }
}
