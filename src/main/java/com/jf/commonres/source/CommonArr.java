/*
 * Collects constants shared across the app: bottom tab titles, icons and indexes, server endpoint
 * paths, string keys, HTTP header names and game category codes. There are no methods; every field
 * is static final. Endpoint values start with "/v2/" and carry no host, while AH_GAME_LIST_URL and
 * HOME_BANNER_URL hold full https addresses. Values with no leading slash are keys or codes, not
 * paths. The two arrays are final references, but their elements can still be written.
 */
package com.jf.commonres.source;

import com.jf.commonres.R;

public class CommonArr {
    /**
     * Parallel to AH_TAB_LAYOUT_IMAGES: both hold five entries, and position i of one goes with
     * position i of the other and with the AH_TAB_INDEX_* constant equal to i. Reordering one
     * array means reordering the other and the index constants too.
     */
    public static final String[] AH_TAB_LAYOUT_TITLES = new String[]{"刮大奖", "小游戏", "赚钱", "头条", "我的"};

    //0主页，1小游戏，2赚钱  3头条，4我的；
    public static final int[] AH_TAB_LAYOUT_IMAGES = new int[]{
            R.drawable.jf_gua_tab_selector,
            R.drawable.jf_xiaoyouxi_tab_selector,
            R.drawable.jf_money_tab_selector,
            R.drawable.jf_headline_tab_selector,
            R.drawable.jf_mine_tab_selector};

    /**
     * The index constants run from 0 to 4, and AH_TAB_INDEX_MINE = 4 is the last valid index of
     * the five-element arrays. For example, AH_TAB_LAYOUT_TITLES[AH_TAB_INDEX_NEWS] reads position
     * 3, the fourth title.
     */
    public static final int AH_TAB_INDEX_MAIN = 0;

    public static final int AH_TAB_INDEX_SMALL_GAME = 1;

    public static final int AH_TAB_INDEX_MONEY = 2;

    public static final int AH_TAB_INDEX_NEWS = 3;

    public static final int AH_TAB_INDEX_MINE = 4;


    /**
     * A key rather than an endpoint path, since it has no leading "/v2/".
     */
    public static final String GAME_TYPE = "game_type";

    public static final String AH_IS_SHARE = "ah_is_share";

    //实名认证发送短信需要 倒计时的秒值
    public static final int AH_SEND_VERIFICODE_TIME = 60;

    // 积分墙数据获取地址 icon地址，appKey等
    public static final String AH_GAME_LIST_URL = "https://h5.51xianwan.com/try/API/try_api_list.ashx";

    // 登录地址
    public static final String LOGIN_URL = "/v2/users/login";
    //登出地址
    public static final String LOGOUT_URL = "/v2/users/logout";
    // 查询签到是否打开接口
    public static final String MAIN_OPEN_SIGN_HINT = "/v2/users/sign_hint";
    // 新手任务奖励
    public static final String MAIN_NEW_TASK_REWARD = "/v2/users/task_novice_reward";

    // 打卡挑战
    public static final String MAIN_PUNCH_CHALLENGE_HOME = "/v2/clock/home";
    /**
     * The punch-clock endpoints all share the "/v2/clock/" prefix, so a move of that group on the
     * server touches all five.
     */
    public static final String MAIN_PUNCH_MY_RECORD = "/v2/clock/standings";
    public static final String MAIN_PUNCH_NOW = "/v2/clock/punch_clock";
    public static final String MAIN_PUNCH_PARTICI_HOME = "/v2/clock/join_home";
    public static final String MAIN_PUNCH_PARTICI_SIGN_UP = "/v2/clock/join_do";
    /**
     * This is a key, not a path, even though it sits among the clock endpoints.
     */
    public static final String PUNCH_WATCH_VIDEO_COUNT = "punch_watch_video_count";


