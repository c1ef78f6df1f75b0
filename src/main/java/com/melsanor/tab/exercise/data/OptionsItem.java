/*
 * Holds one answer option of a question, keyed by subject, knowledge, paper and question ids, with
 * its val and opt strings and per-option UI flags for selection and analysis. Instances start
 * empty and are filled through setters, or are rebuilt from a Parcel when passed between Android
 * components. writeToParcel and the Parcel constructor must walk the fields in the same order,
 * because Parcel data carries no field names.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 题目选项
 */
public class OptionsItem implements Parcelable {

    private long subjectId; //考试id
    private long knowledgeId;
    private long paperId;
    private long questionId;
    private String val;
    private String opt;

    /**
     * The selection and analysis flags are UI state; they travel in the parcel as single bytes, 1
     * for true and 0 for false.
     */
    private boolean isSelected;
    private boolean isAnalysis;
    /**
     * selectedState is an integer code whose values are chosen by callers; this class only stores
     * and parcels it.
     */
    private int selectedState;
    private long tbId;

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getOpt() {
        return opt;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getSelectedState() {
        return selectedState;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTbId() {
        return tbId;
    }

    public String getVal() {
        return val;
    }

    public boolean isAnalysis() {
        return isAnalysis;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAnalysis(boolean analysis) {
        isAnalysis = analysis;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedState(int selectedState) {
        this.selectedState = selectedState;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is subjectId, knowledgeId, paperId, questionId, val, opt, the two flags,
        // then selectedState. A new field must go at the same position in both this method and the
        // Parcel constructor, or every later read shifts and picks up the wrong value.
        dest.writeLong(this.subjectId);
        dest.writeLong(this.knowledgeId);
        dest.writeLong(this.paperId);
        dest.writeLong(this.questionId);
        dest.writeString(this.val);
        dest.writeString(this.opt);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeByte((byte) (this.isAnalysis ? 1 : 0));
        dest.writeInt(this.selectedState);
    }

    public OptionsItem() {
    }

    public OptionsItem(Parcel in) {
        this.subjectId = in.readLong();
        this.knowledgeId = in.readLong();
        this.paperId = in.readLong();
        this.questionId = in.readLong();
        this.val = in.readString();
        this.opt = in.readString();
        // Any nonzero byte reads back as true, so the 1 and 0 written above come back exactly.
        this.isSelected = in.readByte() != 0;
        this.isAnalysis = in.readByte() != 0;
        this.selectedState = in.readInt();
    }

    public static final Parcelable.Creator<OptionsItem> CREATOR = new Parcelable.Creator<OptionsItem>() {
        @Override
        public OptionsItem createFromParcel(Parcel source) {
            return new OptionsItem(source);
        }

        @Override
        public OptionsItem[] newArray(int size) {
            return new OptionsItem[size];
        }
    };
}
