/*
 * Data holder for a course detail response: class and series names, a service end time and a list
 * of nested Lesson entries. Lesson holds each lesson's schedule, teacher, task, bonus, audio and
 * live-type data, and defines equality over a fixed subset of those fields. No field is validated;
 * lessonList stays null until it is set.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;
import java.util.Objects;

public class CourseDetailResp {
    private String className;
    private long endServiceTime;
    /**
     * The getter and setter pass this list by reference, so callers share and can modify the same
     * list instance.
     */
    private List<Lesson> lessonList;
    private String seriesName;

    public String getClassName() {
        return className;
    }

    public long getEndServiceTime() {
        return endServiceTime;
    }

    public List<Lesson> getLessonList() {
        return lessonList;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEndServiceTime(long endServiceTime) {
        this.endServiceTime = endServiceTime;
    }

    public void setLessonList(List<Lesson> lessonList) {
        this.lessonList = lessonList;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * One lesson entry. Its equals and hashCode deliberately cover only part of its fields, so
     * mutable display values can change without affecting lookups by equality.
     */
    public static class Lesson {
        /**
         * These two values are the states audioStatus is meant to hold; a newly constructed Lesson
         * starts at AUDIO_STATUS_OFF, which is 100.
         */
        public static final int AUDIO_STATUS_OFF = 100; // off
        public static final int AUDIO_STATUS_ON = 101;//ON
        public static final int LIVE_TYPE_AUDIO = 3;    //音频直播
        private int audioStatus = AUDIO_STATUS_OFF; // 音频开关标识，默认值 off
        private String bonusFileName;
        private String  bonusUrl;
        private int  courseType;
        private long  endTime;
        private long  lessonId;
        private String  lessonName;
        private int liveType;  //直播类型，3 音频
        private int  playStatus;
        private String sojumpparm;
        private String sourceUrl;
        private long  startTime;
        private int taskId;
        private String taskUrl;
        private String  teacherAccount;
        private String teacherName;

        /**
         * Compares eleven fields: lessonId, startTime, endTime, playStatus, courseType, liveType,
         * lessonName, teacherAccount, teacherName, taskUrl and sojumpparm.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Lesson lesson = (Lesson) o;
            // audioStatus, bonusFileName, bonusUrl, sourceUrl and taskId are not compared, so two
            // lessons that differ only in those fields count as equal.
            return lessonId == lesson.lessonId && startTime == lesson.startTime
                    && endTime == lesson.endTime && playStatus == lesson.playStatus
                    && courseType == lesson.courseType && liveType == lesson.liveType
                    && Objects.equals(lessonName, lesson.lessonName)
                    && Objects.equals(teacherAccount, lesson.teacherAccount)
                    && Objects.equals(teacherName, lesson.teacherName)
                    && Objects.equals(taskUrl, lesson.taskUrl)
                    && Objects.equals(sojumpparm, lesson.sojumpparm);
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public String getBonusFileName() {
            return bonusFileName;
        }

        public String getBonusUrl() {
            return bonusUrl;
        }

        public int getCourseType() {
            return courseType;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public int getLiveType() {
            return liveType;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public String getSojumpparm() {
            return sojumpparm;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        public String getTeacherAccount() {
            return teacherAccount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        @Override
        public int hashCode() {
            // Hashes exactly the eleven fields that equals compares; a field added to one method
            // must be added to the other, or equal lessons could hash differently.
            return Objects.hash(lessonId, lessonName, startTime, endTime, teacherAccount,
                    teacherName, playStatus, taskUrl, sojumpparm, courseType, liveType);
        }

        /**
         * Any int is accepted; nothing here restricts the value to AUDIO_STATUS_OFF or
         * AUDIO_STATUS_ON.
         */
        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        public void setBonusFileName(String bonusFileName) {
            this.bonusFileName = bonusFileName;
        }

        public void setBonusUrl(String bonusUrl) {
            this.bonusUrl = bonusUrl;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLessonId(long lessonId) {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public void setSojumpparm(String sojumpparm) {
            this.sojumpparm = sojumpparm;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskUrl(String taskUrl) {
            this.taskUrl = taskUrl;
        }

        public void setTeacherAccount(String teacherAccount) {
            this.teacherAccount = teacherAccount;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
