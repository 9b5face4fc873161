package com.belbevan.www.meishu.model.response;

/**
 * Plain holder for one course entry, storing strings and ints through setters and reading them
 * back through getters without checks or conversion. The default constructor leaves strings null
 * and ints at 0, so a getter returns those values for any field never set.
 */
public class MyCourseInfoModel {

    private int id;
    private String rowGuid;
    private String tClassName;
    private int tClassTypeId;
    private String tCourseName;
    /**
     * Kept as a String rather than a number, so any text passes through unchanged and no parsing
     * happens here.
     */
    private String tCourseNum;
    private String tImgUrl;
    /**
     * An int, so it reads 0 both when set to 0 and when never set; callers cannot tell the two
     * cases apart.
     */
    private int tLearnCount;
    private String tTypeName;
    private String tUserGuid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getTClassName() {
        return tClassName;
    }

    public void setTClassName(String tClassName) {
        this.tClassName = tClassName;
    }

    public int getTClassTypeId() {
        return tClassTypeId;
    }

    public void setTClassTypeId(int tClassTypeId) {
        this.tClassTypeId = tClassTypeId;
    }

    public String getTCourseName() {
        return tCourseName;
    }

    public void setTCourseName(String tCourseName) {
        this.tCourseName = tCourseName;
    }

    public String getTCourseNum() {
        return tCourseNum;
    }

    public void setTCourseNum(String tCourseNum) {
        this.tCourseNum = tCourseNum;
    }

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public int getTLearnCount() {
        return tLearnCount;
    }

    public void setTLearnCount(int tLearnCount) {
        this.tLearnCount = tLearnCount;
    }

    public String getTTypeName() {
        return tTypeName;
    }

    public void setTTypeName(String tTypeName) {
        this.tTypeName = tTypeName;
    }

    public String getTUserGuid() {
        return tUserGuid;
    }

    public void setTUserGuid(String tUserGuid) {
        this.tUserGuid = tUserGuid;
    }
}
