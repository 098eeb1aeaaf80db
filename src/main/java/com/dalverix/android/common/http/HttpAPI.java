/*
 * Declares every HTTP request as a Retrofit method returning a Call; nothing is sent until the
 * caller executes or enqueues it. Methods without @Url resolve their annotation path against the
 * client's base URL, while @Url methods take the whole address from the caller. For the
 * @FuckServer methods the annotation value is the reply key whose content the declared return type
 * receives, so value and type must change together. Member calls need the access token of a
 * UserBean reply, sent as "bearer " plus the token in the Authorization header.
 */
package com.dalverix.android.common.http;

import com.dalverix.android.common.businessmodel.db.IpoStockBean;
import com.dalverix.android.common.businessmodel.http.entity.AppQuitLoginEntity;
import com.dalverix.android.common.businessmodel.http.entity.AppRegisterEntity;
import com.dalverix.android.common.businessmodel.http.entity.BaseEntity;
import com.dalverix.android.common.businessmodel.http.entity.BestServerEntity;
import com.dalverix.android.common.businessmodel.http.entity.CapitalAdjustmentEntity;
import com.dalverix.android.common.businessmodel.http.entity.FinanceCycleEntity;
import com.dalverix.android.common.businessmodel.http.entity.FuturesEntity;
import com.dalverix.android.common.businessmodel.http.entity.GetNewStockYiShangShiEntity;
import com.dalverix.android.common.businessmodel.http.entity.GetServerMychooseEntity;
import com.dalverix.android.common.businessmodel.http.entity.MainContractEntity;
import com.dalverix.android.common.businessmodel.http.entity.MychooseSyncServerEntity;
import com.dalverix.android.common.businessmodel.http.entity.NewsLiveEntity;
import com.dalverix.android.common.businessmodel.http.entity.OptionAEntity;
import com.dalverix.android.common.businessmodel.http.entity.OptionCommodityEntity;
import com.dalverix.android.common.businessmodel.http.entity.OptionEntity;
import com.dalverix.android.common.businessmodel.http.entity.PassWordValidateEntity;
import com.dalverix.android.common.businessmodel.http.entity.PasswordEntity;
import com.dalverix.android.common.businessmodel.http.entity.PlateEntity;
import com.dalverix.android.common.businessmodel.http.entity.SecuritiesMarketEntity;
import com.dalverix.android.common.businessmodel.http.entity.ServerListEntity;
import com.dalverix.android.common.businessmodel.http.entity.StockEntity;
import com.dalverix.android.common.businessmodel.http.entity.StockOptionEntity;
import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.businessmodel.http.entity.SysDictEntity;
import com.dalverix.android.common.businessmodel.http.entity.ThirdBindEntity;
import com.dalverix.android.common.businessmodel.http.entity.TradeIpEntity;
import com.dalverix.android.common.businessmodel.http.entity.TuiSongModifySwitchStateEntity;
import com.dalverix.android.common.businessmodel.http.entity.TuiSongSendTokenEntity;
import com.dalverix.android.common.businessmodel.http.entity.UpperTickEntity;
import com.dalverix.android.common.businessmodel.http.entity.VoiceQuestionEntity;
import com.dalverix.android.common.businessmodel.http.entity.VoiceTokenEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetMainTotalListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetPlateStockListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetScopeZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.entity.stockmarket.GetZhangfuListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BannerBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.CaptchaImageBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetBaseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetCapitalAdjustmentBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetFuturesBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetMainContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetOptionCommodityBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetPlateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetServerMychooseBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetStockOptionContractBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetSysDictBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetTradePlateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GetUpperTickBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.GroupCommodityBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.NewsCollectionBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.PersonBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.RecommendBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.SchoolBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.SecuritiesMarketBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockOptionABean;
import com.dalverix.android.common.businessmodel.http.jsonbean.StockPickConditionBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetSwitchStateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongModifySwitchStateBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.UserSubscribeBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsRsp;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetMainTotalList;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetNewStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetPlateStockListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetScopeZhangfuListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.GetZhangfuListBean;
import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.StockMarketGetPlateBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's HTTP calls, one method each (Retrofit; the client is built by RetrofitGenerator).
 *
 * Where the calls go:
 * - Relative paths resolve against the mobile background server, Global.gBestIpMobileBackgroundServer
 *   (".../zdtd/"): the old gateway operate/* (marked {@link FuckServer}: the body goes out as the
 *   form field jsonText=&lt;json&gt; and the reply is {"result":true,"&lt;key&gt;":...}).
 * - Every other call takes its full URL (@Url) from the caller: a host from BaseUrl (best-IP
 *   server, live/member server HTTP_HOST_LIVE, push server httpHost_TuiSong, stock-pick server
 *   httpHost_StockPick, trade calendar HTTPHOST_TRADECALENDAR, voice server
 *   HTTP_DA_HELPER_VOICE_ADDR) or Constant.IpoBaseUrl, joined to a BaseUrl path constant. These
 *   servers answer plain JSON, mostly {"code":0,"msg":"...","data":...} (BaseBean).
 *
 * Every path is stated in BaseUrl; none had to be chosen here. What is chosen here, because no
 * caller names it: the HTTP verb of each call, and these parameter names:
 * - auth/oauth/token (form fields): username, password, scope, grant_type, type, code, refresh_token
 * - notification/mobile/captchaImage: randomStr; notification/mobile/sendSmsCode: areaCode, mobile,
 *   type, randomStr, code
 * - live/sysAppUser/unboundSocialAccount: openid, socialType; live/sysAppUser/modifyNickName: nickname
 * - news/sysAppNews/getCollectStatus: newId; news/sysAppNews/getDynamicNewsCollecWithPage: current, size;
 *   news/sysAppNews/getDynamicNewsWithAppClientWithPage: columnId, current, size
 * - news/sysEduInstructor/getInstructorWithPage: type, current, size
 * - news/sysEduCourse/recordCourseShareTimes: courseId, userId;
 *   news/sysEduSection/recordSectionShareTimes: sectionId, userId
 * - live/userSelect/deleteGroupCommodityByUidAndGid: groupId
 * - news/sysNews/getNewsByApp: type, startTime, endTime, dateType, current, size
 * - operate/*_ckt (session of the old member login): token
 * - operate/sendmail/nocheck (multipart): phone (query); parts appType, mobile, content, file0..n
 * - broadcast/* (voice server): header token; broadcast/getChatList: deviceNo
 * - market-subscribe/subscribe/getSubscribeInfoByDeviceNo and ...deleteAllMarketSubscribeByDeviceNo:
 *   deviceNo, state; notification/sysNotify/getUserNotifySwitchByDeviceNo: deviceNo;
 *   notification/sysNotify/updateUserNotifySwitchByDeviceNo: userId
 * - member calls: header Authorization "bearer &lt;access token&gt;"
 */
