/*
 * Tree node of a subject's knowledge hierarchy; the constants name levels 3, 4 and 5 chapter,
 * selection and knowledge point. It serves as an expandable multi-type adapter item and travels
 * between components as a Parcelable. Static helpers walk children depth-first, parents before
 * children, either into a flat list or into a callback, and getPracticeFullName reads that flat
 * order to find a node's chapter and selection. equals and hashCode use only id and raw level,
 * while deepEquals compares every field.
 */
package com.melsanor.tab.exercise.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsanor.commonlib.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CollectionUtils;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 知识点实体类。
 */
public class KnowledgeItem extends AbstractExpandableItem<KnowledgeItem> implements MultiItemEntity, Parcelable {
    /**
     * 节点类型
     */
    public static final int TYPE_LEVEL_CHAPTER = 3; //节
    public static final int TYPE_LEVEL_SELECTION = 4; //选择
    public static final int TYPE_LEVEL_KNOWLEDGE_POINT = 5; //知识点

    private long id;
    private long subjectId; //科目id
    /**
     * Read from the current user session whenever an instance is built, including by the Parcel
     * constructor before it overwrites the value.
     */
    private String userId = UserSession.get().getUserId();
    private long parentId;
    private int count; //题目数量
    private int level; //节点层级
    private int answerNum;  //已答题数量
    private String name;
    private List<KnowledgeItem> children;
    private boolean isContinue; //是否是继续答题，true表示继续答题，false表示开始答题
    private long timeIfContinue; //继续答题所耗时长
    private Info info; //用户的累积答题数据
    private int isLock;   //是否锁定

    /**
     * -1 means unset; getPracticeState reports an unsubmitted item with any position set as state
     * 1.
     */
    private int position = -1;
    private int parentPosition = -1; //在父级列表中的index
    private boolean answeredAll = false; //自己是否全部答完
    private boolean submit = false; //自己是否提交过

    public KnowledgeItem() {

    }

    public KnowledgeItem(long id, long subjectId, String userId, long parentId, int count, int level, int answerNum,
                         String name, List<KnowledgeItem> children, boolean isContinue, long timeIfContinue, int position, int parentPosition,
                         boolean answeredAll, boolean submit, int isLock) {
        this.id = id;
        this.subjectId = subjectId;
        this.userId = userId;
        this.parentId = parentId;
        this.count = count;
        this.level = level;
        this.answerNum = answerNum;
        this.name = name;
        this.children = children;
        this.isContinue = isContinue;
        this.timeIfContinue = timeIfContinue;
        this.position = position;
        this.parentPosition = parentPosition;
        this.answeredAll = answeredAll;
        this.submit = submit;
        this.isLock = isLock;
    }

    /**
     * 根据输入的列表，展开返回此树的节点列表
     */
    public static void flatten(List<KnowledgeItem> inputList, List<KnowledgeItem> outputList) {
        // Pre-order: each node is added before its descendants, so chapter A holding selection B
        // holding point C gives [A, B, C]. Null or empty input adds nothing, and outputList is
        // appended to without being cleared.
        if (CollectionUtils.isNotEmpty(inputList)) {
            for (KnowledgeItem knowledgeItem : inputList) {
                outputList.add(knowledgeItem);
                List<KnowledgeItem> children = knowledgeItem.getChildren();
                if (children != null) {
                    flatten(children, outputList);
                }
            }
        }
    }

    /**
     * The same pre-order walk as flatten, handing each node to consumer instead of collecting it.
     */
    public static void traversal(List<KnowledgeItem> inputList, Consumer<KnowledgeItem> consumer) {
        if (CollectionUtils.isNotEmpty(inputList)) {
            for (KnowledgeItem knowledgeItem : inputList) {
                consumer.accept(knowledgeItem);
                List<KnowledgeItem> children = knowledgeItem.getChildren();
                if (children != null) {
                    traversal(children, consumer);
                }
            }
        }
    }

