/*
 * Holds the current user as static state shared across the app: a cached User and an isLogin flag,
 * backed by the keys LOGIN_USER_ID and USER_INFO in KV. loadData requests the profile for the
 * stored id from HttpManager's data API. On a successful response it hands the profile to async,
 * which stores it under USER_INFO and sets isLogin. logout clears the fields and both keys, then
 * posts a LoginStateChange on the default EventBus. getUser serves the in-memory copy, falling
 * back to KV and then to an empty User, and never returns null.
 */
package com.belbevan.www.meishu.model;

import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.app.data.api.HttpManager;
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange;
import com.belbevan.www.meishu.di.RetryWithDelay;
import com.belbevan.www.meishu.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 用户类（包含用户数据）
 */
public class UserManager {
    /**
     * Filled by async or by the first getUser call, and cleared by logout.
     */
    private static User user;
    /**
     * False at each process start and set true only by async. A User restored from KV by getUser
     * leaves this false until loadData succeeds.
     */
    private static boolean isLogin;

    public static boolean isLogin() {
      return isLogin;
    }

    public static String getUserId(){
        String userId = KV.get("LOGIN_USER_ID");
        // A missing id becomes an empty string, so callers never receive null here.
        if(userId == null){
            return "";
        } else {
            return userId;
        }
    }

    /**
     * 加载用户信息
     */
    public static void loadData(){
        // Same request without a listener; a successful result still reaches async.
        loadData(null);
    }

    /**
     * 加载用户信息
     * @param listener 加载结果监听
     */
    public static void loadData(LoadUserInfoListener listener) {
        // Read directly instead of through getUserId, so a missing id reaches getUserInfo as null.
        String lastLoginUserId =  KV.get("LOGIN_USER_ID");
        // The request passes through RxUtils.applySchedulers and a RetryWithDelay built with 3 and
        // 1000 before subscribing. Errors left after retrying go to the second lambda.
        HttpManager.getInstance().getDataApi().getUserInfo(lastLoginUserId)
                .compose(RxUtils.applySchedulers())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(userModel -> {
                    if (userModel.isSuccess()) {
                        if (listener != null) {
                            // The listener runs before async, so inside loadDataSuccess the values
                            // of isLogin and user from before this response are still in place.
                            listener.loadDataSuccess(userModel.getData());
                        }
                        async(userModel.getData());
                    }else {
                        // A response flagged unsuccessful leaves the cached user and isLogin
                        // untouched.
                        if (listener != null) {
                            listener.loadDataFail();
                        }
                    }
                }, throwable -> {
                    // Errors collapse into loadDataFail; the Throwable is not passed on.
                    if (listener != null) {
                        listener.loadDataFail();
                    }
                });
    }

    /**
     * 缓存用户信息
     * @param data userInfo
     */
    public static void async(User data) {
        // The only place isLogin becomes true. Afterwards getUser returns this exact instance.
        KV.put("USER_INFO",data);
        user = data;
        isLogin = true;
    }

    /**
     *
     * 退出登录
     */
    public static void logout(){
        // Memory, both keys and the flag are all cleared before the event is posted, so
        // subscribers reacting to it see user null and isLogin false.
        user = null;
        KV.remove("LOGIN_USER_ID");
        KV.remove("USER_INFO");
        isLogin = false;
        EventBus.getDefault().post(new LoginStateChange(2));
    }

    /**
     * 获取用户信息，内存中没有时从缓存读取
     */
    public static User getUser() {
        // The fallback is stored in the static field, so later calls return that same instance
        // without rechecking KV until async or logout replaces it. Example: with nothing in memory
        // or KV, the first call creates a User with id 0, rowGuid empty and other fields null; the
        // second call returns it directly.
        if (user == null) {
            user = KV.get("USER_INFO");
            if (user == null) {
                user = new User();
            }
        }
        return user;
    }

    /**
     * Callback for loadData; loadDataSuccess receives the User from the response.
     */
    public interface LoadUserInfoListener{
        void loadDataSuccess(User data);
        void loadDataFail();
    }

    /**
     * Data holder with a getter and setter for every field. For each t-prefixed field, the
     * gettX/settX and getTX/setTX spellings read and write the same field, so either works.
     * rowGuid alone starts as an empty string instead of null.
     */
    public static class User {
        private String groupGuid;
        private int id;
        private String qqUnionid;
        private String rowGuid = "";
        private String stageId;
        private String tAge;
        private String tChildrenDate;
        private String tCourseId;
        private String tHeadImg;
        private String tMobile;
        private String tName;
        private String tPassword;
        private String tRegisterDate;
        private String tRegisterIp;
        private String tSex;
        private String tStatus;
        private String tStudentNo;
        private String tUsername;
        private String workCount;
        private String wxUnionid;


