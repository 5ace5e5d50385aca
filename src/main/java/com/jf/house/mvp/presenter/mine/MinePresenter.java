/*
 * Presenter for the user's account screens: most request methods read the stored token and user_id
 * through SpUtils, build either a form parameter map or a request entity, turn the endpoint path
 * plus those parameters into a signed header map with GetSignUtil, and subscribe to the matching
 * MineApi call. Each response lands in an ErrorHandleSubscriber whose onNext checks
 * BaseJson.isSuccess and passes either the data or the code and message to one of the nested view
 * callbacks. Those callbacks are public fields filled by setters, so a screen must register its
 * view before it starts a request that reports to it. Transport errors never reach the views; they
 * go to the RxErrorHandler taken from the app component.
 */
package com.jf.house.mvp.presenter.mine;

import android.content.Context;

import com.jf.commonlibs.base.AHBasePresenter;
import com.jf.commonlibs.utils.GetSignUtil;
import com.jf.commonlibs.utils.MD5Util;
import com.jf.commonlibs.utils.NotNull;
import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.mine.MineCheckInRequest;
import com.jf.house.mvp.model.entity.mine.MineCheckInRewardEntity;
import com.jf.house.mvp.model.entity.mine.MineMoneyGetRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineNewsRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MinePhoneRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineWxRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.TTVideoRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineBalanceResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineConfigResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineIncomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineInfoResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineMoneyGetResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineRecordResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWXResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.MineWeekResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.SignInDetailResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTAdsResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.TTNewsResponseEntity;

import app.api.repo.MineApi;
import app.core.data.manager.DataManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import logging.core.Logger;
import app.core.feature.util.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Keeps one callback field per kind of result, so a screen can register only the views it needs,
 * and the same presenter can serve several screens at once.
 */
public class MinePresenter extends AHBasePresenter {

    /**
     * Built once in the constructor from the repository manager, and shared by every request
     * method in this class.
     */
    public MineApi apiService;

    public AppComponent appComponent;
    public DataManager dataManager;
    /**
     * Handed to every ErrorHandleSubscriber created here, so network and parsing failures go to
     * the app-wide handler instead of to any view.
     */
    public RxErrorHandler errorHandler;

    /**
     * Each view field starts null and is assigned only by its setter. Some views receive results
     * from two methods: phoneView, checkInView, newsReadView, adsView and taskRewardView.
     */
    public InfoView infoView;
    public WxView wxView;
    public PhoneView phoneView;
    public BalanceView balanceView;
    public IncomeView incomeView;
    public WeekView weekView;
    public WithdrawView withdrawView;
    public RecordView recordView;
    public AdsView adsView;
    public NewsConfigView newsConfigView;
    public NewsReadView newsReadView;
    public MoneyGetView moneyGetView;
    public BubbleView bubbleView;
    public ConfigView configView;
    public TaskRewardView taskRewardView;
    public SignHintView signHintView;
    public CheckInView checkInView;
    public SignInDetailView signInDetailView;

    /**
     * The context's application must supply an AppComponent. The order below matters: dataManager
     * and errorHandler both come from appComponent, and apiService is built from dataManager.
     */
    public MinePresenter(Context context) {
        super(context);
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        dataManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
        apiService = new MineApi(dataManager);
    }

    /**
     * Each setter replaces the registered callback, and the next response for that view goes to
     * the new one; passing null clears it.
     */
    public void setBalanceView(BalanceView v) {
        balanceView = v;
    }

    public void setCheckInView(CheckInView v) {
        checkInView = v;
    }

    public void setIncomeView(IncomeView v) {
        incomeView = v;
    }

    public void setConfigView(ConfigView v) {
        configView = v;
    }

    public void setMoneyGetView(MoneyGetView v) {
        moneyGetView = v;
    }

    public void setPhoneView(PhoneView v) {
        phoneView = v;
    }

    public void setInfoView(InfoView v) {
        infoView = v;
    }

    public void setWxView(WxView v) {
        wxView = v;
    }

    public void setWeekView(WeekView v) {
        weekView = v;
    }

    public void setWithdrawView(WithdrawView word) {
        withdrawView = word;
    }

    public void setRecordView(RecordView word) {
        recordView = word;
    }

    public void setAdsView(AdsView word) {
        adsView = word;
    }

