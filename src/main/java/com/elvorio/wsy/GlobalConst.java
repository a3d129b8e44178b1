/*
 * Holds app-wide constants: storage paths, server endpoint URLs, broadcast action names, intent
 * and preference keys, image size codes, and the codes and JSON keys used to read server replies.
 * Endpoint URLs are built by joining a base address, a service prefix and a method name, so
 * changing SERVER_ADDR moves every API_ endpoint at once. The class keeps no state beyond these
 * static finals. Other classes read them; for example, AboutUsActivity passes WEB_LOAD_URL and the
 * WEB_IF_ flags as intent extras and compares the reply's result field against RESULT_OK.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * @Description 全局的常量类
 */
public class GlobalConst {
    /**
     * Computed once, when GlobalConst is first initialised, from the external storage root.
     * Because it comes from a method call, it and every path built on it are runtime values, not
     * compile-time constants.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * The leading dot makes the cache directory a hidden one under the storage root. DIR_TEMP ends
     * with "/" so a file name can be appended directly.
     */
    public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
    public static final String DIR_TEMP = CACHE_DIR + "/temp/";

    /**
     * SERVER_ADDR and YACHATMANAGE_VERSION each end with "/", so SERVER_RESOURCE and SERVER_API
     * also end with "/". A method name then appends with no separator; for example, SERVER_API +
     * "getUserInfo" yields base + prefix + "clientAPI/getUserInfo". These are constant
     * expressions, so their values are inlined into the classes that use them, and callers must be
     * recompiled to see a change.
     */
    public static final String SERVER_ADDR = "https://app.shop.example/",
            YACHATMANAGE_VERSION = "YAChatManage/",
            SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/",
            SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";