    // 获取验证码
    public static final String MINE_SEND_SMS = "/v2/users/sms";
    // 绑定手机号
    public static final String MINE_BINE_PHONE = "/v2/users/bind_phone";
    // 绑定微信号
    public static final String MINE_BINE_WX = "/v2/users/bind_wx";
    /**
     * A key string, not an endpoint.
     */
    public static final String IS_FIRST_IN = "is_first_in";
    //自己账户ID
    public static final String USER_ID = "user_id";
    // 获取首页初始化接口
    public static final String MAIN_APP_INIT = "/v2/home/init";
    // 获取用户数据接口
    public static final String MINE_USER_INFO = "/v2/users/my";
    /**
     * A key, distinct from MINE_USER_INFO, which is the "/v2/users/my" path.
     */
    public static final String LOGIN_USER_INFO = "login_user_info";
    // 获取铅笔配置接口（提现，首页，签到按钮）
    public static final String MINE_ITEM_CONFIG = "/v2/users/my_config";

    // 获取每日签到任务中各个item的state，图片数量
    public static final String SIGN_IN_LIST_URL = "/v2/signin/day";

    // 返回获得签到详情页中底部数据明细列表接口
    public static final String SIGN_IN_DETAIL = "/v2/signin/detail";

    // 金币提现明细
    public static final String MINE_INCOME_DETAIL = "/v2/users/coin_detail";

    // 金币领取接口
    public static final String MINE_MONEY_GET = "/v2/users/money_get";

    // 每日签到列表
    public static final String SIGN_DETAIL_URL = "/v2/signin/task";

    // 每日签到
    public static final String SIGN_REWARD_URL = "/v2/signin/reward";

    /**
     * In the signin group, SIGN_REWARD_URL ends in "reward" while MINE_CHECK_IN ends in
     * "reward_v2". The two check-in paths differ only by that suffix, so use the right one.
     */
    public static final String MINE_CHECK_IN_LUCKY_BAG = "/v2/signin/lucky_bag_reward";

    // 每日签到
    public static final String MINE_CHECK_IN = "/v2/signin/reward_v2";

    /**
     * These three values are keys, not paths, and each is the lowercase of its field name.
     */
    public static final String MINE_VIDEO_NUM = "mine_video_num";

    public static final String MINE_MONEY_GET_COUNT = "mine_money_get_count";

    public static final String MINE_STEP_COUNT = "mine_step_count";

    //极速红包页面任务
    public static final String SPEEDY_URL = "/v2/speedy/task";

    /**
     * Shares the "/v2/speedy/" prefix with SPEEDY_URL.
     */
    public static final String SPEEDY_REWARD_URL = "/v2/speedy/reward";

    //签到开启小游戏
    public static final String SIGN_INDEX = "sign_index";

    //签到开关
    public static final String SIGN_STATUS = "sign_status";

    //签到的钱
    public static final String SIGN_MONEY = "sign_money";


    // 米游-到达任务起点
    public static final String MAKE_MONEY_APP_LIST = "/v2/money_app/list";
    /**
     * The "/v2/xianwan/" paths cover list, search, recommend_task, list_join and task_start;
     * XW_HOME_RECOMMEND_TASK sits under "/v2/home/" instead.
     */
    public static final String XW_LIST_URL = "/v2/xianwan/list";
    public static final String SEARCH_GAME = "/v2/xianwan/search";

    // 首页推荐
    public static final String XW_HOME_RECOMMEND_TASK = "/v2/home/recommend_task";
    public static final String XW_RECOMMEND_TASK = "/v2/xianwan/recommend_task";

    /**
     * The key text is "adid", not the lowercase field name, so code reading this value by literal
     * must use "adid".
     */
    public static final String XW_GAME_ID = "adid";

    // 刮刮卡奖励
    public static final String REWARD_SCRATCH_CARD_MONEY = "/v2/scratch_card/reward";

