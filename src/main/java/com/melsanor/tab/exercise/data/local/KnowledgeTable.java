/*
 * Copies a knowledge item's progress fields into a flat row object and back, one field at a time,
 * so the local store can keep them. convert builds rows from items, either one item or a whole
 * list, and toKnowledgeItem rebuilds an item from a stored row. tbId is copied in neither
 * direction: rows from convert carry 0, and items rebuilt from rows do not receive it.
 */
package com.melsanor.tab.exercise.data.local;

import com.melsanor.tab.exercise.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tb_knowledge: a knowledge item's practice progress (where the user stopped, the time
 * spent, whether all was answered and submitted). tbId is only the row key.
 */
public class KnowledgeTable {
    public long tbId;
    public long id;
    public long subjectId;
    public String userId;
    public long parentId;
    public int count;
    public int level;
    public int answerNum;
    public String name;
    public boolean isContinue;
    public long timeIfContinue;
    public int isLock;
    /**
     * Both positions start at -1 only in a row built directly; convert always overwrites them with
     * the item's own values.
     */
    public int position = -1;
    public int parentPosition = -1;
    public boolean answeredAll;
    public boolean submit;

    public static KnowledgeTable convert(KnowledgeItem item) {
        KnowledgeTable table = new KnowledgeTable();
        table.id = item.getId();
        table.subjectId = item.getSubjectId();
        table.userId = item.getUserId();
        table.parentId = item.getParentId();
        table.count = item.getCount();
        // The item's current level is kept in the field named level, and toKnowledgeItem hands it
        // back through setCurrentLevel.
        table.level = item.getCurrentLevel();
        table.answerNum = item.getAnswerNum();
        table.name = item.getName();
        table.isContinue = item.getIsContinue();
        table.timeIfContinue = item.getTimeIfContinue();
        table.isLock = item.getIsLock();
        table.position = item.getPosition();
        table.parentPosition = item.getParentPosition();
        table.answeredAll = item.isAnsweredAll();
        table.submit = item.isSubmit();
        return table;
    }

    /**
     * Returns a new list with one row per item, in the same order as items. An empty list gives an
     * empty list, and a null list throws as soon as the loop starts.
     */
    public static List<KnowledgeTable> convert(List<KnowledgeItem> items) {
        List<KnowledgeTable> tables = new ArrayList<>();
        for (KnowledgeItem item : items) {
            tables.add(convert(item));
        }
        return tables;
    }

    KnowledgeItem toKnowledgeItem() {
        KnowledgeItem item = new KnowledgeItem();
        item.setId(id);
        item.setSubjectId(subjectId);
        item.setUserId(userId);
        item.setParentId(parentId);
        item.setCount(count);
        item.setCurrentLevel(level);
        item.setAnswerNum(answerNum);
        item.setName(name);
        item.setIsContinue(isContinue);
        item.setTimeIfContinue(timeIfContinue);
        item.setIsLock(isLock);
        item.setPosition(position);
        item.setParentPosition(parentPosition);
        item.setAnsweredAll(answeredAll);
        item.setSubmit(submit);
        return item;
    }
}
