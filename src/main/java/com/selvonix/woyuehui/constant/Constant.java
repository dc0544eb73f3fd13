/*
 * Holds the shared static values used across the app. It has request codes in 100–124 and result
 * codes in 200–213 for activity results, plus string tags and type names. It also has REST path
 * fragments, sort keys, tab labels and fixed hosts. Many paths come in Q/H pairs that wrap an ID,
 * e.g. COLECTBADYQ + 42 + COLECTBADYH gives "/hotels/42/vote". Fields without final can be
 * reassigned anywhere, and every reader sees the new value because they are static.
 */
package com.selvonix.woyuehui.constant;

public class Constant {
    //请求码
    public static final int LOGINTOREGISTERREQUESTCODE = 100;//登陆跳转注册
    public static final int LOGINTOFINDPASSREQUESTCODE = 101;//登陆跳转找回密码
    public static final int REGISTERSAOMIAOREQUESTCODE = 102;//注册--》扫码页面
    public static final int NORMALMSGMODIFYREQUESTCDE = 103;//常用乘机人修改
    public static final int NORMALMSGADDREQUESTCDE = 104;//常用乘机人添加
    /**
     * Each request code in this block is unique except 116, which MYVALUECOMMENTREQUESTCODE at the
     * end of the class reuses.
     */
    public static final int INDEXTOLOGINREQUSTCODE = 105;
    public static final int KFSERVICEREQUESTCODE = 106;
    public static final int ORDEERDETAILSPHONENUMBERREQUESTCODE = 107;
    public static final int WRITEACTIVITYTOCALLPHONEACTIVITYREQUESTCODE = 108;
    public static final int WRITETONORMALMSGREQUESTCODE = 109;
    public static final int EDITPERSONINFOTONICKNAMEREQUESTCODE = 110;
    public static final int EDITPERSONINFOTOEMAILREQUESTCODE = 111;
    public static final int EDITPERSONINFOTOPROFESSORREQUESTCODE = 112;
    public static final int EDITPERSONINFOTOIDCARDREQUESTCODE = 113;
    public static final int INDEXTEMPTOTIME1ACTIVITYREQUESTCODE = 114;
    public static final int INDEXJJTOTIME1ACTIVITYREQUESTCODE = 115;
    public static final int SearchActToMo = 116;
    public static final int HOTELDETAILTOCALENDERACTIVITYREQUESTCODE = 117;
    public static final int HOTELDETAILTOTIME1ACTIVITYREQUESTCODE = 118;
    public static final int INDEXTOCALENDERACTIVITYREQUESTCODE = 119;
    public static final int INDEXTOLOCAREQUESTCODE = 120;
    public static final int LOGINTOTHIRDREQUESTCODE = 121;
    public static final int LCSERVICEREQUESTCODE = 122;
    public static final int CPSERVICEREQUESTCODE = 123;
    public static final int specialFragmentToLoca = 124;
    //返回码
    public static final int TIME1TOINDEXTRESULTCODE = 204;
    public static final int TIME1TOTEMPINDEXTRESULTCODE = 205;
    public static final int TIME1TOJJINDEXTRESULTCODE = 206;
    public static final int TIME1TOHOTELDETAILSRESULTCODE = 207;
    /**
     * Despite the REQUESTCODE suffix, these two sit in the result-code block with values 208 and
     * 209.
     */
    public static final int CALENDERACTIVITYTOHOTELDETAILREQUESTCODE = 208;
    public static final int CALENDERACTIVITYTOINDEXREQUESTCODE = 209;
    public static final int LOCATOINDEXRESULTCODE1 = 210;
    public static final int LOCATOINDEXRESULTCODE2 = 211;
    public static final int THIRDREGISTERTOLOGINRESULTCODE = 212;
    public static final int LOCATOINDEXRESULTCODE3 = 213;
    /**
     * Same value as TIME1TOHOTELDETAILSRESULTCODE, so a handler can tell them apart only by the
     * request code it started with.
     */
    public static final int MoToSearchAct = 207;
    public static final int REGISTERTOLOGINRESULTCODE = 200;
    public static final int FINDPASSTOLOGINRESULTCODE = 201;
    public static final int LOGINTOINDEXRESULTCODE = 202;
    public static final int CALLPHONENUMACTIVITYTOWRITEACTIVITYRESULTCODE = 203;
    /**
     * Same value as TIME1TOINDEXTRESULTCODE above.
     */
    public static final int NORMALMSGTOWRITEACTIVITYRESULTCODE = 204;
    //TAG
    public static final String LOGINTOINDEXTAG = "LOGINTOINDEXTAG";
    public static final String MSGTOINDEXTAG = "MSGTOINDEXTAG";
    public static final String WEIXINYAJINPAYTAG = "WEIXINYAJINPAYTAG";
    public static final String WEIXINORDERPAYTAG = "WEIXINORDERPAYTAG";
    public static final String JIGUANGSELFCONTENT = "JIGUANGSELFCONTENT";
    public static final String JIGUANGSELFCONTENTINTOINDEX = "JIGUANGSELFCONTENTINTOINDEX";
    public static final String UPDATEPERSONTOEDITTAG = "UPDATEPERSONTOEDITTAG";
    public static final String UPDATEPERSONTOSYSTEM = "UPDATEPERSONTOSYSTEM";
    public static final String UPDATEPERSONNICKNAMETAG = "UPDATEPERSONNICKNAMETAG";
    public static final String UPDATEPERSONEMAILTAG = "UPDATEPERSONEMAILTAG";
    public static final String UPDATENORMALMSGTAG = "UPDATENORMALMSGTAG";
    public static final String TOINDEXUPDATEPERSONTAG = "TOINDEXUPDATEPERSONTAG";
    public static final String ORDERPATCANCEL = "ORDERPATCANCEL";
    /**
     * Holds user-facing text identical to LOGOUTSTR, so comparing a string against either matches
     * both.
     */
    public static final String USERNOTLOGINTAG = "登录超时，请重新登录";
    //TYPE
    public static final String TYPE_REGISTER = "register";
    /**
     * Same value as TYPE_REGISTER, so the two types cannot be told apart by string comparison.
     */
    public static final String TYPE_THIRDREGISTER = "register";
    public static final String LOGOUTSTR = "登录超时，请重新登录";