    /**
     * Every API_ constant below follows the same SERVER_API + method-name pattern and is likewise
     * a compile-time constant.
     */
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API
            + "getMemberByPhone"; // 根据电话号搜索用户
    public static final String API_JIA_HAOYOU = SERVER_API
            + "requestAddMsgFriend"; // 发送添加好友请求
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API
            + "requestMsgFriendList"; // 查看 添加好友申请
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API
            + "permitAddMsgFriend"; // 同意添加好友请求
    public static final String API_SHANCHU_PENGYOU = SERVER_API
            + "removeMyMsgFriend"; // 删除好友
    public static final String API_BEIZHU_SHEZHI = SERVER_API
            + "setMsgFriendComment"; // 设置好友备注名
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API
            + "setPhoneHidden"; // 隐藏我的手机号
    /**
     * The endpoints from here down are plain method names on the same service prefix; none adds
     * query parameters, so callers supply arguments in the request body or query themselves.
     */
    public static final String API_HAOYOUQUN_CHUANGJIAN= SERVER_API
            + "makeMsgGroup"; // 创建好友群
    public static final String API_TUANDUI_QUN_SHANCHU= SERVER_API
            + "deleteGroupContact"; // 删除分组群
    public static final String API_TUANDUI_QUN_LIEBIAO= SERVER_API
            + "getGroupContactList"; // 团对群列表
    public static final String API_TUANDUI_CHUANGJIAN= SERVER_API
            + "makeGroup"; // 创建团队群
    public static final String API_TUANDUI_LIEBIAO= SERVER_API
            + "getFriendList"; // 分组好友列表
    public static final String API_QUN_LIEBIAO= SERVER_API
            + "getGroupList"; // 聊天群列表
    public static final String API_QUN_CHENGYUAN_LIEBIAO= SERVER_API
            + "getGroupMember"; // 得到群成员列表
    public static final String API_QUN_TUICHU= SERVER_API
            + "outGroup"; // 退出或删除群聊天
    public static final String API_QUN_ZILIAO= SERVER_API
            + "getGroupInfo";//得到群资料
    public static final String API_QUN_MINGCHENG= SERVER_API
            + "setGroupName";//设置群名称
    public static final String API_QUN_GONGGAO= SERVER_API
            + "setGroupNews";//设置群公告
    public static final String API_QUN_JIESAN= SERVER_API
            + "dissolveGroup";//解散群
    public static final String API_QUN_TOUXIANG= SERVER_API
            + "uploadGroupIcon";//上传群头像
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA= SERVER_API
            + "addDelMsgGroupUser";//添加删除好友群成员
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA= SERVER_API
            + "addDelGroupUser";//添加删除团队成员
    public static final String API_USER_TOUXIANG= SERVER_API
            + "uploadUserImage";//上传头像信息
    public static final String API_BUKAN_PENGYOUQUAN= SERVER_API
            + "getMyActionBlackList";//获取不看他人的朋友圈列表
    public static final String API_PENGYOUQUN_GEREN= SERVER_API
            + "getMyActionList";//朋友圈个人信息
    public static final String API_PENGYOUQUN_ZAN= SERVER_API
            + "setActionLike";//朋友圈点赞
    public static final String API_PENGYOUQUN_FABU= SERVER_API
            + "createAction";//发布朋友圈信息
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE= SERVER_API
            + "uploadSingleImage";//上传朋友圈单个图片
    public static final String API_PENGYOUQUN_TUPIAN_MULTI= SERVER_API
            + "uploadMultiImage";//上传朋友圈多个图片
    public static final String API_PENGYOUQUN_PINGLUN= SERVER_API
            + "setActionComment";//评论
    public static final String API_BURANGKAN_PENGYOUQUAN= SERVER_API
            + "setShowMeAction";//设置我的朋友圈不被他人查看
    public static final String API_PENGYOUQUN_LIEBIAO= SERVER_API
            + "getActionList";//获得朋友圈列表
    public static final String API_PENGYOUQUN_ACTION= SERVER_API
            + "getCommentList";//朋友圈信息
    public static final String API_PENGYOUQUN_ACTION_COUNT= SERVER_API
            + "getCommentCount";//朋友圈未读信息计数
    public static final String API_PENGYOUQUN_ACTION_DELETE= SERVER_API
            + "deleteActionTemp";//删除朋友圈未读信息
    public static final String API_PENGYOUQUN_XINGQING= SERVER_API
            + "getActionInfo";//朋友圈详情信息
    public static final String API_PENGYOUQUN_SHANCHU= SERVER_API
            + "removeAction";//删除朋友圈信息
    public static final String API_IMG_CROP= SERVER_API
            + "getCropImage"; //切割图片服务地址
    public static final String API_APPDATA_INFO= SERVER_API
            + "getAppDataInfo"; //获得客户端数据
    public static final String API_USER_PORTRAIT= SERVER_API
            + "uploadUserPortrait"; //上传用户端头像
    public static final String API_USER_INFO= SERVER_API
            + "setUserInfo"; //注册成功
    public static final String API_YONGHU_ZILIAO= SERVER_API
            + "getUserInfo"; //得到用户资料
    public static final String API_TUANDUI_YONGHU_ZILIAO= SERVER_API
            + "getFriendInfo"; //得到团队列表中好友资料
    public static final String API_PICTURE_UPLOAD= SERVER_API
            + "saveFeedBack";
    public static final String API_TONGXUNLU= SERVER_API
            + "getMemberFromPhoneNums"; //从通讯录上传上来的手机号组获得信息
    public static final String API_UPDATE_USERINFO_ONE= SERVER_API
            + "updateUserInfo"; //更新某一项(昵称，微信号，签名)信息
    public static final String API_TUANDUI_YONGHU_PINGBI= SERVER_API
            + "setBlockFriend"; //屏蔽团队中好友
    /**
     * The group and friend variants differ only in method name; pick by chat kind, since the
     * server distinguishes them by endpoint.
     */
    public static final String API_LIAOTIAN_QINGKONG_GROUP= SERVER_API
            + "setGroupChatNoAll"; //清空聊天室 - Imuser
    public static final String API_LIAOTIAN_QINGKONG_FRIEND= SERVER_API
            + "setFriendChatNoAll"; //清空聊天室 - Imuser
    public static final String API_YONGHU_PINGBI= SERVER_API
            + "setMsgFriendBlack"; //屏蔽好友 - Imuser
    public static final String API_YIPINGBI_HAOYOU= SERVER_API
            + "getMsgFriendBlackList"; //获取已屏蔽好友列表 - Imuser
    public static final String API_YIPINGBI_TUANDAI_HAOYOU= SERVER_API
            + "getFriendBlockList"; //获取已屏蔽团对好友列表 - Imuser
    public static final String API_TOUSU_YONGHU= SERVER_API
            + "setUserReport"; //举报用户 - Imuser
    public static final String API_TAB_INFO= SERVER_API
            + "getTabMenuInfo"; //获取底部按钮个数
    public static final String API_TAB_LIST_INFO= SERVER_API
            + "getTabMenuList"; //获取底部按钮列表信息
    public static final String API_HAOYOU_LIEBIAO= SERVER_API
            + "getMsgFriendList"; //获取好友列表
    public static final String API_SPLASH_GONGGAO= SERVER_API
            + "getSplashInfo"; //获取闪屏广播信息
    public static final String API_PINGTAI_PINGJIA= SERVER_API
            + "setPlatformZan"; //调用平台点赞
    public static final String API_PINGTAI_ZAIXIAN_STATE= SERVER_API
            + "checkAdminKehuTime"; //检查平台客服在线状态
    public static final String API_TOUSU_QUN= SERVER_API
            + "setGroupReport"; //举报群聊天

