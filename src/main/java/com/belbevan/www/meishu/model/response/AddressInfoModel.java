/*
 * A plain bean with getters and setters and no logic. Each region level is stored twice, once as
 * text and once as a code: stateName with tProvinceDic, cityName with tCityDic, and areaName with
 * tAreaDic. The accessors take their names from the fields with the first letter upper-cased, so
 * the t prefix shows up as a capital T.
 */
package com.belbevan.www.meishu.model.response;

/**
 * The user's shipping address. The three region codes are boxed, so a missing one stays null.
 */
public class AddressInfoModel {

    private String tUsername;
    private String tMobile;
    private String stateName;
    private String cityName;
    private String areaName;
    private String tAddress;
    /**
     * A caller must check for null before unboxing. Assigning a null from getTProvinceDic,
     * getTCityDic or getTAreaDic to an int throws NullPointerException.
     */
    private Integer tProvinceDic;
    private Integer tCityDic;
    private Integer tAreaDic;

    public String getTUsername() {
        return tUsername;
    }

    public void setTUsername(String tUsername) {
        this.tUsername = tUsername;
    }

    public String getTMobile() {
        return tMobile;
    }

    public void setTMobile(String tMobile) {
        this.tMobile = tMobile;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTAddress() {
        return tAddress;
    }

    public void setTAddress(String tAddress) {
        this.tAddress = tAddress;
    }

    public Integer getTProvinceDic() {
        return tProvinceDic;
    }

    public void setTProvinceDic(Integer tProvinceDic) {
        this.tProvinceDic = tProvinceDic;
    }

    public Integer getTCityDic() {
        return tCityDic;
    }

    public void setTCityDic(Integer tCityDic) {
        this.tCityDic = tCityDic;
    }

    public Integer getTAreaDic() {
        return tAreaDic;
    }

    public void setTAreaDic(Integer tAreaDic) {
        this.tAreaDic = tAreaDic;
    }
}
