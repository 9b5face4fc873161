/*
 * Holds one course entry deserialized by Gson, which matches JSON keys to the field names exactly,
 * such as "tCourseName". It is not Parcelable.
 */
package com.belbevan.www.meishu.model.response;

public class RandomCourseModel {
    private String rowGuid;
    private String tCourseName;
    private String tClassType;
    private String tClassNum;
    /**
     * tLearnCount is a primitive int, so it stays 0 when its key is absent or null.
     */
    private int tLearnCount;

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getTCourseName() {
        return tCourseName;
    }

    public void setTCourseName(String tCourseName) {
        this.tCourseName = tCourseName;
    }

    public String getTClassType() {
        return tClassType;
    }

    public void setTClassType(String tClassType) {
        this.tClassType = tClassType;
    }

    public String getTClassNum() {
        return tClassNum;
    }

    public void setTClassNum(String tClassNum) {
        this.tClassNum = tClassNum;
    }

    public int getTLearnCount() {
        return tLearnCount;
    }

    public void setTLearnCount(int tLearnCount) {
        this.tLearnCount = tLearnCount;
    }
}
