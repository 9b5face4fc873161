/*
 * A plain bean with getters and setters and no logic. It pairs the work's image URL with its class
 * and course names, and rowGuid identifies the row.
 */
package com.belbevan.www.meishu.model.response;

/**
 * One uploaded work. tUploadDate is epoch seconds as text.
 */
public class MyJobModel {

    private String rowGuid;
    private String tImgUrl;
    private String className;
    private String courseName;
    /**
     * Stored as text, so a caller has to parse it to a long and multiply by 1000 for milliseconds;
     * "1500000000" becomes 1500000000000.
     */
    private String tUploadDate;
    /**
     * The accessors are isIsEvaluation and setIsEvaluation. An unset value reads as false.
     */
    private boolean isEvaluation;

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTUploadDate() {
        return tUploadDate;
    }

    public void setTUploadDate(String tUploadDate) {
        this.tUploadDate = tUploadDate;
    }

    public boolean isIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(boolean isEvaluation) {
        this.isEvaluation = isEvaluation;
    }
}