    /**
     * Codes for QR kinds, numbered 0 to 4. They only need to stay distinct, since code compares
     * them by equality.
     */
    public static final int QRCORD_ANZHUO = 0, QRCORD_PINGGUO = 1, QRCORD_WODE = 2, QRCORD_TUANDAI = 3,QRCORD_LIAOTIANSHI = 4;

    //broadcast action
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing",
            BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close",
            BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close",
            BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh",
            BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh",
            BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh",
            BROADCAST_MSG_RECEIVE_PINGLUN="com.elvorio.wsy.broadcast.receive_pinglun",
            BROADCAST_MSG_RECEIVE_ZAN="com.elvorio.wsy.broadcast.receive_zan",
            BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh",
            BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

    //webview param
    public static final String link_url = "http://demo.vendor.example/weixinpl/mshop/";
    /**
     * Ends with "redirect_url=", so the target address is appended straight after the equals sign
     * as that parameter's value.
     */
    public static final String redirect_url = "http://demo.vendor.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    public static final String platformId = "206";

    //缓存的参数
    public static final String PREFERENCE_NAME = "preference_wsy";

    //加载的网址
    public static final String WEB_LOAD_URL = "web_load_url";

    //标题
    public static final String WEB_TITLE = "web_title";

    //是否根据返回键返回到上一界面还是回到首页
    public static final String WEB_IF_NOHOME = "web_if_nohome";

    //是否隐藏右上角所有的按钮
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";

    //是否隐藏右上角文本按钮
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";

    //是否隐藏右上角图片按钮
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";

    //share内容
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";

    //share图片
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";

    //是否显示网页底部的所有按钮
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";

    //从哪个界面跳转过来的参数
    public static final String WEB_FROM_PT = "web_from_pt";

    /**
     * Image size codes. IMG_50 through IMG_200 carry their number in the name, while
     * IMG_USER_BANNER and IMG_RAW do not, so check their users before renumbering.
     */
    public static final int IMG_50 = 50;
    public static final int IMG_80 = 80;
    public static final int IMG_100 = 100;
    public static final int IMG_150 = 150;
    public static final int IMG_200 = 200;
    public static final int IMG_USER_BANNER = 10;
    public static final int IMG_RAW = 0;

    //SlideCycle 显示周期
    public static final int SLIDE_CYCLE_S = 5000;

    //intent param key
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    /**
     * Each intent key's value equals its own name, which keeps keys unique across senders.
     * IT_KEY_1 to IT_KEY_5 carry no fixed meaning in this class.
     */
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_NAME = "IT_KEY_NAME";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";

    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";

    //WEB INTERFACE	登录成功后的信息
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";
    /**
     * Paired with WEB_LOGINRETURN_DATA as keys for passing login results into a web page.
     */
    public static final String WEB_LOGINRETURN_URL = "login_return_url";

    //分组 0：团队群  1：好友群
    public static final int GROUP_TUANDUI = 0, GROUP_HAOYOU = 1;

    /**
     * Result codes are Strings, not ints, because they are compared with the string read from the
     * reply's result field. AboutUsActivity, for instance, treats only an exact "1" as success.
     */
    public static final String RESULT_OK = "1", RESULT_ERROR_PARAM = "-1", RESULT_ERROR_DONGJIE = "-102"
            , RESULT_ERROR_BUCUNZAI = "-103", RESULT_ERROR_OTHER = "-104";//-1参数错误，-102更新时用户冻结，-103用户不存在，-104不明的错误
    /**
     * JSON key names in server replies: "result" holds the code checked against RESULT_OK, and
     * "msg" holds the text AboutUsActivity toasts when the code is not success.
     */
    public static final String _STATUS = "result";
    public static final String _MSG = "msg";

    /**
     * Media kind codes. A value other than 0 or 1 matches neither constant.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    /**
     * Written as a full literal, not built from SERVER_ADDR, so changing SERVER_ADDR does not move
     * this download address.
     */
    public static final String URL_APP_DOWNLOAD = "https://app.shop.example/YAChatManage/App/download";
}
