/*
 * Models one exercise question and lets it travel between Android components as a Parcelable, with
 * flatten and treefy converting between a nested question tree and a flat list. A question's
 * children live in materialList, and each child points back through parentId to its parent's
 * questionId. flatten walks materialList, while treefy rebuilds materialList from those ids. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order, and
 * nested children are parceled recursively through CREATOR.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;

public class QuestionItem implements Parcelable {
    public static final int TYPE_SINGLE_CHOICE = 1;//选择题(单选)
    public static final int TYPE_MULTI_CHOICE = 2;//选择题(多选)
    public static final int TYPE_UNINTENTIONAL_CHOICE = 3;//无意向
    public static final int TYPE_JUDGMENT = 4;//判断题
    public static final int TYPE_SHORT_ANSWER = 5;//简答题
    public static final int TYPE_MATERIALS = 6;//材料题

    /**
     * Used by Parcel to rebuild items, including every element of a parceled materialList, by
     * delegating to the Parcel constructor.
     */
    public static final Creator<QuestionItem> CREATOR = new Creator<QuestionItem>() {
        @Override
        public QuestionItem createFromParcel(Parcel in) {
            return new QuestionItem(in);
        }

        @Override
        public QuestionItem[] newArray(int size) {
            return new QuestionItem[size];
        }
    };

    /**
     * 将树结构转为平级结构
     * @param target in 树形的问题数据,结构中不要循环引用便可！
     * @param _List out 平级后的结果 ，不为null
     */
    public static void flatten(List<QuestionItem> target, List<QuestionItem> _List) {
        // When the guard fails nothing is added. Items are only appended to _List and it is never
        // cleared, so repeated calls accumulate.
        if (!CollectionUtils.isNotEmpty(target) || _List == null) return;

        // This is a depth-first pre-order walk, so a parent precedes all its descendants. Example:
        // A holding B and C, with B holding D, yields A, B, D, C. Children stay attached to their
        // parents through materialList; only references are added to _List.
        for (QuestionItem questionItem : target) {
            // 放入自己
            _List.add(questionItem);
            List<QuestionItem> x = questionItem.getMaterialList();
            if (x != null) {
                // 放入自己的孩子
                flatten(x, _List);
            }
        }
    }

    /**
     * 同具有Id的关系，将平级数据树型化
     * 相同父节点下的id顺序，根据平级列表的顺序
     * @param target in 平级的数据列表
     * @param _List out 树型化的结果
     */
    public static void treefy(List<QuestionItem> target, List<QuestionItem> _List) {
        if (!CollectionUtils.isNotEmpty(target) || _List == null) return;
        // Maps questionId to item for every item seen so far. A later item with a repeated id
        // replaces the earlier one for lookups.
        Map<Long, QuestionItem> map = new HashMap<>();

        for (QuestionItem q : target) {
            // The item is registered before its parent lookup, so a parent must appear earlier in
            // target than its children to be found.
            map.put(q.getQuestionId(), q);
            // Example: [A(id 1), B(id 2, parent 1), C(id 3, parent 2)] gives _List [A], A's list
            // [B] and B's list [C]. If C came before B, C would find no parent and be added to
            // _List as a root.
            QuestionItem p = map.get(q.getParentId());
            if (p != null) {
                List<QuestionItem> child = p.getMaterialList();
                // A missing child list is created on demand; an existing one is appended to, not
                // replaced.
                if (child == null) {
                    child = new ArrayList<>();
                    p.setMaterialList(child);
                }
                //相同父节点下的id顺序，根据平级列表的顺序
                child.add(q);
            } else {
                // Items whose parentId matches no earlier questionId become roots, kept in input
                // order.
                _List.add(q);
            }
        }
    }


    private String analysis;
    private String chapterName;
    private String correctAnswer;
    private int difficulty;
    private int increment = 0;
    private int isFavorite;
    private String knowledge;
    private long subjectId;
    private long knowledgeId;
    private long paperId;
    private long parentId;
    private long questionId;
    private long tbId;
    private int isLock;


    /**
     * 题干
     */
    private String stem;
    private List<OptionsItem> options;

    /**
     * 材料题list
     */
    private List<QuestionItem> materialList;
    /*材料题所需字段*/
    /**
     * 材料题单题完成时间
     */
    private long singleTime;
    /**
     * 材料题数量
     */
    private int materialCount = 0;
    private String selectedAnswer;//已选答案

    public String getAnalysis() {
        return analysis;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getIncrement() {
        return increment;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsLock(){
        return isLock;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    /**
     * Returns the stored list itself, not a copy. treefy relies on this to add children directly
     * to the parent.
     */
    public List<QuestionItem> getMaterialList() {
        return materialList;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getParentId() {
        return parentId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public long getSingleTime() {
        return singleTime;
    }

    public String getStem() {
        return stem;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTbId() {
        return tbId;
    }

    /**
     * A new item holds 0 here until setType is called, and 0 matches none of the TYPE_* constants.
     */
    public int getType() {
        return type;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsLock(int isLock){
        this.isLock = isLock;
    }


    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setMaterialCount(int materialCount) {
        this.materialCount = materialCount;
    }

    public void setMaterialList(List<QuestionItem> materialList) {
        this.materialList = materialList;
    }

    public void setOptions(List<OptionsItem> options) {
        this.options = options;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setSingleTime(long singleTime) {
        this.singleTime = singleTime;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTbId(long tbId) {
        this.tbId = tbId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 题型，取值见 TYPE_* 常量
     */
    private int type;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field. A list written as null is read back as null.
     */
    public QuestionItem(Parcel in) {
        subjectId = in.readLong();
        knowledgeId = in.readLong();
        paperId = in.readLong();
        difficulty = in.readInt();
        questionId = in.readLong();
        chapterName = in.readString();
        parentId = in.readLong();
        type = in.readInt();
        correctAnswer = in.readString();
        selectedAnswer = in.readString();
        analysis = in.readString();
        stem = in.readString();
        isFavorite = in.readInt();
        knowledge = in.readString();
        options = in.createTypedArrayList(OptionsItem.CREATOR);
        // Recurses through CREATOR, so a whole material subtree is rebuilt, with each child as a
        // new object.
        materialList = in.createTypedArrayList(QuestionItem.CREATOR);
        singleTime = in.readLong();
        materialCount = in.readInt();
        increment = in.readInt();
        isLock = in.readInt();
        tbId = in.readLong();
    }


    /**
     * Leaves all fields at their defaults: null strings and lists, and zero numbers.
     */
    public QuestionItem() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read back by the Parcel constructor. Keep both in step
        // when adding a field.
        dest.writeLong(subjectId);
        dest.writeLong(knowledgeId);
        dest.writeLong(paperId);
        dest.writeInt(difficulty);
        dest.writeLong(questionId);
        dest.writeString(chapterName);
        dest.writeLong(parentId);
        dest.writeInt(type);
        dest.writeString(correctAnswer);
        dest.writeString(selectedAnswer);
        dest.writeString(analysis);
        dest.writeString(stem);
        dest.writeInt(isFavorite);
        dest.writeString(knowledge);
        dest.writeTypedList(options);
        // Writes each child through its own writeToParcel, recursing down the material tree.
        dest.writeTypedList(materialList);
        dest.writeLong(singleTime);
        dest.writeInt(materialCount);
        dest.writeInt(increment);
        dest.writeInt(isLock);
        dest.writeLong(tbId);

    }
}
