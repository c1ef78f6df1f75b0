/*
 * Holds one question's detail response: the stem and answer, plus the answering teacher's name,
 * description, picture URL and QR-code URL. Each field is bound by its @SerializedName key.
 */
package com.melsanor.commonlib.data.discover;

import com.google.gson.annotations.SerializedName;

public class QuestionDetailResp {

    /**
     * The JSON key comes from the annotation, so renaming a Java field keeps the mapping, while
     * editing a key string changes it.
     */
    @SerializedName("answer")
    private String answer;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("qrCodeUrl")
    private String qrCodeUrl;
    /**
     * questionId is a primitive long, so an absent value reads 0 rather than null. Every String
     * field stays null when absent.
     */
    @SerializedName("questionId")
    private long questionId;
    @SerializedName("stem")
    private String stem;
    @SerializedName("teacherDesc")
    private String teacherDesc;
    @SerializedName("teacherName")
    private String teacherName;

    public String getAnswer() {
        return answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getStem() {
        return stem;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
