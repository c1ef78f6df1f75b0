/*
 * Carries one answer as a Parcelable so it can pass between Android components, with a material
 * question's answers nested as a list of the same type. Values are filled through plain setters,
 * and the parcel constructor and writeToParcel must stay in step.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One question's answer on the answer card and in a submission. A material question holds its
 * sub-questions' answers in material; a sub-question's questionParentIndex is its page, -1 for a
 * page of its own. answerState: 0 unanswered, 1 right, 2 wrong.
 */
public class AnswerItemInfo implements Parcelable {

    private int questionIndex;
    /**
     * Only the no-arg constructor keeps this -1 default; the parcel constructor overwrites it with
     * the value that was written.
     */
    private int questionParentIndex = -1;
    private long questionId;
    private String answer;
    private int answerState;
    private long timeTake;
    private int questionType;
    private List<AnswerItemInfo> material;

    public AnswerItemInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    protected AnswerItemInfo(Parcel in) {
        questionIndex = in.readInt();
        questionParentIndex = in.readInt();
        questionId = in.readLong();
        answer = in.readString();
        answerState = in.readInt();
        timeTake = in.readLong();
        questionType = in.readInt();
        // Reads the nested answers recursively with this class's own CREATOR; a null list written
        // by writeTypedList comes back as null, not as an empty list.
        material = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<AnswerItemInfo> CREATOR = new Creator<AnswerItemInfo>() {
        @Override
        public AnswerItemInfo createFromParcel(Parcel in) {
            return new AnswerItemInfo(in);
        }

        @Override
        public AnswerItemInfo[] newArray(int size) {
            return new AnswerItemInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionIndex);
        dest.writeInt(questionParentIndex);
        dest.writeLong(questionId);
        dest.writeString(answer);
        dest.writeInt(answerState);
        dest.writeLong(timeTake);
        dest.writeInt(questionType);
        // Each nested answer is written with its own writeToParcel, so material can nest to any
        // depth.
        dest.writeTypedList(material);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionParentIndex() {
        return questionParentIndex;
    }

    public void setQuestionParentIndex(int questionParentIndex) {
        this.questionParentIndex = questionParentIndex;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerState() {
        return answerState;
    }

    public void setAnswerState(int answerState) {
        this.answerState = answerState;
    }

    public long getTimeTake() {
        return timeTake;
    }

    public void setTimeTake(long timeTake) {
        this.timeTake = timeTake;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<AnswerItemInfo> getMaterial() {
        return material;
    }

    public void setMaterial(List<AnswerItemInfo> material) {
        this.material = material;
    }
}