public interface HttpAPI {

    // ---------------------------------------------------------------- servers and reference data

    /**
     * 当前最佳服务器: data maps feed names (FutureMarket, FutureTrade, Message, MobileBackgroundServer,
     * ...) to "host:port" (the background server to a URL).
     */
    @GET
    Call<BaseBean<BestServerEntity>> requestBestServer(@Url String url);

    /**
     * 服务器列表: every node of every feed, for failover.
     */
    @GET
    Call<BaseBean<List<ServerListEntity>>> requestServerList(@Url String url);

    /**
     * 服务器当前时间, answered as the bare text yyyy-MM-dd HH:mm:ss. A GET: RxJavaHttpApi posts JSON to
     * the same path for other replies.
     */
    @FuckServer(string = true)
    @GET(BaseUrl.SERVICECURRTIME)
    Call<String> getServiceCurrTime();

    /**
     * 融资融券结算周期 (days).
     */
    @POST(BaseUrl.GET_FINANCE_CYCLE)
    Call<BaseBean<List<FinanceCycleEntity>>> requestMarginTerms();

    @FuckServer("sysDict")
    @POST(BaseUrl.GET_SYSDICTDATA)
    Call<List<GetSysDictBean.SysDictBean>> getSysDict(@Body SysDictEntity entity);

