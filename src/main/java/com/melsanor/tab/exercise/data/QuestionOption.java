/*
 * Carries the settings a question-list screen needs, packed into one Parcelable so it can be
 * passed between Android components. type selects the mode among the TYPE_* constants, level, id
 * and subjectId identify what to load, and the boolean flags control how analysis is shown. It can
 * also hold a question list and the current KnowledgeItem. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Description : 题目列表页类型 + 传递参数
 */

public class QuestionOption implements Parcelable {
    public static final int TYPE_COMMON = 1;//常规(联系/考试/活动)
    public static final int TYPE_MISTAKE_POOL = 2;//错题池
    public static final int TYPE_MY_STAR = 3;//我的收藏

    /**
     * Rebuilds options from a Parcel through the Parcel constructor.
     */
    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel in) {
            return new QuestionOption(in);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };

    private int level;

    private long id;

    /**
     * Holds one of the TYPE_* constants above. A new instance starts at 0, which is none of them.
     */
    private int type;

    private long subjectId;


    /**
     * 练习名字
     */
    @Expose(serialize = false)
    private String practiceName;

    /**
     * 判断是否进入下一章
     */
    @Expose(serialize = false)
    private boolean isContinue;

    /**
     * 是否全部显示解析
     */
    @Expose(serialize = false)
    private boolean isShowAnalysis = false;

    /**
     * 是否指定解析全部
     */
    private boolean isAnalysisAll = true;

    /**
     * 提交的list
     */
    private List<QuestionItem> questionList;

    /**
     * 提交的当前章节
     */
    private KnowledgeItem currentItem;

    public KnowledgeItem getCurrentItem() {
        return currentItem;
    }

    public int getLevel() {
        return level;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public boolean isShowAnalysis() {
        return isShowAnalysis;
    }

    public boolean isAnalysisAll() {
        return isAnalysisAll;
    }

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }

    public void setCurrentItem(KnowledgeItem currentItem) {
        this.currentItem = currentItem;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }

    public void setAnalysisAll(boolean analysisAll) {
        isAnalysisAll = analysisAll;
    }

    public void setQuestionList(List<QuestionItem> questionList) {
        this.questionList = questionList;
    }

    public QuestionOption(Parcel in) {
        // Field order matches writeToParcel. Each boolean travels as one byte, and any nonzero
        // byte is read as true.
        level = in.readInt();
        id = in.readLong();
        type = in.readInt();
        subjectId = in.readLong();
        practiceName = in.readString();
        isContinue = in.readByte() != 0;
        isShowAnalysis = in.readByte() != 0;
        isAnalysisAll = in.readByte() != 0;
        questionList = in.createTypedArrayList(QuestionItem.CREATOR);
        // The class loader lets the Parcel locate KnowledgeItem when it creates the stored object.
        // A null currentItem written by writeParcelable reads back as null.
        currentItem = in.readParcelable(KnowledgeItem.class.getClassLoader());
    }

    /**
     * Keeps the defaults: isShowAnalysis false, isAnalysisAll true, and no question list or
     * current item.
     */
    public QuestionOption(){}

    public QuestionOption(int level, long id, int type, long subjectId, String practiceName, boolean isContinue, long actId, KnowledgeItem knowledgeItem, String part){
        // Sets only the assigned fields below. questionList stays null and the analysis flags keep
        // their defaults.
        this.level = level;
        this.id = id;
        this.type = type;
        this.subjectId = subjectId;
        this.practiceName = practiceName;
        this.isContinue = isContinue;
        this.currentItem = knowledgeItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeLong(subjectId);
        dest.writeString(practiceName);
        // Booleans are written as bytes of 1 or 0, matching the != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (isContinue ? 1 : 0));
        dest.writeByte((byte) (isShowAnalysis ? 1 : 0));
        dest.writeByte((byte) (isAnalysisAll ? 1 : 0));
        // Writes each question with its own writeToParcel, including nested material lists.
        dest.writeTypedList(questionList);
        dest.writeParcelable(currentItem, flags);
    }
}
