/*
 * Describes one course item for a home list and plugs into BaseRecyclerViewAdapterHelper through
 * MultiItemEntity, whose getItemType result that library's multi-item adapter uses to choose a
 * view layout. Apart from that method, the class is a set of String fields with getters and
 * setters, so counts, prices and dates arrive and leave as text and any parsing happens outside.
 * Creating an instance needs an int type argument, because no other constructor is declared.
 */
package com.belbevan.www.meishu.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeCourseModel implements MultiItemEntity {

    /**
     * Item-type codes; 1 and 2 must stay distinct because a multi-item adapter maps each code to
     * one layout, and getItemType returns TYPE_BIG.
     */
    public final static int TYPE_BIG=1;
    public final static int TYPE_SMALL=2;
    /**
     * The initializer runs before the constructor body, so after new HomeCourseModel(2) this field
     * holds 2, not TYPE_BIG.
     */
    private int type = TYPE_BIG;
    /**
     * classId, coursePackageId, groupGuid, id and rowGuid are separate identifiers stored as
     * given; nothing in the class keeps them consistent with one another.
     */
    private String classId;
    private String coursePackageId;
    private String groupGuid;
    private String id;
    private String rowGuid;
    private String stageId;
    /**
     * Every field from here on is a String, including numeric-looking ones such as tPrice,
     * tLearnCount and tOrderNo, so sorting by them compares text: "10" sorts before "9".
     */
    private String  tClassTypeId;
    private String  tCourseIntroduce;
    private String tCourseName;
    private String tCourseNum;
    private String  tCourseTypeId;
    private String  tImgUrl;
    private String  tLearnCount;
    private String  tLevel;
    private String  tOrderNo;
    private String  tPainting;
    private String  tPrice;
    private String  tPrompt;
    private String  tServiceId;
    private String  tStatus;
    private String  tTeacherId;
    private String  tTryListen;
    private String  tUpdateDate;
    private String  tUpdateMan;
    /**
     * Also a String, unlike the int classCount of CoursePackageModel; converting it needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String  classCount;
    private String  buyCount;

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getClassCount() {
        return classCount;
    }

    public void setClassCount(String classCount) {
        this.classCount = classCount;
    }

    /**
     * Satisfies MultiItemEntity; the value returned is TYPE_BIG, which is 1, so any adapter set up
     * for this model has to register a layout for code 1.
     */
    @Override
    public int getItemType() {
        // Always the big layout, whatever type was passed to the constructor
        return TYPE_BIG;
    }
    /**
     * This is the sole constructor, so Java supplies no no-argument constructor, and every new
     * instance must pass a type value. It stores only that value and leaves every other field
     * null.
     */
    public HomeCourseModel(int type) {
        this.type = type;
    }
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCoursePackageId() {
        return coursePackageId;
    }

    public void setCoursePackageId(String coursePackageId) {
        this.coursePackageId = coursePackageId;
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

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getTClassTypeId() {
        return tClassTypeId;
    }

    public void setTClassTypeId(String tClassTypeId) {
        this.tClassTypeId = tClassTypeId;
    }

    public String getTCourseIntroduce() {
        return tCourseIntroduce;
    }

    public void setTCourseIntroduce(String tCourseIntroduce) {
        this.tCourseIntroduce = tCourseIntroduce;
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

    public String getTCourseTypeId() {
        return tCourseTypeId;
    }

    public void setTCourseTypeId(String tCourseTypeId) {
        this.tCourseTypeId = tCourseTypeId;
    }

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public String getTLearnCount() {
        return tLearnCount;
    }

    public void setTLearnCount(String tLearnCount) {
        this.tLearnCount = tLearnCount;
    }

    public String getTLevel() {
        return tLevel;
    }

    public void setTLevel(String tLevel) {
        this.tLevel = tLevel;
    }

    public String getTOrderNo() {
        return tOrderNo;
    }

    public void setTOrderNo(String tOrderNo) {
        this.tOrderNo = tOrderNo;
    }

    public String getTPainting() {
        return tPainting;
    }

    public void setTPainting(String tPainting) {
        this.tPainting = tPainting;
    }

    public String getTPrice() {
        return tPrice;
    }

    public void setTPrice(String tPrice) {
        this.tPrice = tPrice;
    }

    public String getTPrompt() {
        return tPrompt;
    }

    public void setTPrompt(String tPrompt) {
        this.tPrompt = tPrompt;
    }

    public String getTServiceId() {
        return tServiceId;
    }

    public void setTServiceId(String tServiceId) {
        this.tServiceId = tServiceId;
    }

    public String getTStatus() {
        return tStatus;
    }

    public void setTStatus(String tStatus) {
        this.tStatus = tStatus;
    }

    public String getTTeacherId() {
        return tTeacherId;
    }

    public void setTTeacherId(String tTeacherId) {
        this.tTeacherId = tTeacherId;
    }

    public String getTTryListen() {
        return tTryListen;
    }

    public void setTTryListen(String tTryListen) {
        this.tTryListen = tTryListen;
    }

    public String getTUpdateDate() {
        return tUpdateDate;
    }

    public void setTUpdateDate(String tUpdateDate) {
        this.tUpdateDate = tUpdateDate;
    }

    public String getTUpdateMan() {
        return tUpdateMan;
    }

    public void setTUpdateMan(String tUpdateMan) {
        this.tUpdateMan = tUpdateMan;
    }
}