    // 米游-参与列表
    public static final String PARTAKE_APP_LIST = "/v2/money_app/join";
    // 参与列表
    public static final String PARTAKE_URL = "/v2/xianwan/list_join";

    // 米游-任务详情
    public static final String MAKE_MONEY_APP_DETAIL = "/v2/money_app/detail";
    // 任务开始
    public static final String BEGIN_TASK = "/v2/xianwan/task_start";
    /**
     * Uses the same "/v2/pangolin/" prefix as TT_VIDEO_TASK_REWARD, which is commented as the task
     * end.
     */
    public static final String TT_VIDEO_TASK_START = "/v2/pangolin/task_start";
    // 任务结束
    public static final String TT_VIDEO_TASK_REWARD = "/v2/pangolin/reward";
    // 金币，现金兑换页面
    public static final String MINE_WITH_DRAWAL_MONEY = "/v2/users/withdrawal";
    // 提现记录
    public static final String MINE_WITH_DRAWAL_RECORD = "/v2/users/withdrawal_record";

    // 头条查询配置接口
    public static final String TT_NEWS_RULE = "/v2/toutiao/toutiao_config";
    // 读取协议配置
    public static final String USER_H5_PRIVACY = "user_h5_privacy";
    /**
     * A key, like USER_H5_PRIVACY above it.
     */
    public static final String USER_H5_AGREEMENT = "user_h5_agreement";
    /**
     * These category codes are strings, so compare them with equals, not ==. The set holds "0",
     * "1", "3", "6", "-2", "-99" and "-98"; negative and non-negative codes share it.
     */
    public static final String XQ_AD_ALL = "0";          //全游戏
    public static final String XQ_AD_PUZZLE = "1";           //益智
    public static final String XQ_AD_MOBILE_GAME = "3";    //手机游戏
    public static final String XQ_AD_FISHING = "6";      //捕鱼
    public static final String XQ_AD_WELFARE = "-2";     //活动领奖
    public static final String XQ_AD_ADVICE = "-99";            //icon
    public static final String XQ_AD_SIMPLE = "-98";         //简易娱乐  RecyclerView


    //游戏开始
    public static final String BEGIN_GAME_URL = "/v2/baoqu/begin_game";
    //游戏结束
    public static final String END_GAME_URL = "/v2/baoqu/end_game";
    //新闻阅读开始
    public static final String TT_NEWS_START_READ = "/v2/toutiao/start_read";
    //新闻阅读结束
    public static final String TT_NEWS_END_READ = "/v2/toutiao/end_news";
    //获取刮奖配置表
    public static final String REWARD_CARD_LIST_URL = "/v2/users/reward_card";
    // 有钱广告
    public static final String AH_ADID = "ah_adid";

    // 有钱adapp_id
    public static final String AH_APP_ID = "app_id";

    // 有钱app name
    public static final String AH_PACKAGE_NAME = "package_name";

    // 有钱adapp_id
    public static final String ZUANQIAN_APP_ID = "zuanqian_app_id";

    // 有钱app name
    public static final String ZUANQIAN_PACKAGE_NAME = "zuanqian_package_name";

    /**
     * The key text is the bare word "token"; the AH_ prefix is not part of the value.
     */
    public static final String AH_TOKEN = "token";

    // 地址
    public static final String AH_URL = "url";

    // 第一次进入
    public static final String AH_APP_FIRST_COMING = "app_first_coming";

    // 进入后台的时间
    public static final String AH_APP_BACKGROUND_TIME = "app_background_time";

    /**
     * A key string whose value matches its field name in lowercase.
     */
    public static final String AH_WALLE_INFO_HAS_LOAD = "ah_walle_info_has_load";

    //只有第一次进入首页做业力校验使用
    public static final String START_GUS_CARD_EVERYDAY = "start_gus_card_everyday";

    // http头字段  userId
    public static final String UID = "X-JFAppHouse-Uid";

    // http头字段 时间戳
    public static final String TIMESTAMP = "X-JFAppHouse-Time";

