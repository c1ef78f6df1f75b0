/*
 * Plain data holder for a course package: its item number, name, subject list and expiry status,
 * with getters and setters and no logic. The two constants give course type codes 1 and 2, which
 * this class never reads itself. The subject list is stored and returned as given.
 */
package com.melsanor.tab.exercise.data;

import java.util.List;

public class CoursePackageItem {
    public static final int COURSE_TYPE_MAIN = 1; //正式课
    public static final int COURSE_TYPE_STEP = 2; //小白课

    private String itemNo;
    private String name;
    private List<SubjectListItem> subjectList;
    private int expireStatus; // 课程过期状态

    public int getExpireStatus() {
        return expireStatus;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getName() {
        return name;
    }

    public List<SubjectListItem> getSubjectList() {
        return subjectList;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubjectList(List<SubjectListItem> subjectList) {
        this.subjectList = subjectList;
    }
}