    /**
     * Not final, so assignments anywhere change the value for all readers.
     */
    public static String INDEXTOLOGINTYPE = "INDEXTOLOGINTYPE";

    //大首页
    public static final String INDEXIMGREQUESTPATH = "/banners";//app首页banner接口；
    public static final String QDHOTELBODY = "/bidding_hotels";//获取可竞价的酒店列表；

    public static final String JINJIABODY = "/hotels/bid";//竞价；

    public static final String GETPERSONINFOBODY = "/user";//获取个人用户信息接口；
    public static final String UPINFOBODY = "/user";//user
    /**
     * Non-final, unlike the paths around it.
     */
    public static String MYCOLECTEDBODY = "/user/voted_hotels";//我的收藏；整个收藏功能的主体接字和个人中心一样；
    public static final String SYSTEMMSGBODY = "/user/notifications";//系统消息接口；
    /**
     * The trailing slash expects an ID to be appended, e.g. "/notifications/" + 7 gives
     * "/notifications/7".
     */
    public static final String MSGDELETBODY = "/notifications/";//删除系统消息。
    public static final String MYVALUEBODY = "/user/reviews";//我的评价接口；

    public static final String BASEPATH2 = "http://www.vendor.example";
    public static final String AVATARBODY = "/images";//用户头像选择；
    public static final String FEEDBACKBODY = "/feedback";//意见反馈；
    public static final String REGISTERURL = "https://api.app.example/register";
    public static final String COMMITHOTELINFO = "/api/intention_collect";//酒店信息提交；
    public static final String GETGUIDEBODY = "/user_guide";//获取用户引导信息；
    /**
     * Pairs with GETCAPTUREHBODY around a hotel ID, e.g. "/hotels/" + 5 + "/capture".
     */
    public static final String GETCAPTUREQBODY = "/hotels/";
    public static final String GETCAPTUREHBODY = "/capture";//获取专属信息；
    public static final String PROBLEMBODY = "/faqs";//常见问题；
    /**
     * The ID and then SHARETYPEURL plus a type follow, e.g. an ID of 9 gives a URL ending in
     * "?id=9&type=" and the type.
     */
    public static final String SHAREBASEURL = "http://m.hotelapp.example/share/hotel_details?id=";
    public static final String SHARETYPEURL = "&type=";


    public static final String BASE_URL = "https://api.hotelapp.example";
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String ALIPAY_APPID2 = "YOUR_ALIPAY_APP_ID_2";

    /**
     * Ends with "?", so query parameters are appended directly after it.
     */
    public static String SEARCHBODY = "/hotels/search?";//传参列表字符和比价接口传参五个字符一样；
    public static String LOGINBODY = "/oauth/token";
    public static final String ROOMTYPEBODY = "/room_types";//底价接口；
    /**
     * Wraps a hotel ID with COLECTBADYH, giving "/hotels/42/vote" for ID 42.
     */
    public static String COLECTBADYQ = "/hotels/";
    public static String COLECTBADYH = "/vote";
    public static final String LOGOUTBODY = "/logout";//用户退出登录；
    public static final String THIRDLOGINBODY = "/oauth/login";//第三方登录主体；
    public static final String THIRDREGISTERBADY = "/oauth/register";//第三方注册主体；
    public static final String UPJPUSHBODY = "/user/jpush";

