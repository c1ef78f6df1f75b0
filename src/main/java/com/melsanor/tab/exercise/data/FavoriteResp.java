/*
 * Holds a favorite status together with an item's id and its position, given as an index in a
 * parent list and an index in that parent's child list.
 */
package com.melsanor.tab.exercise.data;

/**
 * 收藏状态
 */
public class FavoriteResp {
    private int parentIndex; //在父列表中的index
    private int index; //在子列表中的index
    private long id;
    /**
     * The -1 initializer is always replaced, because the only constructor assigns every field.
     */
    private int status = -1;

    public FavoriteResp(int parentIndex, int index, long id, int status) {
        this.parentIndex = parentIndex;
        this.index = index;
        this.id = id;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
