/*
 * A plain bean with getters and setters and no logic. It pairs the work's image URL with course,
 * class and teacher names, the review text in tContent, and a flag for whether a review exists.
 */
package com.belbevan.www.meishu.model.response;

/**
 * One work with the teacher's review. valuationDate is epoch seconds as text.
 */
public class MyWordDetailsModel {

    private String tImgUrl;
    private String courseName;
    private String className;
    private String teacherName;
    /**
     * Stored as text, not as a number. A caller has to parse it to a long and multiply by 1000 for
     * milliseconds, so "1600000000" becomes 1600000000000.
     */
    private String valuationDate;
    private String tContent;
    /**
     * The accessors are isIsEvaluation and setIsEvaluation. As a primitive boolean, an unset value
     * reads as false.
     */
    private boolean isEvaluation;

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getValuationDate() {
        return valuationDate;
    }

    public void setValuationDate(String valuationDate) {
        this.valuationDate = valuationDate;
    }

    public String getTContent() {
        return tContent;
    }

    public void setTContent(String tContent) {
        this.tContent = tContent;
    }

    public boolean isIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(boolean isEvaluation) {
        this.isEvaluation = isEvaluation;
    }
}
