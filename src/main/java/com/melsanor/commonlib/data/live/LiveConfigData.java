/*
 * Holds the playback parameters for a lesson. The server fills it from the getLessonDetail
 * response, and the caller then adds course id, type, name and the living flag. It is handed to
 * the live screens as a Parcelable under "live_config", so writeToParcel and the Parcel
 * constructor must read and write the same fields in the same order and with the same types.
 */
package com.melsanor.commonlib.data.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取直播播放参数data
 */
public class LiveConfigData implements Parcelable {

    public static final int LIVE_TYPE_LIVING = 0;
    /**
     * Has the same value as the lessonType that BaseLiveViewModel sends to the "/live/fake" route.
     */
    public static final int LIVE_TYPE_FAKE = 1;
    public static final int LIVE_TYPE_VIDEO = 2;
    public static final int LIVE_TYPE_AUDIO = 3;

    /**
     * Not part of the server data in the shown flows. The callers set it from their isLiving
     * argument before navigating.
     */
    private boolean isLiving;//是否正在直播
    private int courseType;
    private long courseId;
    private String courseName;
    private long roomId;
    private int partnerId;
    private String userId;//学生id
    private String userName;//学生名称
    private int userRole;
    private String userAvatar;
    private int ts;//时间戳
    private String sign;//校验码
    private int lessonType;//0 直播 1 假直播，界面采用伪直播的设计
    private String liveH5Url;//跳转h5页面

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getLessonType() {
        return lessonType;
    }

    public String getLiveH5Url() {
        return liveH5Url;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getSign() {
        return sign;
    }

    public int getTs() {
        return ts;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public boolean isLiving() {
        return isLiving;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public void setLiveH5Url(String liveH5Url) {
        this.liveH5Url = liveH5Url;
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    @Override
    public String toString() {
        return "LiveConfigData{" +
                "isLiving=" + isLiving +
                ", courseType=" + courseType +
                ", courseId=" + courseId +
                ", courseName='" + courseName + '\'' +
                ", roomId=" + roomId +
                ", partnerId=" + partnerId +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userRole=" + userRole +
                ", ts=" + ts +
                ", userAvatar='" + userAvatar + '\'' +
                ", sign='" + sign + '\'' +
                ", lessonType=" + lessonType +
                ", liveH5Url='" + liveH5Url + '\'' +
                '}';
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel here has no boolean write, so the flag is written as one byte, 1 or 0. The
        // constructor below reads any nonzero byte as true.
        dest.writeByte((byte) (this.isLiving ? 1 : 0));
        // The order below is the wire format. Adding, removing or reordering a field here without
        // the same change in LiveConfigData(Parcel) shifts every later read.
        dest.writeInt(this.courseType);
        dest.writeLong(this.courseId);
        dest.writeString(this.courseName);
        dest.writeLong(this.roomId);
        dest.writeInt(this.partnerId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.userRole);
        dest.writeInt(this.ts);
        dest.writeString(this.userAvatar);
        dest.writeString(this.sign);
        dest.writeInt(this.lessonType);
        dest.writeString(this.liveH5Url);
    }

    public LiveConfigData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Strings may come back null if
     * they were null when written.
     */
    public LiveConfigData(Parcel in) {
        this.isLiving = in.readByte() != 0;
        this.courseType = in.readInt();
        this.courseId = in.readLong();
        this.courseName = in.readString();
        this.roomId = in.readLong();
        this.partnerId = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userRole = in.readInt();
        this.ts = in.readInt();
        this.userAvatar = in.readString();
        this.sign = in.readString();
        this.lessonType = in.readInt();
        this.liveH5Url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from an
     * Intent or Bundle, so its name and type must stay as they are.
     */
    public static final Parcelable.Creator<LiveConfigData> CREATOR = new Parcelable.Creator<LiveConfigData>() {
        @Override
        public LiveConfigData createFromParcel(Parcel source) {
            return new LiveConfigData(source);
        }

        @Override
        public LiveConfigData[] newArray(int size) {
            return new LiveConfigData[size];
        }
    };
}
