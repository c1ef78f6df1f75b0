/*
 * Parcelable holder for a room's id, its rounds name and a QR code URL. The Parcel constructor and
 * writeToParcel handle the three strings in the order roomId, courseRoundsName, roomQrCodeUrl,
 * which is not the field declaration order. Both must change together. equals and hashCode cover
 * all three fields.
 */
package com.melsanor.commonlib.data.study;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RoomLesson implements Parcelable {
    /**
     * Android uses this Creator to rebuild instances from a Parcel; createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RoomLesson> CREATOR = new Parcelable.Creator<RoomLesson>() {
        @Override
        public RoomLesson createFromParcel(Parcel source) {
            return new RoomLesson(source);
        }

        @Override
        public RoomLesson[] newArray(int size) {
            return new RoomLesson[size];
        }
    };
    private String courseRoundsName;
    private String roomId;
    private String roomQrCodeUrl;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public RoomLesson() {
    }

    /**
     * Parameter order is roomId first, not the field declaration order; swapping the string
     * arguments compiles without error but stores the values in the wrong fields.
     */
    public RoomLesson(String roomId, String courseRoundsName, String roomQrCodeUrl) {
        this.roomId = roomId;
        this.courseRoundsName = courseRoundsName;
        this.roomQrCodeUrl = roomQrCodeUrl;
    }

    /**
     * Reads in the order writeToParcel writes. Because all three values are strings, a mismatch
     * would silently swap values instead of failing.
     */
    public RoomLesson(Parcel in) {
        this.roomId = in.readString();
        this.courseRoundsName = in.readString();
        this.roomQrCodeUrl = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomLesson that = (RoomLesson) o;
        // Objects.equals treats matching nulls as equal, so two default-constructed instances are
        // equal.
        return Objects.equals(roomId, that.roomId)
                && Objects.equals(courseRoundsName, that.courseRoundsName)
                && Objects.equals(roomQrCodeUrl, that.roomQrCodeUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCourseRoundsName() {
        return courseRoundsName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomQrCodeUrl() {
        return roomQrCodeUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal instances hash alike.
        return Objects.hash(roomId, courseRoundsName, roomQrCodeUrl);
    }

    public void setCourseRoundsName(String courseRoundsName) {
        this.courseRoundsName = courseRoundsName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomQrCodeUrl(String roomQrCodeUrl) {
        this.roomQrCodeUrl = roomQrCodeUrl;
    }

    @Override
    public String toString() {
        return "RoomLesson{" +
                "roomId='" + roomId + '\'' +
                ", courseRoundsName='" + courseRoundsName + '\'' +
                ", roomQrCodeUrl='" + roomQrCodeUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: roomId, then courseRoundsName, then
        // roomQrCodeUrl.
        dest.writeString(this.roomId);
        dest.writeString(this.courseRoundsName);
        dest.writeString(this.roomQrCodeUrl);
    }
}
