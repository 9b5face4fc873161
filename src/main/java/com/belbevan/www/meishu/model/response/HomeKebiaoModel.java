/*
 * Holds one record of string and integer fields with getters and setters, plus a flag isFirst that
 * sits outside those fields. Equality is redefined so that two records match only by their
 * study-date string. List lookups that rely on equals, such as contains or indexOf, therefore
 * treat records with the same date as the same entry, whatever their other fields hold.
 */
package com.belbevan.www.meishu.model.response;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class HomeKebiaoModel {
    private String classRowGuid;
    private int studyStatus;
    private String tClassName;
    private String tCourseName;
    private String tImgUrl;
    private String tLinkName;
    private String tPackageName;
    private String tStageName;
    private String tStudyDate;
    private String tWeeks;
    private String tableRowGuid;
    private String userGuid;
    private String videoUrl;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Set only through setFirst; it starts false and plays no part in equals.
     */
    private boolean isFirst;
    /**
     * The empty constructor leaves every string null, studyStatus at 0 and isFirst false, so
     * fields must be filled through the setters.
     */
    public HomeKebiaoModel() {
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof HomeKebiaoModel)) return false;
        HomeKebiaoModel model = (HomeKebiaoModel)obj;

        return TextUtils.equals(model.getTStudyDate(), this.getTStudyDate());
    }

    public String getClassRowGuid() {
        return classRowGuid;
    }

    public void setClassRowGuid(String classRowGuid) {
        this.classRowGuid = classRowGuid;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getTClassName() {
        return tClassName;
    }

    public void setTClassName(String tClassName) {
        this.tClassName = tClassName;
    }

    public String getTCourseName() {
        return tCourseName;
    }

    public void setTCourseName(String tCourseName) {
        this.tCourseName = tCourseName;
    }

    public String getTImgUrl() {
        return tImgUrl;
    }

    public void setTImgUrl(String tImgUrl) {
        this.tImgUrl = tImgUrl;
    }

    public String getTLinkName() {
        return tLinkName;
    }

    public void setTLinkName(String tLinkName) {
        this.tLinkName = tLinkName;
    }

    public String getTPackageName() {
        return tPackageName;
    }

    public void setTPackageName(String tPackageName) {
        this.tPackageName = tPackageName;
    }

    public String getTStageName() {
        return tStageName;
    }

    public void setTStageName(String tStageName) {
        this.tStageName = tStageName;
    }

    public String getTStudyDate() {
        return tStudyDate;
    }

    public void setTStudyDate(String tStudyDate) {
        this.tStudyDate = tStudyDate;
    }

    public String getTWeeks() {
        return tWeeks;
    }

    public void setTWeeks(String tWeeks) {
        this.tWeeks = tWeeks;
    }

    public String getTableRowGuid() {
        return tableRowGuid;
    }

    public void setTableRowGuid(String tableRowGuid) {
        this.tableRowGuid = tableRowGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