    // http头字段 随机数
    public static final String NONCE = "X-JFAppHouse-Nonce";

    // http头字段 签名
    public static final String SIGN = "X-JFAppHouse-Sign";

    /**
     * This and the next two header names keep the "X-JFAppHouse-" prefix used by UID, TIMESTAMP,
     * NONCE and SIGN, so all seven share one prefix.
     */
    public static final String DEVICE_ID = "X-JFAppHouse-DeviceId";

    public static final String CHANNEL = "X-JFAppHouse-Channel";

    public static final String VERSION = "X-JFAppHouse-Version";

    /**
     * A file name, not a header name, even though it follows the header constants.
     */
    public static final String DEVICE_ID_FILE = "device_id.txt";

    /**
     * A key whose value is the lowercase field name.
     */
    public static final String TT_NEWS_RULE_DATA = "tt_news_rule_data";
    /**
     * The stored key text is "tt_news_rule_limit", which does not match the field name. Code that
     * compares against the literal must use this text.
     */
    public static final String TT_NEWS_READ_GOLD_LIMIT = "tt_news_rule_limit";
    // 刮刮卡首次读视频
    public static final String GUA_VIDEO_AGAIN_SHOW = "gua_video_again_show";
    // 刮刮卡二次读视频
    public static final String GUA_CARD_VIDEO_HAD_SHOW = "gua_card_video_had_show";
    // 刮刮卡首页总计刮卡次数
    public static final String GUA_CARD_TOTAL_NUM = "gua_card_total_num";
    // 刮刮卡首页总计金卡刮卡次数
    public static final String GUA_GOLD_CARD_TOTAL_NUM = "gua_gold_card_total_num";
    // 导航的背景引导
    public static final String REWARD_GUA_GUIDE_VIEW = "reward_gua_guide_view";


    // 新闻阅读限制信息
    public static final String NEWS_READ_RULE = "news_read_rule";
    // 新闻阅读进度
    public static final String NEWS_READ_PROGRESS = "news_read_progress";
    // 用户注册天数
    public static final String USER_REGISTER_DAYS = "user_register_days";
    /**
     * A key; the invite endpoints follow it.
     */
    public static final String BMI_VALUE = "bmi_value";
    /**
     * The invite endpoints share the "/v2/invite/" prefix. INVITE_HOME_2011 and INVITE_FRIEND_HOME
     * differ only by the "_v2011" suffix.
     */
    public static final String INVITE_HOME_2011 = "/v2/invite/home_v2011";
    public static final String INVITE_FRIEND_HOME = "/v2/invite/home";
    public static final String INVITE_PROFIT_LIST = "/v2/invite/detail_list_source";     //收益详情
    public static final String INVITE_MSG_LIST = "/v2/invite/apprentice_mes";
    public static final String INVITE_MYAPPREN_APPRENTICES = "/v2/invite/share_apprentice";  //我的徒弟
    public static final String INVITE_MYAPPREN_MASTERS = "/v2/invite/apprentice_receive";      //我的师傅
    public static final String INVITE_MYAPPREN_REWARD = "/v2/invite/reward";                  //领取奖励
    public static final String INVITE_GROUP_REWARD = "/v2/invite/group_reward";            //领取师徒奖励
    /**
     * A key, while the WX_RED_PAGE_TASK, WX_RED_PAGE_REWARD and WX_RED_PAGE_RECEIVE values are
     * paths.
     */
    public static final String WX_RED_PAGE_TIME = "wx_red_page_time";

    /**
     * The novice endpoints share the "/v2/novice/" prefix: task, reward and red_packet.
     */
    public static final String WX_RED_PAGE_TASK = "/v2/novice/task";

    //任务中心-微信小红包
    public static final String WX_RED_PAGE_REWARD = "/v2/novice/reward";

