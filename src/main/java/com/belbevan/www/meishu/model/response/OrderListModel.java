/*
 * Holds one entry of an order list: course and order fields plus a list of nested package entries,
 * all plain values with getters and setters and no logic. Compared with the detail model beside
 * it, it has no accept fields and keeps isTimeTable and the package dates as strings. Values
 * therefore move between the two models only with a conversion that neither class performs.
 */
package com.belbevan.www.meishu.model.response;

import java.util.List;

public class OrderListModel {

    private String imgUrl;
    /**
     * A String, unlike the boolean in the detail model, so its accessors are getIsTimeTable and
     * setIsTimeTable; any text is kept as is, and the field is null until set rather than false.
     */
    private String isTimeTable;
    private String orderClassType;
    private int orderClassTypeId;
    private String orderCourseName;
    private String orderCourseRowguid;
    private String orderCourseType;
    private String orderNo;
    private String orderPayWay;
    private String orderPlaceDate;
    private String orderRowguid;
    /**
     * Raw int code; defaults to 0 when never set.
     */
    private int orderStatus;
    /**
     * Price as text; no parsing or rounding here.
     */
    private String orderTotalPrice;
    /**
     * Null until set; the getter returns the very list stored, not a copy.
     */
    private List<PackageListBean> packageList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsTimeTable() {
        return isTimeTable;
    }

    public void setIsTimeTable(String isTimeTable) {
        this.isTimeTable = isTimeTable;
    }

    public String getOrderClassType() {
        return orderClassType;
    }

    public void setOrderClassType(String orderClassType) {
        this.orderClassType = orderClassType;
    }

    public int getOrderClassTypeId() {
        return orderClassTypeId;
    }

    public void setOrderClassTypeId(int orderClassTypeId) {
        this.orderClassTypeId = orderClassTypeId;
    }

    public String getOrderCourseName() {
        return orderCourseName;
    }

    public void setOrderCourseName(String orderCourseName) {
        this.orderCourseName = orderCourseName;
    }

    public String getOrderCourseRowguid() {
        return orderCourseRowguid;
    }

    public void setOrderCourseRowguid(String orderCourseRowguid) {
        this.orderCourseRowguid = orderCourseRowguid;
    }

    public String getOrderCourseType() {
        return orderCourseType;
    }

    public void setOrderCourseType(String orderCourseType) {
        this.orderCourseType = orderCourseType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPayWay() {
        return orderPayWay;
    }

    public void setOrderPayWay(String orderPayWay) {
        this.orderPayWay = orderPayWay;
    }

    public String getOrderPlaceDate() {
        return orderPlaceDate;
    }

    public void setOrderPlaceDate(String orderPlaceDate) {
        this.orderPlaceDate = orderPlaceDate;
    }

    public String getOrderRowguid() {
        return orderRowguid;
    }

    public void setOrderRowguid(String orderRowguid) {
        this.orderRowguid = orderRowguid;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * One package within a list entry; it has no packageName, so no package name can be read from
     * this class.
     */
    public static class PackageListBean {

        /**
         * Both dates here are Strings, while the detail model's package stores them as ints, so
         * copying a value between the two needs a conversion this class does not do.
         */
        private String activateDate;
        /**
         * Kept as text like the order total.
         */
        private String packagePrice;
        private String packageRowguid;
        private String packageStageName;
        /**
         * Like activateDate, studyDate stays null until set and is returned exactly as stored.
         */
        private String studyDate;

        public String getActivateDate() {
            return activateDate;
        }

        public void setActivateDate(String activateDate) {
            this.activateDate = activateDate;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getPackageRowguid() {
            return packageRowguid;
        }

        public void setPackageRowguid(String packageRowguid) {
            this.packageRowguid = packageRowguid;
        }

        public String getPackageStageName() {
            return packageStageName;
        }

        public void setPackageStageName(String packageStageName) {
            this.packageStageName = packageStageName;
        }

        public String getStudyDate() {
            return studyDate;
        }

        public void setStudyDate(String studyDate) {
            this.studyDate = studyDate;
        }
    }
}