    /**
     * getScFutures, getOptionOne and getOptionA all read the "scFutures" key into ScFuturesBean
     * rows, so a field added to that bean is parsed for all three and a renamed key affects all
     * three.
     */
    @FuckServer("scFutures")
    @POST(BaseUrl.GET_FUTURESDATA)
    Call<List<GetFuturesBean.ScFuturesBean>> getScFutures(@Body FuturesEntity entity);

    @FuckServer("scStock")
    @POST(BaseUrl.GET_STOCKDATA)
    Call<List<GetStockBean.ScStockBean>> getScStock(@Body StockEntity entity);

    /**
     * Plate list of the old gateway, a separate source from the stock-pick plate ranking of
     * stockMarketPlate.
     */
    @FuckServer("scPlate")
    @POST(BaseUrl.GET_PLATEDATA)
    Call<List<GetPlateBean.ScPlateBean>> getScPlate(@Body PlateEntity entity);

    /**
     * Reads the "scUpperTick" key into ScUpperTickBean rows; the return type is the bare List,
     * with no result flag left for the caller to check.
     */
    @FuckServer("scUpperTick")
    @POST(BaseUrl.GET_UPPERTICKDATA)
    Call<List<GetUpperTickBean.ScUpperTickBean>> getScUpperTick(@Body UpperTickEntity entity);

    /**
     * Reads the "scTradePlate" key into ScTradePlateBean rows; the request entity is TradeIpEntity
     * and the path GET_TRADEPLATEDATA.
     */
    @FuckServer("scTradePlate")
    @POST(BaseUrl.GET_TRADEPLATEDATA)
    Call<List<GetTradePlateBean.ScTradePlateBean>> getScTradeIp(@Body TradeIpEntity entity);

    /**
     * Main contract rows under "scMainContract"; the return type is the element list itself, so
     * the caller sees no result flag or code.
     */
    @FuckServer("scMainContract")
    @POST(BaseUrl.GET_MAINCONTRACT)
    Call<List<GetMainContractBean.ScMainContractBean>> getScMainContract(@Body MainContractEntity entity);

    /**
     * Capital adjustment rows under "scCapitalAdjustment", read as ScCapitalAdjustmentBean.
     */
    @FuckServer("scCapitalAdjustment")
    @POST(BaseUrl.GET_CAPITALADJUSTMENT)
    Call<List<GetCapitalAdjustmentBean.ScCapitalAdjustmentBean>> getCapitalAdjustment(@Body CapitalAdjustmentEntity entity);

    /**
     * 交易所分组菜单: {"result":true,"data":[{"title":{...},"list":[...]}]}.
     */
    @FuckServer
    @POST(BaseUrl.GET_BLOCK_MENU)
    Call<GetBaseBean> getBlockMenu();

    /**
     * 期权品种 (all option commodities).
     */
    @FuckServer("optionCommodity")
    @POST(BaseUrl.GET_OPTION_ALL)
    Call<List<GetOptionCommodityBean>> getOptionAll(@Body OptionCommodityEntity entity);

    /**
     * 期权合约 of one exchange.
     */
    @FuckServer("scFutures")
    @POST(BaseUrl.GET_OPTION_ONE)
    Call<List<GetFuturesBean.ScFuturesBean>> getOptionOne(@Body OptionEntity entity);

    /**
     * 期权合约 by exchange and code.
     */
    @FuckServer("scFutures")
    @POST(BaseUrl.GET_OPTION_A)
    Call<List<GetFuturesBean.ScFuturesBean>> getOptionA(@Body OptionAEntity entity);

    /**
     * 个股期权合约 of one underlying, paged.
     */
    @FuckServer("scStockOptionContract")
    @POST(BaseUrl.GET_STOCKOPTIONCONTRACT)
    Call<List<GetStockOptionContractBean.ScStockOptionContractBean>> getScStockOptionContract(@Body StockOptionEntity entity);

    /**
     * 个股期权合约 by exchange and code.
     */
    @FuckServer("data")
    @POST(BaseUrl.GET_STOCKOPTION_ONE)
    Call<List<StockOptionABean.DataBean>> getStockOptionA(@Body OptionAEntity entity);

    // ---------------------------------------------------------------- old member login (operate/scuser, watchlist)

