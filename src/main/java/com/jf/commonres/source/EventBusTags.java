/*
 * Defines string tags shared between components, with no methods. As interface fields, each is
 * implicitly public static final. Every value is distinct within the interface, so a given text
 * matches one constant here. NEWS_READ_RULE and AH_STEP share their text with constants in
 * CommonArr.
 */
package com.jf.commonres.source;

public interface EventBusTags {

    //刷新用户信息
    String REFRESH_USER_INFO = "refresh_user_info";
    //获取用户信息
    String GET_USER_INFO = "get_user_info";
    //重设全局用户信息
    String RESET_USER_INFO = "reset_user_info";
    /**
     * These two have no comment, and their values are the lowercase field names.
     */
    String WX_CODE = "wx_code";
    String WX_SHARE = "wx_share";

    //用户签到更新
    String REFRESH_SIGN_DETAIL = "refresh_sign_detail";

    String MINE_REFRESH_TASK = "mine_refresh_task";

    //回到首页刷新
    String RESET_HOME_PAGE = "reset_home_page";
    //回到首页刷新
    String GO_TO_MAIN_PAGE = "go_to_main_page";
    //回到首页刷新
    String HOME_REFRESH = "home_refresh";
    //时间倒计时滚动tag
    String ROLL_ADS = "roll_ads";
    String BACKGROUND_OVER_TIME = "background_over_time";

    //阅读滚动tag
    String NEWS_READ_REFRESH = "news_read_refresh";
    /**
     * Has the same text as CommonArr.NEWS_READ_RULE, so code that compares strings cannot tell
     * which constant supplied it.
     */
    String NEWS_READ_RULE = "news_read_rule";

    //当前请求的url 给h5
    String AH_STEP = "ah_step";

    //请求接口发生异常
    String REQUEST_INTERFACE_EXCEPTION = "request_interface_exception";
    String REQUEST_UPDATE = "request_update";

    String PUNCH_SING_UP_SUCCESS = "punch_sing_up_success";

    //下载任务管理
    String DOWNLOAD_TASK_MANAGER = "download_task_manager";

    //安卓应用的安装通知
    String INSTALL_SUCCESS = "install_success";
    //米游应用的安装通知
    String INSTALL_MAKE_MONEY_APP_SUCCESS = "install_make_money_app_success";

    String GO_T0_INVITE_PAGE = "go_to_invite_page";

    String GO_TO_H5_GAME = "go_to_h5_game";

    String MINE_REFRESH = "mine_refresh";

    // 邀请页面通知
    String INVITE_AC_MAIN = "invite_ac_main";
    /**
     * These four invite fragment tags differ only by "apprentice" or "master" and by the "_reward"
     * suffix.
     */
    String INVITE_FRAGMENT_APPRENTICE = "invite_fragment_apprentice";
    String INVITE_FRAGMENT_MASTER = "invite_fragment_master";
    String INVITE_FRAGMENT_APPRENTICE_REWARD = "invite_fragment_apprentice_reward";
    String INVITE_FRAGMENT_MASTER_REWARD = "invite_fragment_master_reward";

    //任务中心-微信小红包---领取
    String WX_RED_PAGE_GET = "wx_red_page_get";

    //提现成功
    String GET_CASH = "get_cash";
    //记步--数据更新
    String WALK_STEP_UPDATE_DATA = "walk_step_update_data";

    //跳转到任务中心提现页面
    String GO_TO_CASH_PAGE = "go_to_cash_page";

    String GO_TO_NEWS = "go_to_news";

    /**
     * Like GO_TO_NEWS, the value is the lowercase field name.
     */
    String GO_TO_MINE = "go_to_mine";
}
