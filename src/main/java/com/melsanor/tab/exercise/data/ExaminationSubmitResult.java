/*
 * Holds a mock-exam result as a Parcelable with getters only. It declares no setters and only the
 * parcel constructor, so its fields are read-only to callers.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The server's reply to a mock-exam submission: when it was handed in, the paper, the grade
 * scored (totalGrade) out of the paper's full grade (paperGrade), and the knowledge tree.
 */
public class ExaminationSubmitResult implements Parcelable {

    private String submitTime;
    private String paperName;
    private int totalGrade;
    private int paperGrade;
    private List<KnowledgeItem> knowledgeList;

    /**
     * Reads back in writeToParcel's order: two strings, two ints, then the knowledge list through
     * KnowledgeItem's CREATOR. Both sides must change together.
     */
    protected ExaminationSubmitResult(Parcel in) {
        submitTime = in.readString();
        paperName = in.readString();
        totalGrade = in.readInt();
        paperGrade = in.readInt();
        // A null list written by writeTypedList is read back as null.
        knowledgeList = in.createTypedArrayList(KnowledgeItem.CREATOR);
    }

    public static final Creator<ExaminationSubmitResult> CREATOR = new Creator<ExaminationSubmitResult>() {
        @Override
        public ExaminationSubmitResult createFromParcel(Parcel in) {
            return new ExaminationSubmitResult(in);
        }

        @Override
        public ExaminationSubmitResult[] newArray(int size) {
            return new ExaminationSubmitResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(submitTime);
        dest.writeString(paperName);
        dest.writeInt(totalGrade);
        dest.writeInt(paperGrade);
        dest.writeTypedList(knowledgeList);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getTotalGrade() {
        return totalGrade;
    }

    public int getPaperGrade() {
        return paperGrade;
    }

    public List<KnowledgeItem> getKnowledgeList() {
        return knowledgeList;
    }
}