    @FuckServer(string = true)
    @POST(BaseUrl.APP_QUIT_LOGIN)
    Call<String> appQuitLogin(@Query("token") String token, @Body AppQuitLoginEntity entity);

    /**
     * Server watchlist of the old member session: the session token goes in the query string
     * beside the JSON body, and the rows come under "scOptionContract" as ScOptionContractBean.
     */
    @FuckServer("scOptionContract")
    @POST(BaseUrl.GET_SERVER_MYCHOOSE)
    Call<List<GetServerMychooseBean.ScOptionContractBean>> getServerMychoose(@Query("token") String token, @Body GetServerMychooseEntity entity);

    /**
     * string = true leaves the reply as raw text, so the caller checks it itself; the session
     * token again goes in the query.
     */
    @FuckServer(string = true)
    @POST(BaseUrl.MYCHOOSE_SYNC_SERVER)
    Call<String> myChooseSyncServer(@Query("token") String token, @Body MychooseSyncServerEntity entity);

    /**
     * 意见反馈 with the zipped logs attached as parts file0, file1, ...
     */
    @FuckServer
    @Multipart
    @POST(BaseUrl.UP_LOG_B)
    Call<BaseEntity> uploadingLog(@Query("phone") String phone,
                                  @Part("appType") RequestBody appType,
                                  @Part("mobile") RequestBody mobile,
                                  @Part("content") RequestBody content,
                                  @Part List<MultipartBody.Part> files);

    // ---------------------------------------------------------------- member account (HTTP_HOST_LIVE)

    @FormUrlEncoded
    @POST
    Call<UserBean> login(@Url String url, @Field("username") String username, @Field("scope") String scope,
                         @Field("grant_type") String grantType, @Field("type") String type,
                         @Field("code") String code, @Field("password") String password);

    /**
     * Password sign-in carrying only grant_type, scope, password and username; the reply is the
     * same UserBean as login, where code 0 means tokens were issued and any other code leaves a
     * reason in msg.
     */
    @FormUrlEncoded
    @POST
    Call<UserBean> passLogin(@Url String url, @Field("grant_type") String grantType, @Field("scope") String scope,
                             @Field("password") String password, @Field("username") String username);

    /**
     * Sign-in with a social account: type is the platform, password the AES-encrypted openid.
     */
    @FormUrlEncoded
    @POST
    Call<UserBean> thirdLogin(@Url String url, @Field("scope") String scope, @Field("grant_type") String grantType,
                              @Field("type") String type, @Field("password") String password,
                              @Field("username") String username);

    /**
     * Sends no Authorization header: the refresh token from an earlier UserBean, sent as a form
     * field, is the only credential, and the reply is a UserBean read the same way as login's.
     */
    @FormUrlEncoded
    @POST
    Call<UserBean> refreshToken(@Url String url, @Field("grant_type") String grantType, @Field("scope") String scope,
                                @Field("refresh_token") String refreshToken);

    /**
     * randomStr is picked by the caller and must be sent unchanged to sendSmsCode together with
     * the typed answer, which ties that answer to this picture.
     */
    @GET
    Call<BaseBean<CaptchaImageBean>> getCaptchaImage(@Url String url, @Query("randomStr") String randomStr);

    /**
     * type "login" or "register"; code is the answer to the picture captcha of randomStr.
     */
    @POST
    Call<BaseBean> sendSmsCode(@Url String url, @Query("areaCode") String areaCode, @Query("mobile") String mobile,
                               @Query("type") String type, @Query("randomStr") String randomStr,
                               @Query("code") String code);

    /**
     * The entity goes as a JSON body, not form fields; success or failure is read from the
     * BaseBean code and msg.
     */
    @POST
    Call<BaseBean> register(@Url String url, @Body AppRegisterEntity entity);

    /**
     * Takes the same entity as bindAccount but sends no Authorization header, so it needs no
     * signed-in member.
     */
    @POST
    Call<BaseBean> thirdBind(@Url String url, @Body ThirdBindEntity entity);

    /**
     * 找回密码, step 1: the phone number and its SMS code (type "findPassword").
     */
    @POST
    Call<BaseBean> passwordValidate(@Url String url, @Body PassWordValidateEntity entity);

