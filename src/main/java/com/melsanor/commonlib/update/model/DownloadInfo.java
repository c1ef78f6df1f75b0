/*
 * Carries one offered version between components as a Parcelable. It holds the version id, title,
 * notes, apk URL and the forced flag, all read through getters only.
 */
package com.melsanor.commonlib.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version the update screen offers: what to show (title, notes separated by ";;"), whether the
 * update is forced, and where its apk is downloaded from.
 */
public class DownloadInfo implements Parcelable {

    private String versionId;
    private String title;
    private String content;
    private String downloadUrl;
    private boolean forceUpdate;

    /**
     * Leaves every string null and forceUpdate false.
     */
    public DownloadInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: versionId, title, content,
     * downloadUrl, then forceUpdate as one byte. Changing either side alone shifts every value
     * into the wrong field.
     */
    protected DownloadInfo(Parcel in) {
        versionId = in.readString();
        title = in.readString();
        content = in.readString();
        downloadUrl = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        forceUpdate = in.readByte() != 0;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(downloadUrl);
        dest.writeByte((byte) (forceUpdate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
