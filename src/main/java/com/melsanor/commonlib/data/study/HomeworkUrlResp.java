/*
 * Read-only pair of a task type code and a task URL, with no setters.
 */
package com.melsanor.commonlib.data.study;

public class HomeworkUrlResp {

    private int taskType;
    private String taskUrl;

    public int getTaskType() {
        return taskType;
    }

    public String getTaskUrl() {
        return taskUrl;
    }
}