    /**
     * 找回密码, step 2: the same phone number and code with the new password.
     */
    @POST
    Call<BaseBean> findPassword(@Url String url, @Body PassWordValidateEntity entity);

    /**
     * setPassword and changePassword share PasswordEntity and the bearer header; only the path in
     * the caller's URL tells them apart, so passing the other BaseUrl constant runs the other
     * operation.
     */
    @POST
    Call<BaseBean> setPassword(@Url String url, @Header("Authorization") String authorization, @Body PasswordEntity entity);

    /**
     * Same shape as setPassword; which entity fields each path reads is decided by the server.
     */
    @POST
    Call<BaseBean> changePassword(@Url String url, @Header("Authorization") String authorization, @Body PasswordEntity entity);

    /**
     * The nickname goes in the query string, which Retrofit URL-encodes, so non-ASCII names travel
     * as percent escapes.
     */
    @POST
    Call<BaseBean> modifyNickname(@Url String url, @Header("Authorization") String authorization, @Query("nickname") String nickname);

    /**
     * No body: the Authorization header alone says which session ends.
     */
    @POST
    Call<BaseBean> logout(@Url String url, @Header("Authorization") String authorization);

    /**
     * Profile of the signed-in member in data, chosen by the bearer token alone.
     */
    @GET
    Call<BaseBean<PersonBean>> userInfo(@Url String url, @Header("Authorization") String authorization);

    /**
     * 行情订阅状态: data.userSubscribeInfoMap, preference key to value ("futureVipFlag": "1", ...).
     */
    @GET
    Call<BaseBean<UserSubscribeBean>> getUserSubscribeInfo(@Header("Authorization") String authorization, @Url String url);

    /**
     * Links a social account to the signed-in member; the header decides which member gets the
     * link.
     */
    @POST
    Call<BaseBean> bindAccount(@Url String url, @Header("Authorization") String authorization, @Body ThirdBindEntity entity);

    /**
     * openid and socialType both go in the query and together pick the single social link to
     * remove.
     */
    @POST
    Call<BaseBean> unbindAccount(@Url String url, @Header("Authorization") String authorization,
                                 @Query("openid") String openid, @Query("socialType") String socialType);

    // ---------------------------------------------------------------- watchlist groups (live/userSelect)

    @GET
    Call<BaseBean<List<GroupCommodityBean>>> getGroupCommodityByUid(@Url String url, @Header("Authorization") String authorization);

    /**
     * body: one group {"groupName","groupCommodities","userId","groupId"}; data: its new group id.
     */
    @POST
    Call<BaseBean<Integer>> addGroupCommodity(@Url String url, @Header("Authorization") String authorization, @Body RequestBody body);

    /**
     * body: a list of groups; data: their new group ids, in the same order.
     */
    @POST
    Call<BaseBean<Integer[]>> addGroupCommodityList(@Url String url, @Header("Authorization") String authorization, @Body RequestBody body);

    /**
     * Rename a group or replace its contracts (body: one group), or move contracts between groups
     * (body: a list of groups).
     */
    @POST
    Call<String> updateGroupCommodity(@Url String url, @Header("Authorization") String authorization, @Body RequestBody body);

    /**
     * Deletes one group: groupId travels as text in the query even though the add calls return ids
     * as Integer, so callers convert it.
     */
    @POST
    Call<BaseBean<Integer>> deleteGroupCommodity(@Url String url, @Header("Authorization") String authorization, @Query("groupId") String groupId);

    /**
     * 名家推荐 contracts.
     */
    @GET
    Call<BaseBean<List<RecommendBean>>> getAllRecommendCommodity(@Url String url);

    // ---------------------------------------------------------------- news, school, banners, shares

    @GET
    Call<BaseBean<List<BannerBean>>> getBannerList(@Url String url);

    /**
     * Paged list of the member's collected news: current is the page and size its length, both
     * sent as strings, e.g. "2" and "20".
     */
    @GET
    Call<BaseBean<NewsCollectionBean>> collectNewsList(@Url String url, @Header("Authorization") String authorization,
                                                       @Query("current") String current, @Query("size") String size);

