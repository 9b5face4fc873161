/*
 * Keeps two process-wide lists in static fields: the stage list, replaced when the getStageDic
 * request answers, and the address tree, parsed from the address.json asset on the first
 * getAddressList call. Until that answer arrives, the stage list reads as empty.
 */
package com.belbevan.www.meishu.app;

import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.model.AddressModel;
import com.belbevan.www.meishu.model.response.JieduanModel;
import com.belbevan.www.meishu.utils.RxUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide data kept in memory: the stage list (from studyLevel) and the address tree (from the
 * asset address.json).
 */
public class GlobalConfig {

    /**
     * Starts empty rather than null, and setJieduanlConfig ignores null, so readers can iterate it
     * without a null check.
     */
    private static List<JieduanModel> jieduanList = new ArrayList<>();
    private static List<AddressModel> addressList;

    public static List<JieduanModel> getJieduanlConfigRightNow() {
        return jieduanList;
    }

    public static void setJieduanlConfig(List<JieduanModel> list) {
        if (list != null) {
            jieduanList = list;
        }
    }

    /**
     * Asks studyLevel once and keeps the answer.
     */
    public static void loadJieduanlConfig(ApiService api) {
        // Only a reply whose success flag is set replaces the list; a failed reply or an error
        // leaves the previous list untouched.
        api.getStageDic().compose(RxUtils.applySchedulers())
                .subscribe(res -> {
                    if (res.isSuccess()) setJieduanlConfig(res.getData());
                }, throwable -> { });
    }

    public static List<AddressModel> getAddressList() {
        // While addressList is non-null the asset is not read again; an IOException is rethrown
        // unchecked.
        if (addressList == null) {
            try (InputStreamReader reader = new InputStreamReader(Utils.getApp().getAssets().open("address.json"), "UTF-8")) {
                addressList = new Gson().fromJson(reader, new TypeToken<List<AddressModel>>() { }.getType());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return addressList;
    }
}
