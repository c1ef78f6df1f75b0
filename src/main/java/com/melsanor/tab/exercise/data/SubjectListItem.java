/*
 * Holds a subject's name and id and makes the pair Parcelable so it can be passed between Android
 * components.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectListItem implements Parcelable {
    /**
     * Rebuilds items through the Parcel constructor.
     */
    public static final Creator<SubjectListItem> CREATOR = new Creator<SubjectListItem>() {
        @Override
        public SubjectListItem createFromParcel(Parcel in) {
            return new SubjectListItem(in);
        }

        @Override
        public SubjectListItem[] newArray(int size) {
            return new SubjectListItem[size];
        }
    };

    private String subjectName;
    private long subjectId;

    public SubjectListItem() {
    }

    public long getSubjectId() {
        return subjectId;
    }
    public String getSubjectName() {
        return subjectName;
    }
    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }


    /**
     * @param subjectName 科目名称
     * @param subjectId   科目Id
     */
    public SubjectListItem(String subjectName, long subjectId) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
    }

    public SubjectListItem(Parcel in) {
        // Reads the name before the id, the same order writeToParcel uses. Swapping one side would
        // misread both fields.
        subjectName = in.readString();
        subjectId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name, then the id. A null name is written as null and read back as null.
        dest.writeString(subjectName);
        dest.writeLong(subjectId);
    }
}
