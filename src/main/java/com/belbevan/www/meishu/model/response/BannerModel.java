/*
 * Holds the fields of one banner entry as plain strings, with a getter and setter for each field.
 * There is no logic, validation or conversion. Every field starts null, and each setter stores its
 * argument as given, so callers must handle null and parse any numeric or date text themselves.
 */
package com.belbevan.www.meishu.model.response;

public class BannerModel {

    private String id;
    private String tName;
    private String tImgType;
    private String tLinkType;
    private String tImgUrl;
    private String tUploadMan;
    private String tUploadDate;
    private String tStatus;
    private String tOrderNo;
    private String rowGuid;
    private String groupGuid;
    private String linkId;

    /**
     * The accessor pair is spelled Linkid, so JavaBeans introspection reports a property named
     * linkid. Anything that binds by field name sees linkId instead.
     */
    public String getLinkid() {
        return linkId;
    }

    public void setLinkid(String linkId) {
        this.linkId = linkId;
    }

    public String getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    /**
     * JavaBeans decapitalization leaves a name alone when its first two letters are capitals. So
     * getTImgType yields the property TImgType, not tImgType, and the same holds for every getT
     * accessor in this class.
     */
    public String getTImgType() {
        return tImgType;
    }

    public void setTImgType(String tImgType) {
        this.tImgType = tImgType;
    }

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public String getTLinkType() {
        return tLinkType;
    }

    public void setTLinkType(String tLinkType) {
        this.tLinkType = tLinkType;
    }

    public String getTName() {
        return tName;
    }

    public void setTName(String tName) {
        this.tName = tName;
    }

    public String getTOrderNo() {
        return tOrderNo;
    }

    public void setTOrderNo(String tOrderNo) {
        this.tOrderNo = tOrderNo;
    }

    public String getTStatus() {
        return tStatus;
    }

    public void setTStatus(String tStatus) {
        this.tStatus = tStatus;
    }

    public String getTUploadDate() {
        return tUploadDate;
    }

    public void setTUploadDate(String tUploadDate) {
        this.tUploadDate = tUploadDate;
    }

    public String getTUploadMan() {
        return tUploadMan;
    }

    public void setTUploadMan(String tUploadMan) {
        this.tUploadMan = tUploadMan;
    }
}