    //佣金提现
    public static final String YAJININBODY = "/cash/prepay";//佣金转入接口；
    /**
     * Same path as SMSCODEBODY below.
     */
    public static final String YAJINOUTCODEBODY = "/sms/verify-code";//佣金转出验证码；
    public static final String YAJINOUTBODY = "/cash/refund";//提现；
    public static final String SELECTNORMALMSGBODY = "/passenger";//选择乘机人；
    public static final String TOORDERNUMBODY = "/purchase_orders";//创建订单
    /**
     * With an order ID in between, ORDERPRICEQBODY + 3 + ORDERPRICEHBODY gives
     * "/purchase_orders/3/refund". The WOCHUJIAORDER pair gives "/purchase_orders/3/bidding".
     */
    public static final String ORDERPRICEQBODY = "/purchase_orders/";//查看订单
    public static final String ORDERPRICEHBODY = "/refund";//订单退款
    public static final String WOCHUJIAORDERQBODY = "/purchase_orders/";//我出价订单查看
    public static final String WOCHUJIAORDERHBODY = "/bidding";//我出价订单退款
    public static String WRITEBODY = "/offers";//意见反馈发送接口；
    /**
     * ORDERVALUEBODYQ + 3 + ORDERVALUEBODYH gives "/purchase_orders/3/reviews".
     */
    public static final String ORDERVALUEBODYQ = "/purchase_orders/";//单个订单评价读取；
    public static final String ORDERVALUEBODYH = "/reviews";//订单评价提交
    public static final String RECOMMENDBODY = "/hotels/recommend_hotel_list";//开始推荐列表获取；
    public static String SMSCODEBODY = "/sms/verify-code";
    public static String REGISTERBADY = "/register";
    /**
     * RECOMMENTQBODY + 8 + RECOMMENTHBODY gives "/reviews/8/comments".
     */
    public static final String RECOMMENTQBODY = "/reviews/";//推荐评价查看；
    public static final String RECOMMENTHBODY = "/comments";
    public static final String ORDERPAYRESLUTBODY = "/alipay/query";
    public static final String UPWEIXINPAYSTATUSBODY = "/wxpay/query";
    public static final String PREPAYBODY = "/prepay_order";//支付；
    public static final String CHECKACTIVELASTBODY = "/hotels/";//查看当前所有激活状态；//全日房、争点房
    public static final String CHECKACTIVELATERBODY = "/offers";//查看当前所有激活状态；//我出价
    //数据排序或者过度字符串；
    public static final String SEARCHTYPE_WHOLEROOM = "全日房";
    public static final String SEARCHTYPE_TEMPROOM = "钟点房";
    public static final String SEARCHTYPE_WOCHUJIAROOM = "竞价房";
    public static final String SHOP = "购物";
    public static final String FOODS = "美食";
    public static final String HOTEL = "酒店";
    public static final String STATE = "景点";
    public static final String REGNEXT = "下一步";
    /**
     * Sort-field names, combined with SEARCH_ASC or SEARCH_DESC for direction. None are final.
     */
    public static String SEARCH_DISTANCE = "distance";
    public static String SEARCH_PRICE = "price";
    public static String SEARCH_EVALUE = "star";

    public static String SEARCH_ASC = "asc";
    public static String SEARCH_DESC = "desc";

    /**
     * Starts with "?", so it is appended to a path, e.g. MYORDERBODY + ORDERNOTPAYBODY gives
     * "/purchase_orders?status=unpaid".
     */
    public static final String ORDERNOTPAYBODY = "?status=unpaid";
    public static final String MODIFYPASSWORDBODY = "/user/password";
    public static final String FINDPASSOKURL = "/reset_password";

    public static final String ORDERNOTROOMINBODY = "?status=paid";
    public static final String MYORDERBODY = "/purchase_orders";//我的订单界面接口；
    public static final String WAITVALUEBODY = "?status=uncommented";

    /**
     * Three tab labels. Both the array reference and its elements can be changed at runtime.
     */
    public static String buttonFragmentsTabs[] = {"全日房", "钟点房", "我出价"};

    /**
     * The trailing slash lets an object key be appended directly.
     */
    public static final String ALIYUN_OSS = "http://oss-bucket.example/";
    public static final String HOTELMODIFYBODY = "/hotels/";//我发布的钟点房进行酒店代充；
    public static final String HOTELVALUEHBODY = "/reviews";
    public static final String HOTELVALUEQBODY = "/hotels/";
    /**
     * Value 116 is also held by SearchActToMo above.
     */
    public static final int MYVALUECOMMENTREQUESTCODE = 116;
}
