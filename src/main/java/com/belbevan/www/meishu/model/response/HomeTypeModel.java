/*
 * Plain holder for one type entry: three strings and three ints reached through matching getters
 * and setters, with no logic of its own and only the default constructor, so ints start at 0 and
 * strings at null until set.
 */
package com.belbevan.www.meishu.model.response;

public class HomeTypeModel {

    private String groupGuid;
    private int id;
    private String rowGuid;
    /**
     * Stored as given; this class does no sorting or checking on it.
     */
    private int tOrder;
    private int tStatus;
    private String tTypeName;

    public String getGroupGuid() {
        return groupGuid;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public int getTOrder() {
        return tOrder;
    }

    public void setTOrder(int tOrder) {
        this.tOrder = tOrder;
    }

    public int getTStatus() {
        return tStatus;
    }

    public void setTStatus(int tStatus) {
        this.tStatus = tStatus;
    }

    public String getTTypeName() {
        return tTypeName;
    }

    public void setTTypeName(String tTypeName) {
        this.tTypeName = tTypeName;
    }
}
