/*
 * Parcelable data holder for one purchased lesson series: two identifiers, a subject name, a
 * course category, a service end time and an overdue marker. The Parcel constructor and
 * writeToParcel handle the six fields in one fixed order, so any field added to one must be added
 * to the other at the same position. equals and hashCode both cover all six fields, which keeps
 * instances consistent as keys in hash-based collections.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AllLesson implements Parcelable {
    public static final int COURSE_LEVEL_ONE = 1;//第一类课程
    public static final int COURSE_LEVEL_TWO = 2;//第二类课程

    /**
     * Android uses this Creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AllLesson> CREATOR = new Parcelable.Creator<AllLesson>() {
        @Override
        public AllLesson createFromParcel(Parcel source) {
            return new AllLesson(source);
        }

        @Override
        public AllLesson[] newArray(int size) {
            return new AllLesson[size];
        }
    };
    private long seriesId;
    private String orderNo;
    private String subjectName;
    private int courseType;//课程类别标识
    private long endServiceTime;
    private int hadOverdue;

    /**
     * Reads long, string, string, int, long, int, exactly mirroring writeToParcel; reading in any
     * other order would shift values into the wrong fields rather than fail.
     */
    public AllLesson(Parcel parcel){
        this.seriesId = parcel.readLong();
        this.orderNo = parcel.readString();
        this.subjectName = parcel.readString();
        this.courseType = parcel.readInt();
        this.endServiceTime = parcel.readLong();
        this.hadOverdue = parcel.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain AllLesson, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        AllLesson allLesson = (AllLesson) o;
        return seriesId == allLesson.seriesId && courseType == allLesson.courseType
                && endServiceTime == allLesson.endServiceTime && hadOverdue == allLesson.hadOverdue && Objects.equals(orderNo, allLesson.orderNo) && Objects.equals(subjectName, allLesson.subjectName);
    }

    public int getCourseType() {
        return courseType;
    }

    public long getEndServiceTime() {
        return endServiceTime;
    }

    public int getHadOverdue() {
        return hadOverdue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always produce equal
        // hashes.
        return Objects.hash(seriesId, orderNo, subjectName, courseType, endServiceTime, hadOverdue);
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setEndServiceTime(long endServiceTime) {
        this.endServiceTime = endServiceTime;
    }

    public void setHadOverdue(int hadOverdue) {
        this.hadOverdue = hadOverdue;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return "AllLesson{" +
                "seriesId=" + seriesId +
                ", orderNo='" + orderNo + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", courseType=" + courseType +
                ", endServiceTime=" + endServiceTime +
                ", hadOverdue=" + hadOverdue +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor: seriesId,
        // orderNo, subjectName, courseType, endServiceTime, hadOverdue.
        dest.writeLong(this.seriesId);
        dest.writeString(this.orderNo);
        dest.writeString(this.subjectName);
        dest.writeInt(this.courseType);
        dest.writeLong(this.endServiceTime);
        dest.writeInt(this.hadOverdue);
    }
}