    /**
     * Public news of one column, paged with current and size like collectNewsList, but with no
     * Authorization header.
     */
    @GET
    Call<BaseBean<NewsCollectionBean>> dynamicNewsList(@Url String url, @Query("columnId") String columnId,
                                                       @Query("current") String current, @Query("size") String size);

    /**
     * data: whether the member has collected the article.
     */
    @GET
    Call<BaseBean<Boolean>> getCollectStatus(@Url String url, @Header("Authorization") String authorization, @Query("newId") String newId);

    /**
     * body {"newId"}.
     */
    @POST
    Call<BaseBean> addCollectNews(@Url String url, @Header("Authorization") String authorization, @Body NewsLiveEntity entity);

    /**
     * body {"newIds":[...]}.
     */
    @POST
    Call<BaseBean> cancelCollectNews(@Url String url, @Header("Authorization") String authorization, @Body NewsLiveEntity entity);

    /**
     * Courses of one type, paged with current and size as strings like the news lists; no header
     * is sent.
     */
    @GET
    Call<BaseBean<SchoolBean>> schoolClassesList(@Url String url, @Query("type") String type,
                                                 @Query("current") String current, @Query("size") String size);

    /**
     * Counts one share of a course by a user; both ids are ints in the query, unlike the string
     * paging values above.
     */
    @POST
    Call<BaseBean> courseShareTimes(@Url String url, @Query("courseId") int courseId, @Query("userId") int userId);

    /**
     * Same as courseShareTimes for a single section.
     */
    @POST
    Call<BaseBean> sectionShareTimes(@Url String url, @Query("sectionId") int sectionId, @Query("userId") int userId);

    /**
     * 财经日历: news of type in [startTime, endTime] for dateType (day, week, month), page current of
     * size entries.
     */
    @GET
    Call<TradeCalendarBean> GET_TRADECALENDAR_NEWS(@Url String url, @Query("type") int type,
                                                   @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                   @Query("dateType") int dateType, @Query("current") int current,
                                                   @Query("size") int size);

    // ---------------------------------------------------------------- stock market pages and screener (httpHost_StockPick)

    /**
     * body {"exchangeNo","delayFlag","seq"}.
     */
    @POST
    Call<StockMarketGetPlateBean> stockMarketPlate(@Url String url, @Body RequestBody body);

    /**
     * The entity's blocks list decides which digit keys GetMainTotalList.DataBean receives; blocks
     * not asked for leave their fields null.
     */
    @POST
    Call<GetMainTotalList> GET_MAIN_TOTAL_LIST_CALL(@Url String url, @Body GetMainTotalListEntity entity);

    /**
     * Rise/fall ranking; the reply is parsed straight into GetZhangfuListBean, with code 200 on
     * success rather than the 0 of BaseBean.
     */
    @POST
    Call<GetZhangfuListBean> GET_ZHANGFU_LIST_BEAN_CALL(@Url String url, @Body GetZhangfuListEntity entity);

    /**
     * Members of one plate; the rows share the fields of the ranking rows but are read into
     * GetPlateStockListBean's own type.
     */
    @POST
    Call<GetPlateStockListBean> GET_PLATE_STOCK_LIST_BEAN_CALL(@Url String url, @Body GetPlateStockListEntity entity);

    /**
     * Ranking over a range, with GetScopeZhangfuListEntity as the body.
     */
    @POST
    Call<GetScopeZhangfuListBean> GET_SCOPE_ZHANGFU_LIST_BEAN_CALL(@Url String url, @Body GetScopeZhangfuListEntity entity);

    /**
     * Sends the same GetScopeZhangfuListEntity body as the range ranking above but parses the
     * reply as GetNewStockListBean rows.
     */
    @POST
    Call<GetNewStockListBean> GET_NEW_STOCK_LIST_BEAN_CALL(@Url String url, @Body GetScopeZhangfuListEntity entity);

    /**
     * 可融券排行.
     */
    @POST
    Call<BaseBean<List<SecuritiesMarketBean>>> canSellRank(@Url String url, @Body SecuritiesMarketEntity entity);

