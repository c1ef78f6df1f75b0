/*
 * Holds five separate TagsBean lists, one for each star count from one to five. No method picks a
 * list by level, so callers must map a level to the matching getter themselves.
 */
package com.melsanor.live.data;

import java.util.List;

public class LiveEvaluationTagsResp {

    /**
     * Each list is returned by reference and stays null until it is set, so an unset star count
     * gives null, not an empty list.
     */
    private List<TagsBean> fiveStarEvaluationTags;
    private List<TagsBean> fourStarEvaluationTags;
    private List<TagsBean> oneStarEvaluationTags;
    private List<TagsBean> threeStarEvaluationTags;
    private List<TagsBean> twoStarEvaluationTags;

    public List<TagsBean> getFiveStarEvaluationTags() {
        return fiveStarEvaluationTags;
    }

    public List<TagsBean> getFourStarEvaluationTags() {
        return fourStarEvaluationTags;
    }

    public List<TagsBean> getOneStarEvaluationTags() {
        return oneStarEvaluationTags;
    }

    public List<TagsBean> getThreeStarEvaluationTags() {
        return threeStarEvaluationTags;
    }

    public List<TagsBean> getTwoStarEvaluationTags() {
        return twoStarEvaluationTags;
    }

    /**
     * Each setter replaces the whole list; nothing here merges or copies the entries.
     */
    public void setFiveStarEvaluationTags(List<TagsBean> fiveStarEvaluationTags) {
        this.fiveStarEvaluationTags = fiveStarEvaluationTags;
    }

    public void setFourStarEvaluationTags(List<TagsBean> fourStarEvaluationTags) {
        this.fourStarEvaluationTags = fourStarEvaluationTags;
    }

    public void setOneStarEvaluationTags(List<TagsBean> oneStarEvaluationTags) {
        this.oneStarEvaluationTags = oneStarEvaluationTags;
    }

    public void setThreeStarEvaluationTags(List<TagsBean> threeStarEvaluationTags) {
        this.threeStarEvaluationTags = threeStarEvaluationTags;
    }

    public void setTwoStarEvaluationTags(List<TagsBean> twoStarEvaluationTags) {
        this.twoStarEvaluationTags = twoStarEvaluationTags;
    }
}
