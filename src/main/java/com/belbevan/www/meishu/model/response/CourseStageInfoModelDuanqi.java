/*
 * Holds a flat form of the stage progress data: the same three top-level values as
 * CourseStageInfoModelChangqi, but classList holds ChildrenBean items directly and skips the
 * ClassListBean level. Like the other models it only stores and returns values; the list is kept
 * by reference and is null until set.
 */
package com.belbevan.www.meishu.model.response;

import java.util.List;

public class CourseStageInfoModelDuanqi {

    private int classTotalCount;
    private String huacai;
    private int studyClassCount;
    private List<CourseStageInfoModelChangqi.ClassListBean.ChildrenBean> classList;

    public int getClassTotalCount() {
        return classTotalCount;
    }

    public void setClassTotalCount(int classTotalCount) {
        this.classTotalCount = classTotalCount;
    }

    public String getHuacai() {
        return huacai;
    }

    public void setHuacai(String huacai) {
        this.huacai = huacai;
    }

    public int getStudyClassCount() {
        return studyClassCount;
    }

    public void setStudyClassCount(int studyClassCount) {
        this.studyClassCount = studyClassCount;
    }

    public List<CourseStageInfoModelChangqi.ClassListBean.ChildrenBean> getClassList() {
        return classList;
    }

    public void setClassList(List<CourseStageInfoModelChangqi.ClassListBean.ChildrenBean> classList) {
        this.classList = classList;
    }


}