    /**
     * Screener conditions; like the market calls above, the reply type is the bean itself, not
     * wrapped in BaseBean.
     */
    @POST
    Call<StockPickConditionBean> stockPickCondition(@Url String url, @Body StockPickConditionEntity entity);

    /**
     * 新股 (IPO) by status ("A": open for subscription).
     */
    @POST
    Call<BaseBean<List<IpoStockBean>>> getIpoStock(@Url String url, @Body GetNewStockYiShangShiEntity entity);

    // ---------------------------------------------------------------- voice assistant (HTTP_DA_HELPER_VOICE_ADDR)

    /**
     * data: the token, a string.
     */
    @POST
    Call<BaseBean> getVoiceToken(@Url String url, @Body VoiceTokenEntity entity);

    /**
     * The URL carries the flag: "0" question tips, "1" help tips.
     */
    @GET
    Call<BaseBean<VoiceTipsRsp>> getVoiceTips(@Url String url, @Header("token") String token);

    /**
     * The token header is the string getVoiceToken returned in data; the reply's data is one
     * answer message whose classification tells whether a contract was recognised, and with "M"
     * its exchangeNo, code and marketType say what to show.
     */
    @POST
    Call<BaseBean<VoiceCommInfoBean>> sendVoiceQuestion(@Url String url, @Body VoiceQuestionEntity entity, @Header("token") String token);

    /**
     * Same call as sendVoiceQuestion, the reply left as it is (the tester shows the raw JSON).
     */
    @POST
    Call<ResponseBody> sendVoiceQuestionString(@Url String url, @Body VoiceQuestionEntity entity, @Header("token") String token);

    /**
     * Saved conversation of deviceNo as a list of VoiceCommInfoBean messages, in the order the
     * server sends them; the transient client fields start at their defaults on each parsed
     * message.
     */
    @GET
    Call<BaseBean<List<VoiceCommInfoBean>>> getVoiceHistory(@Url String url, @Header("token") String token, @Query("deviceNo") String deviceNo);

    /**
     * Posts one message object back to the saved history, using the same bean type the replies
     * use, with the voice token in its own header rather than Authorization.
     */
    @POST
    Call<BaseBean> sendVoiceAnswer(@Url String url, @Header("token") String token, @Body VoiceCommInfoBean bean);

    // ---------------------------------------------------------------- price alerts and push switches (httpHost_TuiSong)

    /**
     * Registers this device's push token; data: the push user id.
     */
    @POST
    Call<BaseBean<Integer>> tuiSongSendToken(@Url String url, @Body TuiSongSendTokenEntity entity);

    /**
     * The alerts of the device; state "0" pending, "1" triggered.
     */
    @GET
    Call<TuiSongGetWarnList> tuiSongGetWarnList(@Url String url, @Query("deviceNo") String deviceNo, @Query("state") String state);

    /**
     * Sets alerts of the device in one go; body {"deviceNo", "subscribes":[...]}; the reply lists them
     * with their subscribeIds.
     */
    @POST
    Call<TuiSongGetWarnList> tuiSongPutWarnList(@Url String url, @Body RequestBody body);

    /**
     * body {"subscribeIds":[...]}.
     */
    @POST
    Call<BaseBean> tuiSongDeleteWarnList(@Url String url, @Body RequestBody body);

    /**
     * Clears every alert of the device in one state, "0" pending or "1" triggered as for
     * tuiSongGetWarnList, without listing their ids.
     */
    @POST
    Call<BaseBean> tuiSongDeleteAllWarnList(@Url String url, @Query("deviceNo") String deviceNo, @Query("state") String state);

    /**
     * Reads the device's push switches by deviceNo alone, with no user id; changes go out through
     * tuiSongModifySwitchState below, which needs the push user id.
     */
    @GET
    Call<TuiSongGetSwitchStateBean> tuiSongGetSwitchState(@Url String url, @Query("deviceNo") String deviceNo);

    /**
     * userId is the push user id that tuiSongSendToken returned in data, so that registration has
     * to succeed first; code 0 in the reply means the change was made.
     */
    @POST
    Call<TuiSongModifySwitchStateBean> tuiSongModifySwitchState(@Url String url, @Query("userId") int userId,
                                                                @Body TuiSongModifySwitchStateEntity entity);
}