    public void setNewsConfigView(NewsConfigView word) {
        newsConfigView = word;
    }

    public void setNewsReadView(NewsReadView word) {
        newsReadView = word;
    }

    public void setBubbleView(BubbleView word) {
        bubbleView = word;
    }

    public void setSignInDetailView(SignInDetailView word) {
        signInDetailView = word;
    }

    public void setTaskRewardView(TaskRewardView word) {
        taskRewardView = word;
    }

    public void setSignHintView(SignHintView word) {
        signHintView = word;
    }

    /**
     * Sends the locally stored step count as total_walk along with token and uid, and reports to
     * infoView. For example, a stored ah_step of 3500 goes out as total_walk=3500.
     */
    public void getMyInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        int ah_step = SpUtils.getInt(mContext, "ah_step");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        paramsMap.put("total_walk", ah_step);
        // The signature is computed from the same map that is sent as parameters, so any parameter
        // must be put into paramsMap before this line or the signature will not cover it.
        String sign = GetSignUtil.getParamsString(paramsMap);
        // The path given to getHeadMap is also the service name reported to the view on failure;
        // keep the two strings the same when an endpoint changes.
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/my", sign);
        apiService.getMineDetail(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<MineInfoResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineInfoResponseEntity> baseJson) {
                // Hides the loading indicator before dispatching, whether the server reports
                // success or not.
                hideLoading();
                if (baseJson.isSuccess()) {
                    infoView.showInfo(baseJson.getData());
                } else {
                    // The failure callback gets the endpoint path as well as the server's code and
                    // message, so one view can tell apart failures from different calls.
                    infoView.onFailure("/v2/users/my", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * Signs and sends only token and uid; on success the view receives the whole config list
     * together with the path.
     */
    public void getMyConfig() {
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        String sign = GetSignUtil.getParamsString(paramsMap);
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/my_config", sign);
        apiService.getConfigList(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<List<MineConfigResponseEntity>>>(errorHandler) {

            @Override
            public void onNext(BaseJson<List<MineConfigResponseEntity>> baseJson) {
                if (baseJson.isSuccess()) {
                    configView.showConfig("/v2/users/my_config", baseJson.getData());
                } else {
                    configView.onFailure("/v2/users/my_config", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * Sends the code obtained from WeChat authorization as wx_code in a JSON entity.
     */
    public void bindWx(String wx_code) {
        MineWxRequestEntity entity = new MineWxRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        // uid is parsed only when NotNull accepts the stored id; otherwise the entity keeps its
        // default uid. A stored "10086" becomes 10086L, while a non-numeric value makes
        // Long.parseLong throw before any request is sent.
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.token = token;
        entity.wx_code = wx_code;
        // For entity requests the JSON form of the entity is the signing input, so every field
        // must be assigned before this line.
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/bind_wx", GetSignUtil.ObjectToJsonString(entity));
        apiService.getWxInfo(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineWXResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineWXResponseEntity> baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    // Stores a local flag under the key as written, so other code can learn that
                    // binding succeeded without calling the server again.
                    SpUtils.put(mContext, "mine_bine_wx_success", 1);
                    wxView.showWxBound(baseJson.getData());
                } else {
                    wxView.onFailure("/v2/users/bind_wx", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 绑定手机号码
     */
    public void bindPhone(String phone, String code) {
        // Needs the phone number and the SMS captcha, which requestSms sends to that number first.
        MinePhoneRequestEntity entity = new MinePhoneRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.token = token;
        entity.phone = phone;
        entity.captcha = code;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/bind_phone", GetSignUtil.ObjectToJsonString(entity));
        apiService.bindPhone(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    // Success reuses showSmsSent but passes the bind path, so PhoneView can tell
                    // this result from the one for requestSms.
                    phoneView.showSmsSent("/v2/users/bind_phone");
                } else {
                    phoneView.showError("/v2/users/bind_phone", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 请求签到详情
     */
    public void getSignInDetail() {
        // Form request with only token and uid; the detail object goes to signInDetailView, and
        // errors go to its showError.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);

        String sign = GetSignUtil.getParamsString(paramsMap);
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/signin/detail", sign);
        apiService.getSignInDetail(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<SignInDetailResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<SignInDetailResponseEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    signInDetailView.showSignInDetail(baseJson.getData());
                } else {
                    signInDetailView.showError("/v2/signin/detail", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Goes through the generic getMine API call with a token-and-uid entity; success carries no
     * data, so SignHintView gets only the path.
     */
    public void getSignHint() {
        MineRequestEntity entity = new MineRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.token = token;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/sign_hint",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.getMine(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    signHintView.showSignHint("/v2/users/sign_hint");
                } else {
                    signHintView.onFailure("/v2/users/sign_hint", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }


    /**
     * 发送手机验证码
     */
    public void requestSms(String phone) {
        // The loading indicator is shown here and hidden in both onNext and onError, so it is
        // cleared whichever way the request ends.
        showLoading();
        MinePhoneRequestEntity entity = new MinePhoneRequestEntity();
        // Only the phone number is set and signed; this request carries no token or uid.
        entity.phone = phone;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/sms",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.updatePhone(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    phoneView.showSmsSent("/v2/users/sms");
                } else {
                    phoneView.showError("/v2/users/sms", baseJson.getCode(), baseJson.getMsg());
                }
            }

            // super.onError runs first so the shared errorHandler still sees the error, and then
            // the indicator is hidden.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        });
    }

    /**
     * 提现记录
     */
    public void getWithdrawRecord(int page, int pageSize) {
        // Paged form request. For example, getWithdrawRecord(2, 20) signs and sends token, uid,
        // page=2 and per_page=20.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        paramsMap.put("page", page);
        paramsMap.put("per_page", pageSize);
        String sign = GetSignUtil.getParamsString(paramsMap);
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/withdrawal_record", sign);
        apiService.getRecordList(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<MineRecordResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineRecordResponseEntity> baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    recordView.showRecords(baseJson.getData());
                } else {
                    recordView.showError("/v2/users/withdrawal_record", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * 周榜
     */
    public void getWeekRank() {
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        // GetSignUtil builds the signing input straight from token and user_id, with no parameter
        // map; the same two values are then passed to the API call as separate arguments.
        StringBuffer buffer = GetSignUtil.getTokenAndUid(token, user_id);

        // Path used both for the signed header and for the service name in the failure callback.
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/home/week_rank", buffer.toString());
        apiService.getWeekInfo(headerMap, user_id, token).subscribe(
                new ErrorHandleSubscriber<BaseJson<MineWeekResponseEntity>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<MineWeekResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            weekView.showWeekRank(baseJson.getData());
                        } else {
                            weekView.showError("/v2/home/week_rank", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 请求资金详情
     */
    public void getCoinDetail(int type) {
        // The caller's type is sent as etype, next to token and uid, and the result goes to
        // incomeView.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        paramsMap.put("etype", type);
        String sign = GetSignUtil.getParamsString(paramsMap);
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/coin_detail", sign);
        apiService.getIncome(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<MineIncomeResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineIncomeResponseEntity> baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    incomeView.showIncome(baseJson.getData());
                } else {
                    incomeView.showError("/v2/users/coin_detail", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * 请求余额提现明细
     */
    public void getBalanceDetail(int page, int pageSize) {
        // Same paging scheme as getWithdrawRecord; for example, getBalanceDetail(1, 10) sends
        // page=1 and per_page=10 to the balance_detail endpoint.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        paramsMap.put("page", page);
        paramsMap.put("per_page", pageSize);
        String sign = GetSignUtil.getParamsString(paramsMap);
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/balance_detail", sign);
        apiService.getBalance(headerMap, paramsMap).subscribe(new ErrorHandleSubscriber<BaseJson<MineBalanceResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineBalanceResponseEntity> baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    balanceView.showBalance(baseJson.getData());
                } else {
                    balanceView.showError("/v2/users/balance_detail", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * 获取今日金币统一气泡奖励
     */
    public void claimBubbleReward(int bubble, int gold, int step, int e_type) {
        // Copies the caller's values onto the entity: bubble, gold, step (sent as step_num) and
        // e_type, along with token and uid.
        MineMoneyGetRequestEntity entity = new MineMoneyGetRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.bubble = bubble;
        entity.gold = gold;
        entity.step_num = step;
        entity.e_type = e_type;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/walk/walk_bubble_reward",
                GetSignUtil.ObjectToJsonString(entity));
        // The response data is typed as the request entity class, and BubbleView receives that
        // object together with the path.
        apiService.getMoneyRecord(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineMoneyGetRequestEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineMoneyGetRequestEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    bubbleView.showBubbleReward("/v2/walk/walk_bubble_reward", baseJson.getData());
                } else {
                    bubbleView.onFailure("/v2/walk/walk_bubble_reward", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 获取签到奖励
     */
    public void claimSignReward() {
        // Sends token and uid only. The result goes to the same checkInView used by claimLuckyBag.
        MineCheckInRequest entity = new MineCheckInRequest();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/signin/reward_v2",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.checkIn(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineCheckInRewardEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineCheckInRewardEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    // showCheckInReward takes no path, so the view cannot tell this success apart
                    // from one from claimLuckyBag; only failures name their endpoint.
                    checkInView.showCheckInReward(baseJson.getData());
                } else {
                    checkInView.onFailure("/v2/signin/reward_v2", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 获取签到红包奖励
     */
    public void claimLuckyBag(int day) {
        // Like claimSignReward, but the entity also carries the chosen day, and it goes through
        // the submitCheckIn API call.
        MineCheckInRequest entity = new MineCheckInRequest();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.day = day;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/signin/lucky_bag_reward",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.submitCheckIn(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineCheckInRewardEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineCheckInRewardEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    checkInView.showCheckInReward(baseJson.getData());
                } else {
                    checkInView.onFailure("/v2/signin/lucky_bag_reward", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 提现
     */
    public void withdraw(double amount, int type) {
        // Reuses the WeChat binding entity with wx_code set to an empty string. amount is sent as
        // money and type as type.
        MineWxRequestEntity entity = new MineWxRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.token = token;
        entity.wx_code = "";
        entity.money = amount;
        entity.type = type;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/withdrawal", GetSignUtil.ObjectToJsonString(entity));
        apiService.getWxRecord(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineRecordResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineRecordResponseEntity> baseJson) {
                hideLoading();
                if (baseJson.isSuccess()) {
                    // The amount returned by the server is turned into a string by concatenation
                    // before it reaches the view; success assumes getData() is present.
                    String money = baseJson.getData().money + "";
                    withdrawView.showWithdrawSuccess("/v2/users/withdrawal", money);
                } else {
                    withdrawView.onFailure("/v2/users/withdrawal", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * 头条配置
     */
    public void getToutiaoConfig() {
        // Form request with token and uid; the returned news config goes to newsConfigView with
        // its path.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", user_id);
        String sign = GetSignUtil.getParamsString(paramsMap);

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/toutiao/toutiao_config", sign);
        apiService.getNewsDetail(headerMap, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<TTNewsResponseEntity>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<TTNewsResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            newsConfigView.showNewsConfig("/v2/toutiao/toutiao_config", baseJson.getData());
                            // Logs the config's desc field at error level after the view has been
                            // updated, with no format arguments.
                            Logger.error(baseJson.getData().desc + "", new Object[0]);
                        } else {
                            newsConfigView.onFailure("/v2/toutiao/toutiao_config", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }


    /**
     * 头条新闻开始阅读
     */
    public void startRead(String url) {
        // read_time 0 marks the start of a read, and endNews later sends the elapsed time. The URL
        // is passed through MD5Util.md5Decode and is never sent as given.
        MineNewsRequestEntity entity = new MineNewsRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        // The same transformation is applied in endNews and requestTtVideoReward, so the server
        // sees one consistent value for a given article URL.
        entity.news_url = MD5Util.md5Decode(url);
        entity.read_time = 0;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/toutiao/start_read",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.getNewsUser(headerMap, entity).subscribe(
                new ErrorHandleSubscriber<BaseJson<TTNewsResponseEntity.UserLevel>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<TTNewsResponseEntity.UserLevel> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            newsReadView.showNewsRead("/v2/toutiao/start_read", baseJson.getData());
                        } else {
                            newsReadView.showError("/v2/toutiao/start_read", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Ends a read started by startRead, using the same URL transformation and sending the caller's
     * time as read_time. Both methods report to newsReadView and tell it their endpoint path.
     */
    public void endNews(String url, int time) {
        MineNewsRequestEntity entity = new MineNewsRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.news_url = MD5Util.md5Decode(url);
        entity.read_time = time;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/toutiao/end_news",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.getNewsLevel(headerMap, entity).subscribe(
                new ErrorHandleSubscriber<BaseJson<TTNewsResponseEntity.UserLevel>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<TTNewsResponseEntity.UserLevel> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            newsReadView.showNewsRead("/v2/toutiao/end_news", baseJson.getData());
                        } else {
                            newsReadView.showError("/v2/toutiao/end_news", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 开始穿山甲视频任务，服务器返回视频收益配置
     */
    public void startTtVideoTask(String source, String code_id) {
        // Only source and code_id come from the caller; news_url and news_gold are filled with an
        // empty string and zero so the signed JSON has fixed values for them.
        TTVideoRequestEntity entity = new TTVideoRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.news_url = "";
        entity.news_gold = 0;
        entity.token = token;
        entity.source = source;
        entity.code_id = code_id;
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/pangolin/task_start", GetSignUtil.ObjectToJsonString(entity));
        apiService.submitVideoAds(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<TTAdsResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<TTAdsResponseEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    adsView.showAdsReward("/v2/pangolin/task_start", baseJson.getData());
                } else {
                    adsView.onFailure("/v2/pangolin/task_start", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 发送视频奖励
     */
    public void requestTtVideoReward(long task_id, int news_gold, String news_url, int bubble) {
        // Request for a video reward: source and code_id are blanked, while task_id, news_gold and
        // bubble are sent as given.
        TTVideoRequestEntity entity = new TTVideoRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String user_id = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(user_id)) {
            entity.uid = Long.parseLong(user_id);
        }
        entity.token = token;
        entity.source = "";
        entity.code_id = "";
        entity.news_gold = news_gold;
        entity.bubble = bubble;

        // A news URL that NotNull accepts is transformed like the reading URLs; otherwise an empty
        // string is sent.
        if (NotNull.isNotNull(news_url)) {
            entity.news_url = MD5Util.md5Decode(news_url);
        } else {
            entity.news_url = "";
        }
        entity.task_id = task_id;
        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/pangolin/reward", GetSignUtil.ObjectToJsonString(entity));
        apiService.getVideoAds(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<TTAdsResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<TTAdsResponseEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    adsView.showAdsReward("/v2/pangolin/reward", baseJson.getData());
                    // After notifying the view, saves the server's video_num locally under the key
                    // as written, so later screens can read the count.
                    SpUtils.put(mContext, "mine_video_num", baseJson.getData().video_num);
                } else {
                    adsView.onFailure("/v2/pangolin/reward", baseJson.getCode(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * 金币兑现
     */
    public void getMoney(int gold) {
        // Sends the gold amount to convert with token and uid; the result and its path go to
        // moneyGetView.
        MineMoneyGetRequestEntity entity = new MineMoneyGetRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.gold = gold;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/money_get",
                GetSignUtil.ObjectToJsonString(entity));
        apiService.requestMoney(headerMap, entity).subscribe(new ErrorHandleSubscriber<BaseJson<MineMoneyGetResponseEntity>>(errorHandler) {

            @Override
            public void onNext(BaseJson<MineMoneyGetResponseEntity> baseJson) {
                if (baseJson.isSuccess()) {
                    moneyGetView.showMoneyGet("/v2/users/money_get", baseJson.getData());
                } else {
                    moneyGetView.onFailure("/v2/users/money_get", baseJson.getCode(), baseJson.getMsg());
                }


            }
        });
    }

    /**
     * 获取每日奖励
     */
    public void claimDayReward(int task_type) {
        // Despite going through apiService.withdraw, this sends task_type to the daily task reward
        // endpoint; claimNoviceReward shares taskRewardView and passes its own path.
        MineMoneyGetRequestEntity entity = new MineMoneyGetRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.task_type = task_type;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/task_day_reward", GetSignUtil.ObjectToJsonString(entity));
        apiService.withdraw(headerMap, entity).subscribe(
                new ErrorHandleSubscriber<BaseJson<MineMoneyGetResponseEntity>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<MineMoneyGetResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            taskRewardView.showTaskReward("/v2/users/task_day_reward", baseJson.getData());
                        } else {
                            taskRewardView.onFailure("/v2/users/task_day_reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取新手任务奖励
     */
    public void claimNoviceReward(int task_type) {
        // Same entity shape as claimDayReward but a different endpoint and API call, so
        // TaskRewardView tells the two apart only by the service path.
        MineMoneyGetRequestEntity entity = new MineMoneyGetRequestEntity();
        String token = SpUtils.getString(mContext, "token");
        String uid = SpUtils.getString(mContext, "user_id");
        if (NotNull.isNotNull(uid)) {
            entity.uid = Long.parseLong(uid);
        }
        entity.token = token;
        entity.task_type = task_type;

        Map<String, Object> headerMap = GetSignUtil.getHeadMap(mContext, "/v2/users/task_novice_reward", GetSignUtil.ObjectToJsonString(entity));
        apiService.getMoneyInfo(headerMap, entity).subscribe(
                new ErrorHandleSubscriber<BaseJson<MineMoneyGetResponseEntity>>(errorHandler) {

                    @Override
                    public void onNext(BaseJson<MineMoneyGetResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            taskRewardView.showTaskReward("/v2/users/task_novice_reward", baseJson.getData());
                        } else {
                            taskRewardView.onFailure("/v2/users/task_novice_reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Receives the bound WeChat data; onFailure gets the endpoint path, the server code and the
     * message.
     */
    public interface WxView {

        void showWxBound(MineWXResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives coin details from getCoinDetail; showError carries the path plus the server code
     * and message.
     */
    public interface IncomeView {

        void showIncome(MineIncomeResponseEntity r);

        void showError(String service, String code, String msg);
    }

    /**
     * Receives one page of balance details from getBalanceDetail.
     */
    public interface BalanceView {

        void showBalance(MineBalanceResponseEntity r);

        void showError(String service, String code, String msg);
    }

    /**
     * Receives the weekly ranking from getWeekRank.
     */
    public interface WeekView {

        void showWeekRank(MineWeekResponseEntity r);

        void showError(String service, String code, String msg);
    }

    /**
     * Receives the bubble reward result as the entity type returned by the API, with the path.
     */
    public interface BubbleView {

        void showBubbleReward(String service, MineMoneyGetRequestEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Shared by the daily and novice task rewards; the service argument tells which endpoint
     * answered.
     */
    public interface TaskRewardView {

        void showTaskReward(String service, MineMoneyGetResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Shared by the task start and the reward request for video ads; showAdsReward receives the
     * path of whichever call answered.
     */
    public interface AdsView {

        void showAdsReward(String service, TTAdsResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives the news config together with its path.
     */
    public interface NewsConfigView {

        void showNewsConfig(String service, TTNewsResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives user level data at both the start and the end of a read; the service path tells
     * which.
     */
    public interface NewsReadView {

        void showNewsRead(String service, TTNewsResponseEntity.UserLevel r);

        void showError(String service, String code, String msg);
    }

    /**
     * Success carries no data, only the endpoint path.
     */
    public interface SignHintView {

        void showSignHint(String service);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Shared by claimSignReward and claimLuckyBag; only onFailure gets a path.
     */
    public interface CheckInView {

        void showCheckInReward(MineCheckInRewardEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives the full config list from getMyConfig with the path.
     */
    public interface ConfigView {

        void showConfig(String service, List<MineConfigResponseEntity> r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives the sign-in detail object from getSignInDetail.
     */
    public interface SignInDetailView {

        void showSignInDetail(SignInDetailResponseEntity r);

        void showError(String service, String code, String msg);
    }

    /**
     * Receives the result of converting gold into money from getMoney.
     */
    public interface MoneyGetView {

        void showMoneyGet(String service, MineMoneyGetResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * showSmsSent is called both after the SMS request and after a successful phone binding, with
     * the matching path each time.
     */
    public interface PhoneView {

        void showSmsSent(String service);

        void showError(String service, String code, String msg);
    }

    /**
     * Receives the user's profile from getMyInfo.
     */
    public interface InfoView {

        void showInfo(MineInfoResponseEntity r);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives the withdrawn amount already turned into a string.
     */
    public interface WithdrawView {
        void showWithdrawSuccess(String service, String money);

        void onFailure(String service, String code, String msg);
    }

    /**
     * Receives one page of withdrawal records from getWithdrawRecord.
     */
    public interface RecordView {
        void showRecords(MineRecordResponseEntity r);

        void showError(String service, String code, String msg);
    }
}
