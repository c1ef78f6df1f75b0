/*
 * Holds one paper's id, name and its list of QuestionItem entries. It is filled by the constructor
 * or setters and passed between components as a Parcelable.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaperQuestionsResp implements Parcelable {


    private long paperId;
    private String paperName;
    /**
     * The list is stored and returned by reference without copying, so changes made through the
     * list returned by the getter also show up here.
     */
    private List<QuestionItem> questionList;


    public PaperQuestionsResp(long paperId, String paperName, List<QuestionItem> questionList) {
        this.paperId = paperId;
        this.paperName = paperName;
        this.questionList = questionList;
    }

    public PaperQuestionsResp() {
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setQuestionList(List<QuestionItem> questionList) {
        this.questionList = questionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.paperId);
        dest.writeString(this.paperName);
        // writeTypedList stores the list size and then each QuestionItem through that item's own
        // writeToParcel. A null list is written as a marker, and createTypedArrayList then returns
        // null, so null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(this.questionList);
    }

    public PaperQuestionsResp(Parcel in) {
        this.paperId = in.readLong();
        this.paperName = in.readString();
        this.questionList = in.createTypedArrayList(QuestionItem.CREATOR);
    }

    public static final Creator<PaperQuestionsResp> CREATOR = new Creator<PaperQuestionsResp>() {
        @Override
        public PaperQuestionsResp createFromParcel(Parcel source) {
            return new PaperQuestionsResp(source);
        }

        @Override
        public PaperQuestionsResp[] newArray(int size) {
            return new PaperQuestionsResp[size];
        }
    };
}
