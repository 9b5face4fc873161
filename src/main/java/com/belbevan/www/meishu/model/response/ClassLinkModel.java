/*
 * A plain bean with getters and setters and no logic. classRowGuid links the row to its class,
 * linkRowGuid to the link itself, and videoId is carried as text.
 */
package com.belbevan.www.meishu.model.response;

/**
 * One link of a class: type 1 preview video, 2 class video, 3 homework upload. studyStatus 1 is
 * done.
 */
public class ClassLinkModel {

    /**
     * Both ints default to 0 when unset. 0 is none of the listed types and does not mean done.
     */
    private int type;
    private int studyStatus;
    private String tLinkName;
    private String videoId;
    private String linkRowGuid;
    private String classRowGuid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getTLinkName() {
        return tLinkName;
    }

    public void setTLinkName(String tLinkName) {
        this.tLinkName = tLinkName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getLinkRowGuid() {
        return linkRowGuid;
    }

    public void setLinkRowGuid(String linkRowGuid) {
        this.linkRowGuid = linkRowGuid;
    }

    public String getClassRowGuid() {
        return classRowGuid;
    }

    public void setClassRowGuid(String classRowGuid) {
        this.classRowGuid = classRowGuid;
    }
}
