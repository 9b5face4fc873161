/*
 * Holds one course package row for a purchase view as plain fields with a getter and setter each.
 * No method computes or validates anything, so every value is exactly what a caller last stored.
 * Prices stay as Strings here, and the two flags isSelect and canChoose are independent booleans
 * that callers must combine themselves.
 */
package com.belbevan.www.meishu.model.response;

public class CoursePackageBuyModel {

    private String cprowGuid;
    private String packageName;
    private String stageId;
    private String stageName;
    private String totalPrice;
    /**
     * The bean accessors for this flag are isSelect() and setSelect(), so the property name is
     * select even though the field keeps the is prefix.
     */
    private boolean isSelect;
    private boolean canChoose;

    /**
     * Defaults to 0 until setTStatus is called; the class attaches no meaning to particular
     * values.
     */
    private int tStatus;
    private String tActivateDate;
    private String tStudyDate;
    private String tPackageGuid;
    /**
     * Kept as a String beside totalPrice; nothing here parses or adds the two, so any arithmetic
     * happens in the caller.
     */
    private String tPrice;
    private int classCount;
    /**
     * Separate from cprowGuid; the two identifiers are stored and returned independently, and
     * nothing ties one to the other.
     */
    private String cpuRowGuid;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public String getCprowGuid() {
        return cprowGuid;
    }

    public void setCprowGuid(String cprowGuid) {
        this.cprowGuid = cprowGuid;
    }

    public String getCpuRowGuid() {
        return cpuRowGuid;
    }

    public void setCpuRowGuid(String cpuRowGuid) {
        this.cpuRowGuid = cpuRowGuid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getTActivateDate() {
        return tActivateDate;
    }

    public void setTActivateDate(String tActivateDate) {
        this.tActivateDate = tActivateDate;
    }

    public String getTPackageGuid() {
        return tPackageGuid;
    }

    public void setTPackageGuid(String tPackageGuid) {
        this.tPackageGuid = tPackageGuid;
    }

    public String getTPrice() {
        return tPrice;
    }

    public void setTPrice(String tPrice) {
        this.tPrice = tPrice;
    }

    public int getTStatus() {
        return tStatus;
    }

    public void setTStatus(int tStatus) {
        this.tStatus = tStatus;
    }

    public String getTStudyDate() {
        return tStudyDate;
    }

    public void setTStudyDate(String tStudyDate) {
        this.tStudyDate = tStudyDate;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
