/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the network
 * code and each method becomes one request. Every method returns an RxJava Observable of a
 * ResultModel envelope, whose type argument names the payload that is parsed: User,
 * SingleValueModel, a list or detail model, or Any where the payload is not read into a type. The
 * endpoints cover account flows (password and SMS-code login, third-party login by unionid,
 * registration, password reset, profile), course browsing and stages, orders and payment,
 * addresses, course packages, homework uploads and video play URLs. Annotation parameters map to
 * form fields, query strings or a JSON body.
 */
package com.belbevan.www.meishu.app.data.api.service

import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.UserManager.User
import com.belbevan.www.meishu.model.response.AddressInfoModel
import com.belbevan.www.meishu.model.response.BannerModel
import com.belbevan.www.meishu.model.response.ClassImageModel
import com.belbevan.www.meishu.model.response.ClassLinkModel
import com.belbevan.www.meishu.model.response.CourseDetailsModel
import com.belbevan.www.meishu.model.response.CoursePackageBuyModel
import com.belbevan.www.meishu.model.response.CoursePackageModel
import com.belbevan.www.meishu.model.response.CourseStageInfoModelChangqi
import com.belbevan.www.meishu.model.response.CourseStageInfoModelDuanqi
import com.belbevan.www.meishu.model.response.HomeCourseModel
import com.belbevan.www.meishu.model.response.HomeKebiaoModel
import com.belbevan.www.meishu.model.response.HomeTypeModel
import com.belbevan.www.meishu.model.response.JieduanModel
import com.belbevan.www.meishu.model.response.MyJobModel
import com.belbevan.www.meishu.model.response.MyWordDetailsModel
import com.belbevan.www.meishu.model.response.OrderDetailsModel
import com.belbevan.www.meishu.model.response.OrderListModel
import com.belbevan.www.meishu.model.response.PreOrderModel
import com.belbevan.www.meishu.model.response.SaveOrderModel
import com.belbevan.www.meishu.model.response.SingleValueModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from the annotations, so any method whose parameter
 * annotations conflict with its HTTP annotations fails when Retrofit validates it. Returning
 * Observable needs an RxJava call adapter registered on the Retrofit instance. No request is sent
 * until the Observable is subscribed.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("/app/api/user/login")
    fun loginByPsw(
            @Field("mobile") mobile: String,
            @Field("password") password: String
    ): Observable<ResultModel<User>>

    /**
     * Checks an SMS code for a mobile number with a GET, so the mobile and code travel in the
     * query string rather than a body. The result is a SingleValueModel, meaning the server
     * returns one value, not a user object.
     */
    @GET("/app/api/user/check_code")
    fun verifyCode(
            @Query("mobile") mobile: String,
            @Query("code") code: String
    ): Observable<ResultModel<SingleValueModel>>

    /**
     * Checks the code sent for a password reset. The path has no leading slash, so Retrofit
     * resolves it against the base URL's path instead of the host root. The two resolve to the
     * same URL only when the base URL has no path segment.
     */
    @GET("app/api/user/check_pwd_code")
    fun forgotPwd(
            @Query("mobile") mobile: String,
            @Query("code") code: String
    ): Observable<ResultModel<SingleValueModel>>

    /**
     * Logs in with an SMS code instead of a password, using the same mobile and code query pair as
     * verifyCode. The result is a SingleValueModel rather than a User, so the profile has to be
     * fetched separately, for example with getUserInfo.
     */
    @GET("/app/api/user/checkCodeLogin")
    fun verifyLoginCode(
            @Query("mobile") mobile: String,
            @Query("code") code: String
    ): Observable<ResultModel<SingleValueModel>>

    /**
     * Third-party login keyed by unionid. The type string is sent unchanged, so its allowed values
     * are set by the server, not by this interface.
     */
    @FormUrlEncoded
    @POST("/app/api/user/third_login")
    fun thirdLogin(
            @Field("unionid") unionid: String,
            @Field("type") type: String
    ):Observable<ResultModel<User>>


    /**
     * Checks an SMS code during third-party login. This endpoint names the number field phone, not
     * mobile, so each caller must use the parameter name that matches its own endpoint.
     */
    @FormUrlEncoded
    @POST("/app/api/user/thirdLoginCheckCode")
    fun thirdLoginCheckCode(
            @Field("phone") phone: String,
            @Field("code") code: String,
            @Field("type") type: String
    ):Observable<ResultModel<SingleValueModel>>


    /**
     * Links a unionid to a phone number for the given login type. The data is typed as Any, so
     * callers can only read the ResultModel envelope and not a parsed payload.
     */
    @FormUrlEncoded
    @POST("/app/api/user/thirdLoginCode")
    fun thirdLoginCode(
            @Field("unionid") unionid: String,
            @Field("phone") phone: String,
            @Field("type") type: String
    ):Observable<ResultModel<Any>>

    /**
     * Resets a password with a PUT whose body is form-encoded, carrying mobile, the new password
     * and a rowguid together. The response payload is untyped.
     */
    @FormUrlEncoded
    @PUT("/app/api/user/forgetPwd")
    fun reSetPassWord(
            @Field("mobile") mobile: String,
            @Field("password") password: String,
            @Field("rowguid") rowguid: String
    ):Observable<ResultModel<Any>>

    /**
     * Asks the server to send a registration code to phone. Nothing comes back except the
     * envelope, and the code is then checked separately, for example with verifyCode.
     */
    @FormUrlEncoded
    @POST("/app/api/user/registerCode")
    fun sendSms(
            @Field("phone") phone: String
    ): Observable<ResultModel<Any>>

    /**
     * Sends the code used in the forgot-password flow, with the same shape as sendSms but a
     * different path.
     */
    @FormUrlEncoded
    @POST("/app/api/user/forgetCode")
    fun forgetCode(
            @Field("phone") phone: String
    ): Observable<ResultModel<Any>>

    @PUT("/app/api/user/register")
    fun register(@Body user: User?, @Query("mobile") mobile: String): Observable<ResultModel<Any>>

    /**
     * Same request shape as register, a User body plus a mobile query, sent to a different path.
     * The null-body rule from register applies here too.
     */
    @PUT("/app/api/user/updateUserInfo")
    fun updateUserInfo(@Body user: User?, @Query("mobile") mobile: String): Observable<ResultModel<Any>>

    /**
     * Fetches the profile by rowguid and parses it as a User. Like forgotPwd, the path is relative
     * to the base URL's path.
     */
    @GET("app/api/user/userInfo")
    fun getUserInfo(@Query("rowguid") rowGuid: String):Observable<ResultModel<User>>


    //首页Banner 接口
    @GET("/app/api/course/branner")
    fun getHomeBanner(): Observable<ResultModel<List<BannerModel>>>

    /**
     * 常规的 类型 首页 数据
     */
    @GET("/app/api/course/course")
    fun getHomeCommonData(@Query("NewHot") state: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("type") type: Int): Observable<ResultModel<List<HomeCourseModel>>>

    /**
     * 首页我的课程
     */
    @GET("/app/api/course/myCourse")
    fun myCourse( @Query("type") type: Int): Observable<ResultModel<List<HomeCourseModel>>>

    /**
     * The GET annotation still applies across the blank line below it. The method takes no
     * parameters and returns the list of study-stage entries.
     */
    @GET("/app/api/user/studyLevel")

    fun getStageDic():Observable<ResultModel<List<JieduanModel>>>

    /**
     * Sends a user rowguid and a showStageId as two query strings and reads no typed payload from
     * the response.
     */
    @GET("/app/api/user/courseLevel")
    fun courseLevel(@Query("rowguid") rowguid: String,@Query("showStageId") showStageId: String): Observable<ResultModel<Any>>

    /**
     * 获取类型
     */
    @GET("/app/api/course/findType")
    fun findType(): Observable<ResultModel<List<HomeTypeModel>>>

    /**
     * 获取课表 数据
     */
    @GET("/app/api/course/table_user")
    fun getKebiaoInfo(@Query("page") page: Int, @Query("condition") condition: Int, @Query("size") size: Int = 10,
                      @Query("rowguid") rowguid: String = UserManager.getUserId()): Observable<ResultModel<List<HomeKebiaoModel>>>

    /**
     * 获取二维码
     */
    @GET("/app/api/course/twoCode")
    fun getQrCode(@Query("rowguid") rowguid: String): Observable<ResultModel<SingleValueModel>>

    /**
     * 全局搜索
     * courseName---模糊检索课程名称
     */
    @GET("/app/api/course/search")
    fun globalSearch(@Query("courseName") courseName:String): Observable<ResultModel<List<HomeCourseModel>>>

    /**
     * 课程详情
     */
    @GET("/app/api/course/courseDetail")
    fun getHomeMRandomCourse(@Query("RowGuid") rowGuid: String, @Query("userguid") userguid:String): Observable<ResultModel<CourseDetailsModel>>


    /**
     * 首页免费
     */
    @GET("/app/api/course/free")
    fun getHomeMRandomCourse(): Observable<ResultModel<List<HomeCourseModel>>>

    /**
     * 首页付费课程
     */
    @GET("/app/api/course/charge")
    fun getHomeSRandomCourse(): Observable<ResultModel<List<HomeCourseModel>>>

    /**
     * 课程详情----阶段---大阶段
     */
    @GET("/app/api/course/courseStage")
    fun getCourseStageByCourseIdChangQi(@Query("RowGuid") mobile:String): Observable<ResultModel<CourseStageInfoModelChangqi>>

    /**
     * 课程详情----阶段---小阶段
     */
    @GET("/app/api/course/courseStage")
    fun getCourseStageByCourseIdDuanqi(@Query("RowGuid") mobile:String): Observable<ResultModel<CourseStageInfoModelDuanqi>>

    /**
     * 获取课程包类型----RowGuid 课程ID
     */
    @GET("/app/api/course/coursePackage")
    fun coursePackage(@Query("RowGuid") RowGuid:String,@Query("userGuid") userGuid:String): Observable<ResultModel<List<CoursePackageBuyModel>>>


    /**
     * selectByCourseInfo----课程详情预处理（返回课程默认地址等课程信息）
     */

    @GET("/app/api/course/selectByCourseInfo")
    fun selectByCourseInfo(@Query("courseguid") courseguid:String): Observable<ResultModel<PreOrderModel>>

    /**
     * selectByCourseInfo----课程详情预处理（返回课程默认地址等课程信息）
     */

    @GET("/app/api/course/selectByCourseInfo")
    fun selectByCourseInfo(@Query("courseguid") courseguid:String,@Query("packageguid") packageguid:String): Observable<ResultModel<PreOrderModel>>

    /**
     * 我的订单----状态---表头
     */
    @GET("/app/api/course/myOrder")
    fun myOrder():Observable<ResultModel<List<OrderListModel>>>

    /**
     * ----订单预处理
     */
    @FormUrlEncoded
    @POST("/app/api/course/saveOrder")
    fun saveOrder(@Field("tCourseGuid") tCourseGuid:String,
                  @Field("tClassPackageGuid") tClassPackageGuid:String,
                  @Field("pay_type") pay_type:String):
            Observable<ResultModel<SaveOrderModel>>

    /**
     * ----订单支付
     * 二次订单支付
     */
    @FormUrlEncoded
    @POST("/app/api/course/secondOrderPay")
    fun secondOrderPay(@Field("out_order_no") tCourseGuid:String):
            Observable<ResultModel<SaveOrderModel>>

    /**
     * ----查询订单详情数据
     */
    @GET("/app/api/course/findOrderDetail")
    fun findOrderDetail(@Query("orderNo") orderNo:String):
            Observable<ResultModel<OrderDetailsModel>>

    /**
     * ----修改地址
     */
    @FormUrlEncoded
    @POST("/app/api/course/editAddress")
    fun editAddress(@Field("people_username") people_username:String,
                  @Field("mobile") mobile:String,
                  @Field("address_detail") address_detail:String,
                  @Field("province_dic") province_dic:String,
                  @Field("city_dic") city_dic:String,
                  @Field("area_dic") area_dic:String):
            Observable<ResultModel<Any>>

    /**
     * ----查看地址
     */
    @GET("/app/api/course/findAddress")
    fun findAddress():Observable<ResultModel<AddressInfoModel>>

    /**
     * 查询我的课包详情
     */
    @GET("/app/api/course/findMyClassWork")
    fun findMyClassWork(@Query("classguid") courseguid:String):Observable<ResultModel<List<MyJobModel>>>

    /**
     * 我的课包（个别）进入 课程详情、隐藏课程 “点击后进入”
     */
    @FormUrlEncoded
    @POST("/app/api/course/goClass")
    fun goClass( @Field("courseguid") courseguid:String, @Field("packagguid") packagguid:String,@Field("week")week:String ):Observable<ResultModel<Any>>

    /**
     * 我的课包列表
     */
    @GET("/app/api/course/findMyCoursePackage")
    fun findMyCoursePackage(@Query("courseguid") courseguid:String):Observable<ResultModel<List<CoursePackageModel>>>

    /**
     * 查询课包详情信息(网址)
     */
    @GET("/app/api/course/findClassLink")
    fun findClassLink(@Query("rowguid") courseguid:String):Observable<ResultModel<List<ClassLinkModel>>>

    /**
     * 查询课包详情信息(作业)
     */
    @GET("/app/api/course/findClassImage")
    fun findClassImage(@Query("class_rowguid") courseguid:String):Observable<ResultModel<ClassImageModel>>

    /**
     * 我的作业列表
     */
    @GET("/app/api/course/findMyWork")
    fun findMyWorkAll():Observable<ResultModel<List<MyJobModel>>>

    /**
     * 我的作业列表（单作品列表）
     */
    @GET("/app/api/course/findMyWork")
    fun findMyWorkAll(@Query("courseguid") courseguid:String):Observable<ResultModel<List<MyJobModel>>>

    /**
     * 我的作业详情
     */
    @GET("/app/api/course/findWorkDetail")
    fun findWorkDetail(@Query("rowguid") courseguid:String):Observable<ResultModel<MyWordDetailsModel>>

    /**
     * 增加我的作业接口
     */
    @FormUrlEncoded
    @POST("/app/api/course/uploadWork")
    fun uploadWork( @Field("class_rowguid") class_rowguid:String,
                    @Field("course_rowguid") course_rowguid:String,
                    @Field("link_rowguid") link_rowguid:String,
                    @Field("work_url") work_url:String):Observable<ResultModel<Any>>

    /**
     * 获取视频播放链接
     */
    @GET("/app/api/admin/aliyunVideoPlayUrl")
    fun getAliyunVodPayUrl(@Query("videoId") videoId:String):Observable<ResultModel<String>>

    /**
     * 获取免费课程
     */
    @GET("/app/api/course/getFreeCourse")
    fun getFreeCourse(@Query("courseguid") courseguid:String):Observable<ResultModel<Any>>

    /**
     * 观看视频 已经观看
     */
    @FormUrlEncoded
    @POST("/app/api/course/studyVideo")
    fun studyVideo(@Field("rowguid") courseguid:String):Observable<ResultModel<Any>>
    /**
     * 课程取消订单
     */
    @GET("/app/api/course/cancelOrder")
    fun cancelOrder(@Query("orderNo") courseguid:String):Observable<ResultModel<Any>>


}
