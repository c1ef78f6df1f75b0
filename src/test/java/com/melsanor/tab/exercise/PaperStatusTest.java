/*
 * Checks PaperItem.getStatusWithStr as position and submit change. A paper with a position set but
 * not submitted (position 3) gives code 0, 未完成. An untouched or submitted paper gives code 1 with
 * its done-count text. A paper whose counts are zero gives code 1 with empty text.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;

import com.melsanor.tab.exercise.data.PaperItem;

import org.junit.Test;

import kotlin.Pair;

/** The paper list's status line: code 0 (unfinished) opens the paper to continue. */
public class PaperStatusTest {

    @Test
    public void submittedCountsStartedIsUnfinishedUntouchedFollowsTheServer() {
        PaperItem paper = new PaperItem(1, 6, 100, "模拟卷一", 3600, 12, 2, 0);
        assertEquals(new Pair<>(1, "完成2次刷题"), paper.getStatusWithStr());
        paper.setPosition(3);
        assertEquals(new Pair<>(0, "未完成"), paper.getStatusWithStr());
        paper.setSubmit(true);
        assertEquals(new Pair<>(1, "完成2次刷题"), paper.getStatusWithStr());
        assertEquals(new Pair<>(1, ""), new PaperItem(2, 6, 100, "模拟卷二", 3600, 0, 0, 1).getStatusWithStr());
    }
}
