/*
 * Receives the WeChat pay callback intent and lets the SDK parse it. A pay response becomes a
 * NotifyWxPaySuccess event on the default EventBus, carrying whether errCode was ERR_OK.
 * handleIntent calls back onReq or onResp on this activity, from onCreate for the first intent and
 * from onNewIntent when the activity is reused.
 */
package com.belbevan.www.meishu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belbevan.www.meishu.app.data.api.model.event.NotifyWxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页面：把支付结果以NotifyWxPaySuccess发出去
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new NotifyWxPaySuccess(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        // Finishes after every response, whether or not it is a pay response.
        finish();
    }
}
