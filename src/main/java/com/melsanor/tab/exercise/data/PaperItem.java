/*
 * Describes one exam paper or practice set from the server, merged with client-side progress:
 * resume time, list position and parent position, whether all questions were answered, and whether
 * the paper was submitted. Gson fills the server fields by their JSON names, while both
 * constructors reset the client fields to their start values. equals and hashCode identify a paper
 * only by subjectId and paperId, whereas deepEquals compares stored state field by field, so
 * callers can test identity and detect changed content separately. getStatusWithStr turns submit,
 * position and status into a flag and a label for display.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.Pair;

/**
 * 数据试题/练习卷
 */
public class PaperItem implements Parcelable {

    private long subjectId;//考试Id

    @SerializedName(value = "paperId")
    private long paperId;

    @SerializedName(value = "questionCount")
    private int questionCount;

    @SerializedName(value = "totalGrade")
    private int totalGrade;

    @SerializedName(value = "paperName")
    private String paperName;

    @SerializedName(value = "totalTime")
    private int totalTime;

    @SerializedName(value = "count")
    private int count;//试卷：次数

    @SerializedName("status")
    private int status;  //试卷：完成次数

    /**
     * isLock is an int from the server; isLocked treats exactly 1 as locked and every other value,
     * including 0 and negatives, as unlocked.
     */
    @SerializedName(value = "isLock")
    private int isLock;

    private long tbId;

    /**
     * timeIfContinue starts at 0, and position and parentPosition start at -1, which
     * getStatusWithStr reads as never placed in a list, so the server status still applies.
     */
    private long timeIfContinue = 0;

    private int position = -1;

    private int parentPosition = -1;

    /**
     * 是否答题完毕
     */
    private boolean answeredAll = false;


    /**
     * 该试卷是否提交成功了
     */
    private boolean submit = false;

    /**
     * Unlike equals, this also compares the counts, grade, time, lock, progress fields and the
     * name (null-safe through Objects.equals). Two items for the same paper therefore differ here
     * once, say, position changes from -1 to 2.
     */
    public boolean deepEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaperItem paperItem = (PaperItem) o;
        return subjectId == paperItem.subjectId &&
                paperId == paperItem.paperId &&
                questionCount == paperItem.questionCount &&
                totalGrade == paperItem.totalGrade &&
                totalTime == paperItem.totalTime &&
                count == paperItem.count &&
                status == paperItem.status &&
                isLock == paperItem.isLock &&
                timeIfContinue == paperItem.timeIfContinue &&
                position == paperItem.position &&
                parentPosition == paperItem.parentPosition &&
                answeredAll == paperItem.answeredAll &&
                submit == paperItem.submit &&
                Objects.equals(paperName, paperItem.paperName);
    }

    public int getCount() {
        return count;
    }

    public int getIsLock() {
        return isLock;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getPosition() {
        return position;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns a flag and a label. A submitted paper gives (1, the completed-count text).
     * Otherwise, if both positions are -1, it gives that text when status > 0, or (1, "") when
     * status is 0 or less; any other position gives (0, "未完成"). Example: with submit false, both
     * positions -1 and status 3, the result is (1, "完成3次刷题"); setting position to 0 while submit
     * stays false yields (0, "未完成").
     */
    public Pair<Integer, String> getStatusWithStr() {
        // Submission wins over position, so a submitted paper always shows the count text, even
        // when status is 0.
        if(isSubmit()){    //指定提交的时候
            return new Pair<>(1,"完成"+status+"次刷题");
        }

        // Both positions must be -1; if only one of them was set, the paper falls through to the
        // not-finished branch.
        if(position == -1 && parentPosition == -1){//如果是首次加载，则应用服务端的状态
            if(status > 0){
                return new Pair<>(1,"完成"+status+"次刷题");
            }

            return new Pair<>(1,"");
        }else{
            return new Pair<>(0,"未完成");
        }
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTbId() {
        return tbId;
    }

    public long getTimeIfContinue() {
        return timeIfContinue;
    }

    public int getTotalGrade() {
        return totalGrade;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isAnsweredAll() {
        return answeredAll;
    }

    public boolean isLocked() {
        return isLock == 1;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setAnsweredAll(boolean answeredAll) {
        this.answeredAll = answeredAll;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public void setTimeIfContinue(long time) {
        this.timeIfContinue = time;
    }

    public void setTotalGrade(int totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * The hash covers only the two ids, matching equals, so an item stays equal and keeps the same
     * hash while its progress fields change. hashCode and equals must keep using the same fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(subjectId, paperId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaperItem paperItem = (PaperItem) o;
        return subjectId == paperItem.subjectId &&
                paperId == paperItem.paperId;
    }

    /**
     * This constructor leaves subjectId and tbId at 0 and resets the client progress fields to
     * their defaults.
     */
    public PaperItem(long paperId, int questionCount, int totalGrade, String paperName, int totalTime, int count, int status, int isLock) {
        this.paperId = paperId;
        this.questionCount = questionCount;
        this.totalGrade = totalGrade;
        this.paperName = paperName;
        this.totalTime = totalTime;
        this.count = count;
        this.status = status;
        this.isLock = isLock;
        this.timeIfContinue = 0;
        this.position = -1;
        this.parentPosition = -1;
        this.answeredAll = false;
        this.submit = false;
    }

    /**
     * Gson uses this no-arg constructor when one is present, so the -1 positions and false flags
     * are already set before the JSON fields are written.
     */
    public PaperItem() {
        this.timeIfContinue = 0;
        this.position = -1;
        this.parentPosition = -1;
        this.answeredAll = false;
        this.submit = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // paperId is written before subjectId, the reverse of their declaration order. The Parcel
        // constructor reads in this same order, and the two sequences must stay aligned.
        dest.writeLong(this.paperId);
        dest.writeLong(this.subjectId);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.totalGrade);
        dest.writeString(this.paperName);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
        dest.writeInt(this.isLock);
        dest.writeLong(this.timeIfContinue);
        dest.writeInt(this.position);
        dest.writeInt(this.parentPosition);
        dest.writeByte((byte) (this.answeredAll ? 1 : 0));
        dest.writeByte((byte) (this.submit ? 1 : 0));
    }

    public PaperItem(Parcel in) {
        this.paperId = in.readLong();
        this.subjectId = in.readLong();
        this.questionCount = in.readInt();
        this.totalGrade = in.readInt();
        this.paperName = in.readString();
        this.totalTime = in.readInt();
        this.count = in.readInt();
        this.status = in.readInt();
        this.isLock = in.readInt();
        this.timeIfContinue = in.readLong();
        this.position = in.readInt();
        this.parentPosition = in.readInt();
        this.answeredAll = in.readByte() != 0;
        this.submit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaperItem> CREATOR = new Parcelable.Creator<PaperItem>() {
        @Override
        public PaperItem createFromParcel(Parcel source) {
            return new PaperItem(source);
        }

        @Override
        public PaperItem[] newArray(int size) {
            return new PaperItem[size];
        }
    };
}
