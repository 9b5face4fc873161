/*
 * Holds one order's detail: the three accept strings, course and order fields, and a list of
 * nested package entries, each reached through a getter and setter with no checks. The nested
 * PackageListBean carries the per-package values and is reached only through packageList. Nothing
 * is computed or validated here; each getter returns exactly what its setter last stored, or the
 * type's default if never set.
 */
package com.belbevan.www.meishu.model.response;

import java.util.List;

public class OrderDetailsModel {

    /**
     * The three accept fields are plain strings that stay null until set.
     */
    private String acceptAddress;
    private String acceptPeople;
    private String acceptPhone;
    private String imgUrl;
    /**
     * Stored as a boolean here, read through isIsTimeTable and written through setIsTimeTable, and
     * false when never set; the list model in the same package keeps a field of the same name as a
     * String.
     */
    private boolean isTimeTable;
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
     * Raw int code stored as given; this class maps it to nothing, and it defaults to 0.
     */
    private int orderStatus;
    /**
     * Price kept as text, so no rounding or arithmetic happens in this class; any sum must parse
     * it first.
     */
    private String orderTotalPrice;
    /**
     * Null until setPackageList is called; the getter hands back the same list object that was
     * stored, so changes made through it are seen by this model.
     */
    private List<PackageListBean> packageList;

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public void setAcceptAddress(String acceptAddress) {
        this.acceptAddress = acceptAddress;
    }

    public String getAcceptPeople() {
        return acceptPeople;
    }

    public void setAcceptPeople(String acceptPeople) {
        this.acceptPeople = acceptPeople;
    }

    public String getAcceptPhone() {
        return acceptPhone;
    }

    public void setAcceptPhone(String acceptPhone) {
        this.acceptPhone = acceptPhone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isIsTimeTable() {
        return isTimeTable;
    }

    public void setIsTimeTable(boolean isTimeTable) {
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
     * One package in an order; unlike its counterpart in the list model, it also has packageName
     * and stores activateDate and studyDate as ints.
     */
    public static class PackageListBean {

        /**
         * activateDate and studyDate are ints, so they read 0 when never set, and this class does
         * not interpret their values.
         */
        private int activateDate;
        private String packageName;
        /**
         * Kept as a String like the order total, with no parsing.
         */
        private String packagePrice;
        private String packageRowguid;
        private String packageStageName;
        private int studyDate;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getActivateDate() {
            return activateDate;
        }

        public void setActivateDate(int activateDate) {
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

        public int getStudyDate() {
            return studyDate;
        }

        public void setStudyDate(int studyDate) {
            this.studyDate = studyDate;
        }
    }
}