    /**
     * Copies the given items into out unchanged; no parent links are resolved.
     */
    public static void treefy(List<KnowledgeItem> list, List<KnowledgeItem> out) {
        out.addAll(list);
    }

    /**
     * Compares every field, including children and info. userId and name of this item must be
     * non-null, because they are compared with equals.
     */
    public boolean deepEquals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KnowledgeItem that = (KnowledgeItem) o;
        return id == that.id && subjectId == that.subjectId && parentId == that.parentId && count == that.count && level == that.level && answerNum == that.answerNum && isContinue == that.isContinue && timeIfContinue == that.timeIfContinue && position == that.position && parentPosition == that.parentPosition && answeredAll == that.answeredAll && submit == that.submit && userId.equals(that.userId) && name.equals(that.name) && isLock == that.isLock && Objects.equals(children, that.children) && Objects.equals(info, that.info);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KnowledgeItem that = (KnowledgeItem) o;
        return id == that.id && level == that.level;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public List<KnowledgeItem> getChildren() {
        return children;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentLevel() {
        return level;
    }

    public long getId() {
        return id;
    }

    public Info getInfo() {
        return info;
    }

    public boolean getIsContinue() {
        return isContinue;
    }

    @Override
    public int getItemType() {
        switch (level) {
            case 3:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
            default:
                return -1;
        }
    }

    public int getIsLock() {
        return isLock;
    }

    /**
     * Returns the view type from getItemType, not the raw level; getCurrentLevel returns the value
     * that setLevel stores.
     */
    public int getLevel() {
        return getItemType();
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 获取考点练习记录上展示的名称
     */
    public String getPracticeFullName(List<KnowledgeItem> flatList) {
        // Joins chapter, selection and own name with "-" by scanning flatList backwards from this
        // node, so flatList must be in flatten order. For [A(3), B(4), C(5)], C gives "A-B-C", B
        // gives "A-B" and A gives "A"; any other level gives an empty string.
        List<String> stringList = new ArrayList<>();
        if (this.level == KnowledgeItem.TYPE_LEVEL_CHAPTER) {
            stringList.add(name);
        } else if (this.level == KnowledgeItem.TYPE_LEVEL_SELECTION) {
            // Walks back and adds the nearest chapter it meets. If this item
            // is not in flatList, indexOf returns -1 and only its own name is used.
            int parentIndex = flatList.indexOf(this);
            while (parentIndex >= 0) {
                KnowledgeItem item = flatList.get(parentIndex);
                if (item != null && item.level == KnowledgeItem.TYPE_LEVEL_CHAPTER) {
                    stringList.add(item.name);
                    break;
                }
                parentIndex--;
            }

            stringList.add(name);
        } else if (this.level == KnowledgeItem.TYPE_LEVEL_KNOWLEDGE_POINT) {
            // Both indexes default to 0. If no selection or chapter precedes the point, or the
            // point is not in flatList, entry 0 is used, so flatList must then be non-empty.
            int selectionIndex = 0;
            int chapterIndex = 0;
            int kpIndex = flatList.indexOf(this);

            //选择
            int parentIndex = kpIndex;
            while (parentIndex >= 0) {
                KnowledgeItem item = flatList.get(parentIndex);
                if (item.level == KnowledgeItem.TYPE_LEVEL_SELECTION) {
                    selectionIndex = parentIndex;
                    break;
                }
                parentIndex--;
            }

            //节
            parentIndex = selectionIndex;
            while (parentIndex >= 0) {
                KnowledgeItem item = flatList.get(parentIndex);
                if (item.level == KnowledgeItem.TYPE_LEVEL_CHAPTER) {
                    chapterIndex = parentIndex;
                    break;
                }
                parentIndex--;
            }

            stringList.add(flatList.get(chapterIndex).name);
            stringList.add(flatList.get(selectionIndex).name);
            stringList.add(name);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = stringList.size(); i < size; i++) {
            builder.append(stringList.get(i));
            if (i != size - 1)
                builder.append("-");
        }
        return builder.toString();
    }

    /**
     * An unsubmitted item returns 1 when position or parentPosition is set, and 0 otherwise. A
     * submitted item returns 2 only when answerNum equals a non-zero count, and 0 in every other
     * case.
     */
    public int getPracticeState() {
        if (!isSubmit()) {
            if (position != -1 || parentPosition != -1) {
                return 1;
            }

            return 0;
        }
        if (answerNum == 0 || count == 0) {
            return 0;
        } else if (answerNum > count) {
            return 0;
        } else if (answerNum / count == 1) {
            return 2;
        } else {
            return 0;
        }
    }

    public long getSubjectId() {
        return subjectId;
    }

    public long getTimeIfContinue() {
        return timeIfContinue;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(id, level);
    }

    public boolean isAnsweredAll() {
        return answeredAll;
    }

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * 自己已提交
     */
    public boolean isSubmit() {
        return submit;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAnsweredAll(boolean answeredAll) {
        this.answeredAll = answeredAll;
    }

    public void setChildren(List<KnowledgeItem> children) {
        this.children = children;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentLevel(int level) {
        this.level = level;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setIsContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public void setTimeIfContinue(long timeIfContinue) {
        this.timeIfContinue = timeIfContinue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "KnowledgeItem{" + "id=" + id + ", subjectId=" + subjectId + ", parentId=" + parentId + ", count=" + count + ", level=" + level + ", answerNum=" + answerNum + ", name='" + name + '\'' + ", children=" + children + ", isContinue=" + isContinue + ", isLock=" + isLock + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.subjectId);
        dest.writeString(this.userId);
        dest.writeLong(this.parentId);
        dest.writeInt(this.count);
        dest.writeInt(this.level);
        dest.writeInt(this.answerNum);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
        dest.writeParcelable(this.info, flags);
        dest.writeByte(this.isContinue ? (byte) 1 : (byte) 0);
        dest.writeLong(this.timeIfContinue);
        dest.writeInt(this.position);
        dest.writeInt(this.parentPosition);
        dest.writeByte(this.answeredAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.submit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isLock);
    }

    /**
     * Reads the 17 fields in the order writeToParcel writes them; children are rebuilt through
     * CREATOR, recursively for nested nodes.
     */
    public KnowledgeItem(Parcel in) {
        this.id = in.readLong();
        this.subjectId = in.readLong();
        this.userId = in.readString();
        this.parentId = in.readLong();
        this.count = in.readInt();
        this.level = in.readInt();
        this.answerNum = in.readInt();
        this.name = in.readString();
        this.children = in.createTypedArrayList(KnowledgeItem.CREATOR);
        this.info = in.readParcelable(Info.class.getClassLoader());
        this.isContinue = in.readByte() != 0;
        this.timeIfContinue = in.readLong();
        this.position = in.readInt();
        this.parentPosition = in.readInt();
        this.answeredAll = in.readByte() != 0;
        this.submit = in.readByte() != 0;
        this.isLock = in.readInt();
    }

    public static final Creator<KnowledgeItem> CREATOR = new Creator<KnowledgeItem>() {
        @Override
        public KnowledgeItem createFromParcel(Parcel source) {
            return new KnowledgeItem(source);
        }

        @Override
        public KnowledgeItem[] newArray(int size) {
            return new KnowledgeItem[size];
        }
    };

    /**
     * Three int counters, parcelled in a fixed order; the only constructor builds them from a
     * Parcel.
     */
    public static class Info implements Parcelable {
        private int totalCount; //累计答题数量
        private int correctCount; //累计正确数量
        private int totalTime; //累计所用时长

        public Info(Parcel in) {
            totalCount = in.readInt();
            correctCount = in.readInt();
            totalTime = in.readInt();
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalCount);
            dest.writeInt(this.correctCount);
            dest.writeInt(this.totalTime);
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {
                return new Info(source);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
    }

    /**
     * Callback that traversal calls once per visited node.
     */
    public interface Consumer<T> {
        void accept(T t);
    }
}
