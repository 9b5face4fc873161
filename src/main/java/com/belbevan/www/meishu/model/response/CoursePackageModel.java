/*
 * Carries the fields of one course package as a mutable holder with a getter and setter per field
 * and no logic of its own. Purchase state is split across two booleans, buy and isBuy, each with
 * its own accessor pair, so code reading one will not see a value written through the other.
 * Values such as price, studyDate and activateDate are typed as numbers here, unlike the String
 * prices of CoursePackageBuyModel.
 */
package com.belbevan.www.meishu.model.response;

public class CoursePackageModel {

    private String packageRowguid;
    private boolean buy;
    private int studyDate;
    private String packageName;
    private int classCount;
    private double price;
    private String tCourseName;
    private int activateDate;
    private int cpuStatus;
    private String courseGuid;
    /**
     * Declared as Object, so any value can be stored, and readers must check or cast it before
     * use.
     */
    private Object stageRowguid;
    private int classTypeId;
    private String stageName;
    private String tDueTime;

    /**
     * Exposed as isSelect()/setSelect(); it starts false, and nothing in this class changes it
     * except setSelect.
     */
    private boolean isSelect;
    private String cpuRowguid;

    /**
     * Read by isIsBuy() and written by setIsBuy(); the accessors named isBuy()/setBuy() use the
     * buy field instead, so storing true here still leaves isBuy() returning false.
     */
    private boolean isBuy;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPackageRowguid() {
        return packageRowguid;
    }

    public void setPackageRowguid(String packageRowguid) {
        this.packageRowguid = packageRowguid;
    }

    public String getCourseGuid() {
        return courseGuid;
    }

    public void setCourseGuid(String courseGuid) {
        this.courseGuid = courseGuid;
    }

    public String getCpuRowguid() {
        return cpuRowguid;
    }

    public void setCpuRowguid(String cpuRowguid) {
        this.cpuRowguid = cpuRowguid;
    }

    /**
     * Reads the buy field declared near the top, so its pair is setBuy(), never setIsBuy().
     */
    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public int getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(int studyDate) {
        this.studyDate = studyDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTCourseName() {
        return tCourseName;
    }

    public void setTCourseName(String tCourseName) {
        this.tCourseName = tCourseName;
    }

    public int getActivateDate() {
        return activateDate;
    }

    public void setActivateDate(int activateDate) {
        this.activateDate = activateDate;
    }

    public int getCpuStatus() {
        return cpuStatus;
    }

    public void setCpuStatus(int cpuStatus) {
        this.cpuStatus = cpuStatus;
    }

    public Object getStageRowguid() {
        return stageRowguid;
    }

    public void setStageRowguid(Object stageRowguid) {
        this.stageRowguid = stageRowguid;
    }

    public int getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(int classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getTDueTime() {
        return tDueTime;
    }

    public void setTDueTime(String tDueTime) {
        this.tDueTime = tDueTime;
    }
}