    /**
     * Sits under the same "/v2/novice/" prefix as the task and reward paths.
     */
    public static final String WX_RED_PAGE_RECEIVE = "/v2/novice/red_packet";

    // 微信红包页面阅读进度领取
    public static final String WX_RED_PAGE_IS_RECEIVE = "wx_red_page_is_receive";
    // 引力波 冒泡步数领取
    public static final String WALK_BUBBLE_REWARD = "/v2/walk/walk_bubble_reward";
    // 获取配置
    public static final String WALK_CONFIG = "/v2/walk/walk_config";

    // bodyData
    public static final String SAVE_BODY_DATA = "/v2/users/body_data";
    /**
     * Paired with SAVE_BODY_DATA; both sit under "/v2/users/".
     */
    public static final String GET_BODY_DATA = "/v2/users/get_body_data";

    //每日任务福利，每日签到
    public static final String MINE_TASK_DAY_REWARD = "/v2/users/task_day_reward";

    //点击悬浮按钮获取首页福利
    public static final String HOME_BANNER_TASK = "/v2/home/banner_task";

    //首页福利轮播
    public static final String HOME_BANNER_URL = "https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=311012";

    //微信红包界面微信任务
    public static final String MINE_EARNING_SHARE = "/v2/earnings/share";
    //微信红包界面微信任务
    public static final String MINE_EARNING_FRIEDNS = "/v2/earnings/friends";

    /**
     * Holds the same text "ah_step" as EventBusTags.AH_STEP. They are separate constants, so
     * changing one does not change the other.
     */
    public static final String AH_STEP = "ah_step";
    public static final String AH_PAGE_NAME = "ah_page_name";
    public static final String SEARCH_KEY = "search_key";
    /**
     * The only endpoint path in this run of keys; the fields around it have no leading slash.
     */
    public static final String AH_INSTALL_SUCCESS_URL = "/v2/stat/event_logs";
    public static final String AH_INVITATION_CHANNEL = "invitation_channel";
    public static final String AH_INVITATION_UID = "invitation_uid";
    public static final String AH_INTENT_DATA1 = "ah_intent_data1";


    /**
     * Shares the "/v2/money_app/" prefix with the list, join, detail and upload paths.
     */
    public static final String MAKE_MONEY_APP_INSTALL_DONE = "/v2/money_app/install_done";
    // 上传图片
    public static final String UPLOAD_PIC = "/v2/money_app/upload";

    //数据库更新
    public static final String UPDATE_INFO = "update_info";
    //新版本信息
    public static final String DOWNLOAD_INFO = "download_info";
    /**
     * These two are keys, not paths.
     */
    public static final String INVITE_SHARE_URL = "invite_share_url";
    public static final String INVITE_SHARE_TIPS = "invite_share_tips";
    //用户登录进来到主界面请求任务
    public static final String LOGIN_USER_TASK = "login_user_task";
    /**
     * A key, while MINE_WEEK_RANK below it is an endpoint path.
     */
    public static final String RECOMMEND_TASK_ID = "recommend_task_id";

    /**
     * Sits under "/v2/home/", like MAIN_APP_INIT and WITH_DRAW_LIST_URL.
     */
    public static final String MINE_WEEK_RANK = "/v2/home/week_rank";

    //提现列表
    public static final String WITH_DRAW_LIST_URL = "/v2/home/new_withdraw";
    // 逛一逛
    public static final String GXB_CARD = "gxb_card";

    // 逛一逛金额
    public static final String GXB_AMOUNT = "gxb_amount";
    // 我的收益
    public static final String MINE_BALANCE_DETAIL = "/v2/users/balance_detail";
    // 是否绑定手机号
    public static final String MINE_BINE_PHONE_SUCCESS = "mine_bine_phone_success";
    // 是否绑定微信
    public static final String MINE_BINE_WX_SUCCESS = "mine_bine_wx_success";

    //刮刮卡首页
    public static final String GXB_HOME = "/v2/scratch_card/home";
}
