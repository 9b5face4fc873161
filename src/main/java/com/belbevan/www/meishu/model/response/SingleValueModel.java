/*
 * Holds a small response whose rowGuid, unionId and needRegist values Gson fills by key.
 */
package com.belbevan.www.meishu.model.response;

import com.google.gson.annotations.SerializedName;

public class SingleValueModel{
     /**
      * Gson fills rowGuid from "rowGuid", "rowguid" or "imgUrl", whichever key appears, and writes
      * it back as "rowGuid".
      */
     @SerializedName(value = "rowGuid", alternate = {"rowguid", "imgUrl"})
     private String rowGuid;
     private String unionId;
     /**
      * needRegist is a boxed Boolean, so it is null when the key is absent.
      */
     private Boolean needRegist;

    public Boolean getNeedRegist() {
        return needRegist;
    }

    public void setNeedRegist(Boolean needRegist) {
        this.needRegist = needRegist;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }


}
