package com.belbevan.www.meishu.model;

import java.util.List;

/**
 * A province of the address asset; its children are cities, whose children are areas.
 */
public class AddressModel {

    private int code;
    private String name;
    private List<ChildrenBean> children;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * The picker wheels show toString().
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * A city or an area: the same fields as a province.
     */
    public static class ChildrenBean extends AddressModel {
    }
}
