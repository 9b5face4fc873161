/*
 * Starts payments with two SDKs. wxpay fills a PayReq from caller-supplied order fields and sends
 * it through the IWXAPI that init creates, so init must run before wxpay. alipay calls
 * PayTask.payV2 inside an Observable map, with threads set by RxUtils.applySchedulers, then turns
 * resultStatus into a toast and a boolean callback. One lazily created instance holds the shared
 * IWXAPI.
 */
package com.belbevan.www.meishu.utils;

import android.app.Application;

import com.alipay.sdk.app.PayTask;
import com.belbevan.www.meishu.base.ParentActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

public class PayUtils {

    public final static int ALIPAY = 1000;
    private static PayUtils instance;

    //微信支付
    private IWXAPI msgApi;

    public static PayUtils getInstance(){
        if (instance == null){
            // Created on the first call; later calls return the same object, so the msgApi set up
            // by init is shared by every caller.
            instance = new PayUtils();
        }
        return instance;
    }

    public void init(Application application){
        //微信支付
        msgApi = WXAPIFactory.createWXAPI(application,null);
        // The id registered here and request.appId in wxpay must name the same WeChat app.
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private PayUtils() {
    }

    /**
     * 调起微信支付
     * @param partnerid
     * @param prepayId
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    public void wxpay(String partnerid,String prepayId,String nonceStr,String timeStamp,String
            sign){
        PayReq request = new PayReq();//调起微信支付的对象
        request.appId = "YOUR_WX_APP_ID";  //微信appID
        request.partnerId =    partnerid;//微信支付商户号
        request.prepayId=   prepayId;//预支付码
        // "Sign=WXPay" is the fixed package value that WeChat app payment expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        request.sign= sign;

        // sendReq only hands the request to WeChat, so this method reports nothing about how the
        // payment ends.
        msgApi.sendReq(request);//发送调起微信的请求

    }

    public void alipay(ParentActivity activity, String payInfo,OnAliPayCallBack callBack){

        Observable.just(payInfo)
                .map(new Function<String, Map<String,String>>() {
                    @Override
                    public Map<String, String> apply(String s) throws Exception {
                        PayTask alipay = new PayTask(activity);
                        //调用是否显示支付宝的loading
                        Map<String,String> result = null;
                        // payV2 blocks until the user finishes in Alipay, which is why it runs
                        // inside the Observable. The true argument asks Alipay to show its loading
                        // indicator.
                        result  =  alipay.payV2(s,true);
                        return result;
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe((data)->{
                   if (callBack != null){
                       // 9000 counts as success. 4000, 6001 and 6002 toast a message and report
                       // false, and 8000 reports false with no toast. Any other status calls
                       // nothing. Every toast here sits inside the callBack null check.
                       if (data.get("resultStatus").equals("9000")) {
                           activity.toastHelper.show("支付成功");
                           callBack.alipay(true);
                       } else if (data.get("resultStatus").equals("4000")) {
                           activity.toastHelper.show("订单支付失败");
                           callBack.alipay(false);
                       } else if (data.get("resultStatus").equals("8000")) {
                           //支付结果确认中
                           callBack.alipay(false);
                       } else if (data.get("resultStatus").equals("6001")) {
                           activity.toastHelper.show("取消支付");
                           callBack.alipay(false);
                       } else if (data.get("resultStatus").equals("6002")) {
                           activity.toastHelper.show("网络连接出错");
                           callBack.alipay(false);
                       }
                   }

                },throwable -> {
                    // An error from payV2 or the map reports false. Here the failure toast is
                    // shown even when there is no callback.
                    if (callBack != null){
                        callBack.alipay(false);
                    }
                    activity.toastHelper.show("订单支付失败");
                });

    }

    public interface OnAliPayCallBack{
        void alipay(boolean ispay);
    }
}
