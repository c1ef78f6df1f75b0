/*
 * Holds one audio entry (round id, lesson id, url) and converts it to and from a loosely typed
 * map, a JSON string and an Android Parcel. fromMap and fromMapList read maps whose values are
 * turned into text and then parsed. toJson uses Gson to build {"status": n, "item": {...}}, and
 * the other static helpers wrap it with status 1 for playing and 2 for not. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.melsanor.commonlib.audio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;

public class AudioItem implements Parcelable {

    public long roundId;

    public long lessonId;

    public String url;

    public AudioItem() {
    }

    public static AudioItem fromMap(Map<String, Object> map) {
        AudioItem newAudioItem = new AudioItem();
        try {
            // All three values are parsed before any setter runs, so a missing key or an
            // unparsable value leaves every field at its default (0, 0, null). For example, a
            // value whose text is "12.0" fails Long.parseLong and yields an empty item.
            long roundId = Long.parseLong(map.get("roundId").toString());
            long lessonId = Long.parseLong(map.get("lessonId").toString());
            String url = map.get("url").toString();
            newAudioItem.setRoundId(roundId);
            newAudioItem.setLessonId(lessonId);
            newAudioItem.setUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newAudioItem;
    }

    public static List<AudioItem> fromMapList(List<Map<String, Object>> list) {
        List<AudioItem> audioList = new ArrayList<>();
        // Null or empty input gives an empty list, never null; malformed maps become default items
        // rather than being skipped.
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map<String, Object> it : list) {
                audioList.add(AudioItem.fromMap(it));
            }
        }
        return audioList;
    }

    public static Map<String, Object> toPayloadMap(AudioItem item, boolean playing) {
        Map<String, Object> map = new HashMap<>();
        // "item" holds the whole JSON string from toJson, status included, not a nested map.
        // Status 1 means playing, 2 means not.
        map.put("item", toJson(item, playing ? 1 : 2));
        return map;
    }

    public static String toStatusJson(int status) {
        // A null item produces an empty "item" object, for example status 3 gives "status":3 and
        // "item":{}, with key order following HashMap iteration.
        return toJson(null, status);
    }

    /** 将 audioItem 参数格式化成 json 字符串 */
    public static String toJson(AudioItem audioItem, int status) {

        Map<String, Object> rootMap = new HashMap<>();
        // Status 1 means playing and 2 means not when the value comes from toJsonFlag or
        // toPayloadMap; any other int is written unchanged.
        rootMap.put("status", status);

        Map<String, Object> itemMap = new HashMap<>();
        if (audioItem != null) {
            itemMap.put("roundId", audioItem.getRoundId());
            itemMap.put("lessonId", audioItem.getLessonId());
            // Gson drops null map values by default, so a null url leaves "url" out of the item
            // object entirely.
            itemMap.put("url", audioItem.getUrl());
        }
        rootMap.put("item", itemMap);

        return new Gson().toJson(rootMap);

    }

    /** 将 Playing 状态和  audioItem 参数格式化成 json 字符串 */
    public static String toJsonFlag(AudioItem audioItem, boolean playing) {
        return toJson(audioItem, playing ? 1 : 2);
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getRoundId() {
        return roundId;
    }

    public String getUrl() {
        return url;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setRoundId(long roundId) {
        this.roundId = roundId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String toString() {
        return "AudioItem{" +
                "roundId=" + roundId +
                ", lessonId=" + lessonId +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order roundId, lessonId, url must match the reads in the Parcel constructor, or the
        // values come back swapped or corrupted.
        parcel.writeLong(roundId);
        parcel.writeLong(lessonId);
        parcel.writeString(url);
    }

    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {

        @Override
        public AudioItem createFromParcel(Parcel parcel) {
            return new AudioItem(parcel);
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    public AudioItem(Parcel in) {
        roundId = in.readLong();
        lessonId = in.readLong();
        url = in.readString();
    }
}