        public String getWxUnionid() {
            return wxUnionid;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        public String getQqUnionid() {
            return qqUnionid;
        }

        public void setQqUnionid(String qqUnionid) {
            this.qqUnionid = qqUnionid;
        }

        public String gettChildrenDate() {
            return tChildrenDate;
        }

        public void settChildrenDate(String tChildrenDate) {
            this.tChildrenDate = tChildrenDate;
        }

        public String gettCourseId() {
            return tCourseId;
        }

        public void settCourseId(String tCourseId) {
            this.tCourseId = tCourseId;
        }

        public String gettHeadImg() {
            return tHeadImg;
        }

        public void settHeadImg(String tHeadImg) {
            this.tHeadImg = tHeadImg;
        }

        public String gettMobile() {
            return tMobile;
        }

        public void settMobile(String tMobile) {
            this.tMobile = tMobile;
        }

        public String gettName() {
            return tName;
        }

        public void settName(String tName) {
            this.tName = tName;
        }

        public String gettPassword() {
            return tPassword;
        }

        public void settPassword(String tPassword) {
            this.tPassword = tPassword;
        }

        public String gettRegisterDate() {
            return tRegisterDate;
        }

        public void settRegisterDate(String tRegisterDate) {
            this.tRegisterDate = tRegisterDate;
        }

        public String gettRegisterIp() {
            return tRegisterIp;
        }

        public void settRegisterIp(String tRegisterIp) {
            this.tRegisterIp = tRegisterIp;
        }

        public String gettSex() {
            return tSex;
        }

        public void settSex(String tSex) {
            this.tSex = tSex;
        }

        public String gettStatus() {
            return tStatus;
        }

        public void settStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String gettStudentNo() {
            return tStudentNo;
        }

        public void settStudentNo(String tStudentNo) {
            this.tStudentNo = tStudentNo;
        }

        public String gettUsername() {
            return tUsername;
        }

        public void settUsername(String tUsername) {
            this.tUsername = tUsername;
        }

        public String getWorkCount() {
            return workCount;
        }

        public void setWorkCount(String workCount) {
            this.workCount = workCount;
        }

        public String gettAge() {
            return tAge;
        }

        public void settAge(String tAge) {
            this.tAge = tAge;
        }

        public String getGroupGuid() {
            return groupGuid;
        }

        public void setGroupGuid(String groupGuid) {
            this.groupGuid = groupGuid;
        }

        /**
         * The only int field, so an unset id reads as 0 rather than null.
         */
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

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        /**
         * From here on, each accessor duplicates an earlier gettX or settX for the same field.
         * Changing one spelling without the other would make them disagree.
         */
        public String getTAge() {
            return tAge;
        }

        public void setTAge(String tAge) {
            this.tAge = tAge;
        }

        public String getTChildrenDate() {
            return tChildrenDate;
        }

        public void setTChildrenDate(String tChildrenDate) {
            this.tChildrenDate = tChildrenDate;
        }

        public String getTCourseId() {
            return tCourseId;
        }

        public void setTCourseId(String tCourseId) {
            this.tCourseId = tCourseId;
        }

        public String getTHeadImg() {
            return tHeadImg;
        }

        public void setTHeadImg(String tHeadImg) {
            this.tHeadImg = tHeadImg;
        }

        public String getTMobile() {
            return tMobile;
        }

        public void setTMobile(String tMobile) {
            this.tMobile = tMobile;
        }

        public String getTName() {
            return tName;
        }

        public void setTName(String tName) {
            this.tName = tName;
        }

        public String getTPassword() {
            return tPassword;
        }

        public void setTPassword(String tPassword) {
            this.tPassword = tPassword;
        }

        public String getTRegisterDate() {
            return tRegisterDate;
        }

        public void setTRegisterDate(String tRegisterDate) {
            this.tRegisterDate = tRegisterDate;
        }

        public String getTRegisterIp() {
            return tRegisterIp;
        }

        public void setTRegisterIp(String tRegisterIp) {
            this.tRegisterIp = tRegisterIp;
        }

        public String getTSex() {
            return tSex;
        }

        public void setTSex(String tSex) {
            this.tSex = tSex;
        }

        public String getTStatus() {
            return tStatus;
        }

        public void setTStatus(String tStatus) {
            this.tStatus = tStatus;
        }

        public String getTStudentNo() {
            return tStudentNo;
        }

        public void setTStudentNo(String tStudentNo) {
            this.tStudentNo = tStudentNo;
        }

        public String getTUsername() {
            return tUsername;
        }

        public void setTUsername(String tUsername) {
            this.tUsername = tUsername;
        }
    }

}
