package com.belbevan.www.meishu.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A search result row: type 1 is the paid layout, 2 the free one.
 */
public class CourseSearchModel implements MultiItemEntity {

    private int type;
    private HomeCourseModel model;

    public CourseSearchModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public HomeCourseModel getModel() {
        return model;
    }

    public void setModel(HomeCourseModel model) {
        this.model = model;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
