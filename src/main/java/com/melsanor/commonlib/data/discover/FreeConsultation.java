/*
 * Holds the free-consultation response as two lists, questions and teachers. Each item is a nested
 * class whose fields Gson binds by their @SerializedName keys.
 */
package com.melsanor.commonlib.data.discover;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeConsultation {

    /**
     * Either list is null when its key is absent from the JSON. The getters return the list as
     * stored, so callers check for null before iterating.
     */
    @SerializedName("questionList")
    private List<QuestionListItem> questionList;
    @SerializedName("teacherList")
    private List<TeacherListItem> teacherList;

    public List<QuestionListItem> getQuestionList() {
        return questionList;
    }

    public List<TeacherListItem> getTeacherList() {
        return teacherList;
    }

    public void setQuestionList(List<QuestionListItem> questionList) {
        this.questionList = questionList;
    }

    public void setTeacherList(List<TeacherListItem> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * One teacher entry: name, description, picture URL and QR-code URL.
     */
    public static class TeacherListItem {
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("qrCodeUrl")
        private String qrCodeUrl;
        @SerializedName("teacherDesc")
        private String teacherDesc;
        @SerializedName("teacherName")
        private String teacherName;

        /**
         * The parameters come in name, description, image, QR order rather than field order, so
         * positional calls must follow this signature.
         */
        public TeacherListItem(String teacherName, String teacherDesc, String imageUrl, String qrCodeUrl) {
            this.teacherName = teacherName;
            this.teacherDesc = teacherDesc;
            this.imageUrl = imageUrl;
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setTeacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }

    /**
     * One question entry. questionId is a primitive long, so it reads 0 when the JSON lacks it or
     * when the entry is built through the stem-only constructor.
     */
    public static class QuestionListItem {
        @SerializedName("questionId")
        private long questionId;
        @SerializedName("stem")
        private String stem;

        /**
         * Sets only the stem, and questionId stays 0 until setQuestionId is called.
         */
        public QuestionListItem(String stem) {
            this.stem = stem;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getStem() {
            return stem;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }
    }
}
