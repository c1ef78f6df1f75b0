/*
 * Summarizes a learner's practice: the total number of answers, an accuracy value and the list of
 * KnowledgeItem entries. It is passed between components as a Parcelable.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 数据刷题
 */
public class PracticeItem implements Parcelable {

    private int answerTotalNum;
    /**
     * accuracy is stored as an int; its scale is set by callers, and this class does not check its
     * range.
     */
    private int accuracy;

    private List<KnowledgeItem> knowledgeList;

    public int getAccuracy() {
        return accuracy;
    }

    public int getAnswerTotalNum() {
        return answerTotalNum;
    }

    public List<KnowledgeItem> getKnowledgeList() {
        return knowledgeList;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setAnswerTotalNum(int answerTotalNum) {
        this.answerTotalNum = answerTotalNum;
    }

    public void setKnowledgeList(List<KnowledgeItem> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public PracticeItem(int answerTotalNum, int accuracy, List<KnowledgeItem> knowledgeList) {
        this.answerTotalNum = answerTotalNum;
        this.accuracy = accuracy;
        this.knowledgeList = knowledgeList;
    }

    public PracticeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answerTotalNum);
        dest.writeInt(this.accuracy);
        // Fields are written as answerTotalNum, accuracy, then the list. The Parcel constructor
        // reads them back in that order and rebuilds each entry with KnowledgeItem.CREATOR, so a
        // null list comes back as null.
        dest.writeTypedList(this.knowledgeList);
    }

    public PracticeItem(Parcel in) {
        this.answerTotalNum = in.readInt();
        this.accuracy = in.readInt();
        this.knowledgeList = in.createTypedArrayList(KnowledgeItem.CREATOR);
    }

    public static final Parcelable.Creator<PracticeItem> CREATOR = new Parcelable.Creator<PracticeItem>() {
        @Override
        public PracticeItem createFromParcel(Parcel source) {
            return new PracticeItem(source);
        }

        @Override
        public PracticeItem[] newArray(int size) {
            return new PracticeItem[size];
        }
    };
}
