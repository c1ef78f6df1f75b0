/*
 * Carries the launch options for opening a paper: the paper and subject ids, the paper name,
 * whether to resume, two analysis-display switches, the PaperItem in focus, and an item number
 * used to pick one question. It travels between screens as a Parcelable and can also pass through
 * Gson, where the Expose marks keep some fields out of serialized output.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PaperOption implements Parcelable {

    private long paperId;
    private long subjectId;
    /**
     * Expose(serialize = false) only takes effect when Gson is built with
     * excludeFieldsWithoutExposeAnnotation. In that case these fields are read from JSON but not
     * written, and fields without Expose are skipped in both directions.
     */
    @Expose(serialize = false)
    private String paperName;
    @Expose(serialize = false)
    private boolean isContinue;
    /**
     * The two analysis switches default to false and true, and neither constructor that takes
     * arguments changes them; only their setters or a parcel do.
     */
    @Expose(serialize = false)
    private boolean isShowAnalysis = false;//是否显示所有题的解析
    private boolean isAnalysisAll = true;//是否显示解析
    private PaperItem currentItem;
    private String itemNo;  //根据该编号选中某一道题


    public PaperOption(long paperId, long subjectId, String paperName, boolean isContinue, PaperItem PaperItem, String itemNo) {
        this.paperId = paperId;
        this.subjectId = subjectId;
        this.paperName = paperName;
        this.isContinue = isContinue;
        this.currentItem = PaperItem;
        this.itemNo = itemNo;
    }

    public PaperOption() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.paperId);
        dest.writeLong(this.subjectId);
        dest.writeString(this.paperName);
        dest.writeByte((byte) (this.isContinue ? 1 : 0));
        dest.writeByte((byte) (this.isShowAnalysis ? 1 : 0));
        dest.writeByte((byte) (this.isAnalysisAll ? 1 : 0));
        // currentItem is nested with writeParcelable, which also records its class name; a null
        // currentItem is written and read back as null.
        dest.writeParcelable(this.currentItem, flags);
        dest.writeString(this.itemNo);
    }

    public PaperOption(Parcel in) {
        this.paperId = in.readLong();
        this.subjectId = in.readLong();
        this.paperName = in.readString();
        this.isContinue = in.readByte() != 0;
        this.isShowAnalysis = in.readByte() != 0;
        this.isAnalysisAll = in.readByte() != 0;
        // Reads must follow the order of writeToParcel: the two ids, the name, the three flags,
        // currentItem, then itemNo.
        this.currentItem = in.readParcelable(KnowledgeItem.class.getClassLoader());
        this.itemNo = in.readString();
    }

    public static final Creator<PaperOption> CREATOR = new Creator<PaperOption>() {
        @Override
        public PaperOption createFromParcel(Parcel source) {
            return new PaperOption(source);
        }

        @Override
        public PaperOption[] newArray(int size) {
            return new PaperOption[size];
        }
    };

    public PaperItem getCurrentItem() {
        return currentItem;
    }

    public String getItemNo() {
        return itemNo;
    }

    public long getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public boolean isAnalysisAll() {
        return isAnalysisAll;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public void setAnalysisAll(boolean analysisAll) {
        isAnalysisAll = analysisAll;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setCurrentItem(PaperItem currentItem) {
        this.currentItem = currentItem;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
