/*
 * Sends the app's main-screen HTTP requests for scratch cards, banner tasks, app init, speedy
 * tasks, clock-in, games, login and event logs, and hands each parsed result to a listener. Each
 * request method serializes its parameters into a body string, passes that body and the endpoint
 * path to GetSignUtil.getHeadMap for the header map, and subscribes to the matching MainRepo call
 * with an ErrorHandleSubscriber bound to the shared RxErrorHandler. Most methods read the stored
 * token and user_id from SpUtils first. Most responses are split on BaseJson.isSuccess into the
 * success or failure method of one callback interface declared here, so the view must register
 * that callback before starting the request. Login writes the returned session back into SpUtils,
 * and later requests read their token and user id from there.
 */
package com.jf.house.mvp.presenter.main;

import android.content.Context;

import com.jf.commonlibs.base.AHBasePresenter;
import com.jf.commonlibs.utils.GetSignUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.SystemUtil;
import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.main.InitAppEntity;
import com.jf.house.mvp.model.entity.main.ParticiRequestEntity;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.main.RewardScratchCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.BeginGameRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.EndGameRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.InstallSuccessRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.LoginRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.StayTimeRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.EndGameResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.GxbHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.LoginResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchMyRecordResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchNowResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchParticiHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.RewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.umeng.analytics.MobclickAgent;

import app.core.data.manager.DataManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.api.repo.MainRepo;
import app.core.feature.util.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter with one public listener field per feature. Each request that reports a result calls
 * its own listener without a null check, so that listener must be set before the response arrives.
 */
public class MainPresenter extends AHBasePresenter {

    /**
     * Shared error handler given to every subscriber. Subscribers that leave onError alone fall
     * back to ErrorHandleSubscriber's default handling with this handler.
     */
    public RxErrorHandler errorHandler;

    /**
     * Repository wrapper created in the constructor over httpManager. Every request method goes
     * through it.
     */
    public MainRepo requestService;

    /**
     * Repository manager taken from the app component. It is used only to build requestService.
     */
    public DataManager httpManager;

    /**
     * App-wide dependency component looked up from the context. It supplies both the repository
     * manager and the error handler.
     */
    public AppComponent appComponent;

    /**
     * The listener fields from here down are null until a setter or a direct assignment fills them
     * in.
     */
    public ScratchHomeCallback scratchHomeCallback;

    public BannerCallback bannerCallback;

    public InitAppCallback initAppCallback;

    public LoginCallback loginCallback;

    public PunchRecordCallback punchRecordCallback;

    /**
     * Shared by loadPunchJoinHome and joinPunch. The url argument, /v2/clock/join_home or
     * /v2/clock/join_do, tells the listener which request answered.
     */
    public PunchJoinHomeCallback punchJoinHomeCallback;

    public PunchClockCallback punchClockCallback;

    public PunchHomeCallback punchHomeCallback;

    public SpeedyCallback speedyCallback;

    /**
     * Receives results from four methods: loadSignDetail, loadRewardCard, endGame and
     * claimSpeedyRewardStatus.
     */
    public MineCallback mineCallback;

    public SpeedyTaskCallback speedyTaskCallback;

    public ScratchCardCallback scratchCardCallback;


    public void setScratchCardCallback(ScratchCardCallback scratchCardCallback) {
        this.scratchCardCallback = scratchCardCallback;
    }

    public void setMineCallback(MineCallback mineCallback) {
        this.mineCallback = mineCallback;
    }

    public void setSpeedyCallback(SpeedyCallback speedyCallback) {
        this.speedyCallback = speedyCallback;
    }

    public void setSpeedyTaskCallback(SpeedyTaskCallback speedyTaskCallback) {
        this.speedyTaskCallback = speedyTaskCallback;
    }

    public void setScratchHomeCallback(ScratchHomeCallback scratchHomeCallback) {
        this.scratchHomeCallback = scratchHomeCallback;
    }

    public void setBannerCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public void setInitAppCallback(InitAppCallback initAppCallback) {
        this.initAppCallback = initAppCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setPunchRecordCallback(PunchRecordCallback punchRecordCallback) {
        this.punchRecordCallback = punchRecordCallback;
    }

    public void setPunchJoinHomeCallback(PunchJoinHomeCallback punchJoinHomeCallback) {
        this.punchJoinHomeCallback = punchJoinHomeCallback;
    }

    public void setPunchClockCallback(PunchClockCallback punchClockCallback) {
        this.punchClockCallback = punchClockCallback;
    }

    public void setPunchHomeCallback(PunchHomeCallback punchHomeCallback) {
        this.punchHomeCallback = punchHomeCallback;
    }


    /**
     * Listener for loadScratchCardHome. The failure method takes no details and is called both for
     * an unsuccessful BaseJson and for a transport error.
     */
    public interface ScratchHomeCallback {

        void onScratchHomeLoaded(GxbHomeResponseEntity gxbHomeResponseEntity);

        void onScratchHomeFailed();
    }

    /**
     * Listener for loadBannerTask. The failure message is the server's msg, or a fixed string when
     * the request itself errors.
     */
    public interface BannerCallback {

        void onBannerTaskLoaded(XWTaskResponseEntity xwTaskResponseEntity);

        void onBannerTaskFailed(String msg);
    }

    /**
     * Listener for loadInitApp. Only a server rejection reaches onInitAppFailed, because transport
     * errors are left to the subscriber's default handling.
     */
    public interface InitAppCallback {

        void onInitAppLoaded(InitAppEntity appEntity);

        void onInitAppFailed(String url, String code, String msg);
    }

    /**
     * Listener for login. onLoginFailed carries a server rejection with its code and message.
     * onLoginError fires once the retries have run out and the request still errors.
     */
    public interface LoginCallback {

        void onLoginSuccess(LoginResponseEntity loginResponseEntity);

        void onLoginFailed(String url, String code, String msg);

        void onLoginError();
    }

    /**
     * Listener for loadStandings, which passes /v2/clock/standings as the url in both outcomes.
     */
    public interface PunchRecordCallback {

        void onPunchRecordLoaded(String url, PunchMyRecordResponseEntity punchHomeResponseEntity);

        void onPunchRecordFailed(String url, String code, String msg);
    }

    public interface PunchJoinHomeCallback {

        void onPunchJoinHomeLoaded(String url, PunchParticiHomeResponseEntity punchParticiHomeResponseEntity);

        void onPunchJoinHomeFailed(String url, String code, String msg);
    }

    /**
     * Listener for punchClock. Only successful and server-rejected responses reach it; transport
     * errors only hide the loading state.
     */
    public interface PunchClockCallback {

        void onPunchClockLoaded(String url, PunchNowResponseEntity punchNowResponseEntity);

        void onPunchClockFailed(String url, String code, String msg);
    }

    /**
     * Listener for loadPunchHome. Transport errors never reach it.
     */
    public interface PunchHomeCallback {

        void onPunchHomeLoaded(String url, PunchHomeResponseEntity punchHomeResponseEntity);

        void onPunchHomeFailed(String url, String code, String msg);
    }

    /**
     * Has no failure methods. Server rejections of sign detail, reward cards and game end go
     * unreported. Only the speedy reward outcome is reported for both cases, as true or false.
     */
    public interface MineCallback {

        void onSignDetailLoaded(SignDetailEntity signDetailEntity);

        void onRewardCardsLoaded(List<RewardCardEntity> rewardCardEntities);

        void onGameGoldReceived(long gold);

        void onSpeedyRewardResult(boolean isSuccess);

    }

    /**
     * Listener for claimSpeedyReward. A transport error reaches onSpeedyRewardFailed with an empty
     * code and a fixed message.
     */
    public interface SpeedyCallback {

        void onSpeedyRewardSuccess();

        void onSpeedyRewardFailed(String url, String code, String msg);
    }

    /**
     * Listener for loadSpeedyTask. onSpeedyTaskFailed is reached only for a server rejection, not
     * for a transport error.
     */
    public interface SpeedyTaskCallback {

        void onSpeedyTaskLoaded(SignDetailEntity signDetailEntity);

        void onSpeedyTaskFailed(String url, String code, String msg);
    }

    /**
     * Listener for rewardScratchCard. Transport errors never reach it.
     */
    public interface ScratchCardCallback {

        void onScratchCardRewarded(RewardScratchCardEntity rewardScratchCardEntity);

        void onScratchCardRewardFailed(String url, String code, String msg);
    }

    /**
     * Dependencies come from the app component attached to the context, so the context must be one
     * that ArmsUtils can resolve a component from.
     */
    public MainPresenter(Context context) {
        super(context);

        // Order matters. The component must be resolved before its repository manager and error
        // handler can be read, and requestService needs httpManager already assigned.
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        this.httpManager = appComponent.repositoryManager();
        this.errorHandler = appComponent.rxErrorHandler();
        requestService = new MainRepo(httpManager);
    }

    /**
     * Requests the scratch-card home with the stored step count and share flag. No loading
     * indicator is shown.
     */
    public void loadScratchCardHome() {
        Map<String, Object> params = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        int step = SpUtils.getInt(context, "ah_step");
        int share = SpUtils.getInt(context, "ah_is_share");
        // Starts true. It is cleared only when the stored value is -1, so any other stored value,
        // for example 0 or 1, is sent as true.
        boolean isShare = true;

        // -1 means the user has not shared to WeChat
        if (share == -1) {
            isShare = false;
        }
        params.put("token", token);
        params.put("uid", uid);
        params.put("walk_num", step);
        params.put("share_wx", isShare);
        // The body given to getHeadMap is built from the same params map that is sent. A parameter
        // added to the map after this line would be sent without being part of that body.
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/scratch_card/home", body);
        requestService.getGxbHome(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<GxbHomeResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<GxbHomeResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            scratchHomeCallback.onScratchHomeLoaded(baseJson.getData());
                        } else {
                            scratchHomeCallback.onScratchHomeFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError without calling super replaces
                        // ErrorHandleSubscriber's own handling. A transport error is therefore
                        // reported only through the listener.
                        scratchHomeCallback.onScratchHomeFailed();
                    }
                });
    }

    /**
     * Fetches the recommended tasks for one banner id. The loading indicator stays up until either
     * onNext or onError hides it.
     */
    public void loadBannerTask(String recommend_id) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        params.put("token", token);
        params.put("uid", uid);
        params.put("recommend_id", recommend_id);
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/home/banner_task", body);
        requestService.getRecommendTasks(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<XWTaskResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<XWTaskResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            bannerCallback.onBannerTaskLoaded(baseJson.getData());
                        } else {
                            bannerCallback.onBannerTaskFailed(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        // Transport errors have no server msg, so a fixed message is passed
                        // instead.
                        bannerCallback.onBannerTaskFailed("请求错误");
                    }
                });
    }


    /**
     * Sends only the device id from SystemUtil.getIMEI and reads no stored token or user id. No
     * loading indicator is shown.
     */
    public void loadInitApp() {
        Map<String, Object> params = new HashMap<>();
        String imei = SystemUtil.getIMEI(context);
        params.put("device_id", imei);
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/home/init", body);
        // No onError override here. Transport errors go to ErrorHandleSubscriber's default
        // handling, and initAppCallback hears nothing.
        requestService.getInitApp(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<InitAppEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<InitAppEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            initAppCallback.onInitAppLoaded(baseJson.getData());
                        } else {
                            initAppCallback.onInitAppFailed("/v2/home/init", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }


    /**
     * Loads the speedy task detail. The body is written by hand from the raw stored strings: token
     * t1 and uid 42 give token=t1&uid=42, and the repo call gets 42 parsed by Long.parseLong. The
     * stored user_id must therefore be numeric here.
     */
    public void loadSpeedyTask() {
        showLoading();

        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        String body = "token=" + token + "&uid=" + uid;
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/speedy/task", body);
        requestService.getSignDetail(headersParams, Long.parseLong(uid), token)
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignDetailEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<SignDetailEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            speedyTaskCallback.onSpeedyTaskLoaded(baseJson.getData());
                        } else {
                            speedyTaskCallback.onSpeedyTaskFailed("/v2/speedy/task", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error only hides the loading state, and speedyTaskCallback
                        // is not called.
                        hideLoading();
                    }
                });
    }

    /**
     * Claims the speedy reward with a JSON body built from MineRequestEntity and reports to
     * speedyCallback. Unlike claimSpeedyRewardStatus, it parses uid without checking it first, so
     * user_id must hold a number.
     */
    public void claimSpeedyReward() {
        showLoading();

        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        MineRequestEntity mineRequestEntity = new MineRequestEntity();
        mineRequestEntity.token = token;
        mineRequestEntity.uid = Long.parseLong(uid);
        // For JSON-posted requests, the body given to getHeadMap is the serialized entity. Any
        // field set after this line would be sent without being part of that body.
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/speedy/reward", body);
        requestService.mineAction(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            speedyCallback.onSpeedyRewardSuccess();
                        } else {
                            speedyCallback.onSpeedyRewardFailed("/v2/speedy/reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        // There is no server response to take a code from, so the code is empty.
                        speedyCallback.onSpeedyRewardFailed("/v2/speedy/reward", "", "请求错误");
                    }
                });
    }


    /**
     * Loads the clock-in home. onNext hides the loading state before calling either listener
     * method, so the listener runs with the indicator already gone.
     */
    public void loadPunchHome() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        params.put("token", token);
        params.put("uid", uid);
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/clock/home", body);
        requestService.getPunchHome(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PunchHomeResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<PunchHomeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            punchHomeCallback.onPunchHomeLoaded("/v2/clock/home", baseJson.getData());
                        } else {
                            punchHomeCallback.onPunchHomeFailed("/v2/clock/home", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only hide the loading indicator. punchHomeCallback is not told.
                        hideLoading();
                    }
                });
    }


    /**
     * Clocks in with a JSON body. uid is set only when user_id is non-empty; otherwise the entity
     * keeps its field default.
     */
    public void punchClock() {
        showLoading();

        MineRequestEntity mineRequestEntity = new MineRequestEntity();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        if (NotNull.isNotNull(uid))
            mineRequestEntity.uid = Long.parseLong(uid);
        mineRequestEntity.token = token;
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/clock/punch_clock", body);
        requestService.getPunchNow(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PunchNowResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<PunchNowResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            punchClockCallback.onPunchClockLoaded("/v2/clock/punch_clock", baseJson.getData());
                        } else {
                            punchClockCallback.onPunchClockFailed("/v2/clock/punch_clock", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }
                });
    }


    /**
     * Loads the clock-in join page. It reports under /v2/clock/join_home to the listener it shares
     * with joinPunch.
     */
    public void loadPunchJoinHome() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        params.put("token", token);
        params.put("uid", uid);
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/clock/join_home", body);
        requestService.getPunchParticiHome(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PunchParticiHomeResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<PunchParticiHomeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            punchJoinHomeCallback.onPunchJoinHomeLoaded("/v2/clock/join_home", baseJson.getData());
                        } else {
                            punchJoinHomeCallback.onPunchJoinHomeFailed("/v2/clock/join_home", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Fetches one page of standings. page and per_page go into the map unchanged, so page 2 with
     * per_page 20 adds both as integers, and they appear in the header body as well.
     */
    public void loadStandings(int page, int per_page) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        params.put("token", token);
        params.put("uid", uid);
        params.put("page", page);
        params.put("per_page", per_page);
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/clock/standings", body);
        requestService.getPunchMyRecord(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PunchMyRecordResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<PunchMyRecordResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            punchRecordCallback.onPunchRecordLoaded("/v2/clock/standings", baseJson.getData());
                        } else {
                            punchRecordCallback.onPunchRecordFailed("/v2/clock/standings", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }
                });
    }


    /**
     * Joins clock-in with fee sent as money. The response has the same type as the join page and
     * goes to punchJoinHomeCallback under /v2/clock/join_do.
     */
    public void joinPunch(double fee) {
        showLoading();

        ParticiRequestEntity participateEntity = new ParticiRequestEntity();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        if (NotNull.isNotNull(uid))
            participateEntity.uid = Long.parseLong(uid);
        participateEntity.token = token;
        participateEntity.money = fee;
        String body = GetSignUtil.ObjectToJsonString(participateEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/clock/join_do", body);
        requestService.getParticiHome(headersParams, participateEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PunchParticiHomeResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<PunchParticiHomeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            punchJoinHomeCallback.onPunchJoinHomeLoaded("/v2/clock/join_do", baseJson.getData());
                        } else {
                            punchJoinHomeCallback.onPunchJoinHomeFailed("/v2/clock/join_do", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * Uses the same endpoint and repo call as loadSpeedyTask, but reports to mineCallback and only
     * on success. Server rejections just hide the loading state.
     */
    public void loadSignDetail() {
        showLoading();

        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        // u stays 0 when no user_id is stored. That same 0 is used in the body and as the request
        // argument, so the two match, for example token=abc&uid=0.
        long u = 0;
        if (NotNull.isNotNull(uid)) {
            u = Long.parseLong(uid);
        }
        String body = "token=" + token + "&uid=" + u;
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/speedy/task", body);
        requestService.getSignDetail(headersParams, u, token)
                .subscribe(new ErrorHandleSubscriber<BaseJson<SignDetailEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<SignDetailEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            mineCallback.onSignDetailLoaded(baseJson.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }
                });
    }


    /**
     * Fetches the reward cards without a loading indicator. The listener is called only when the
     * response succeeds and its list passes the NotNull check.
     */
    public void loadRewardCard() {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        long u = 0;
        if (NotNull.isNotNull(uid)) {
            u = Long.parseLong(uid);
        }
        String body = "token=" + token + "&uid=" + u;
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/users/reward_card", body);
        requestService.getReward(headersParams, u, token)
                .subscribe(new ErrorHandleSubscriber<BaseJson<RewardResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<RewardResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            RewardResponseEntity rewardResponseEntity = baseJson.getData();
                            if (NotNull.isNotNull(rewardResponseEntity.list)) {
                                mineCallback.onRewardCardsLoaded(rewardResponseEntity.list);
                            }
                        }
                    }


                    // Empty onError with no super call, so transport errors for this request are
                    // swallowed here.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    /**
     * Posts to the same /v2/speedy/reward endpoint as claimSpeedyReward but reports a plain
     * boolean to mineCallback. It sends true on success and false for a server rejection or a
     * transport error.
     */
    public void claimSpeedyRewardStatus() {
        showLoading();

        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        MineRequestEntity mineRequestEntity = new MineRequestEntity();
        mineRequestEntity.token = token;
        if (NotNull.isNotNull(uid))
            mineRequestEntity.uid = Long.parseLong(uid);
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/speedy/reward", body);
        requestService.mineAction(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            mineCallback.onSpeedyRewardResult(true);
                        } else {
                            mineCallback.onSpeedyRewardResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        mineCallback.onSpeedyRewardResult(false);
                    }
                });
    }

    /**
     * Claims one scratch card by card_id without a loading indicator. The token falls back to an
     * empty string when none is stored, so the entity's token is never null when it is serialized.
     */
    public void rewardScratchCard(String card_id) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        RewardScratchCardEntity mineRequestEntity = new RewardScratchCardEntity();
        if (NotNull.isNotNull(uid)) {
            mineRequestEntity.uid = Long.parseLong(uid);
        }
        if (NotNull.isNotNull(token)) {
            mineRequestEntity.token = token;
        } else {
            mineRequestEntity.token = "";
        }
        mineRequestEntity.scid = card_id;
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/scratch_card/reward", body);
        requestService.scratchCardReward(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson<RewardScratchCardEntity>>(
                        errorHandler) {
                    // No onError override. Transport errors reach the default handler, not
                    // scratchCardCallback.
                    @Override
                    public void onNext(BaseJson<RewardScratchCardEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            scratchCardCallback.onScratchCardRewarded(baseJson.getData());
                        } else {
                            scratchCardCallback.onScratchCardRewardFailed("/v2/scratch_card/reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports a game start. The response is ignored and errors go to the default handler, so
     * callers get no result back.
     */
    public void beginGame(String gameName, String gameId) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        BeginGameRequestEntity mineRequestEntity = new BeginGameRequestEntity();
        mineRequestEntity.game_id = gameId;
        mineRequestEntity.game_name = gameName;
        if (NotNull.isNotNull(uid)) {
            mineRequestEntity.uid = Long.parseLong(uid);
        }
        mineRequestEntity.token = token;
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/baoqu/begin_game", body);
        requestService.beginGame(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                    }
                });
    }

    /**
     * Reports a game end with its play time. On success the gold from the response goes to
     * mineCallback; otherwise nothing is reported.
     */
    public void endGame(String gameName, String gameId, long time) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        EndGameRequestEntity mineRequestEntity = new EndGameRequestEntity();
        mineRequestEntity.game_id = gameId;
        mineRequestEntity.game_name = gameName;
        mineRequestEntity.play_time = time;
        if (NotNull.isNotNull(uid)) {
            mineRequestEntity.uid = Long.parseLong(uid);
        }
        mineRequestEntity.token = token;
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/baoqu/end_game", body);
        requestService.endGame(headersParams, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson<EndGameResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<EndGameResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            // getData() is used directly, so a successful end-game response is
                            // expected to carry data.
                            mineCallback.onGameGoldReceived(baseJson.getData().gold);
                        }
                    }
                });
    }

    /**
     * Logs in with the given reg_type and credentials, retrying on error. On success it stores the
     * returned session so later requests can read it.
     */
    public void login(int regType, String phone, String captcha, String wxCode) {
        String model = SystemUtil.getSystemModel();

        String channel = " ";
        // sys_version joins model and OS version with one space, so model ModelX and version 10
        // give ModelX 10.
        model = model + " " + SystemUtil.getSystemVersion();
        String invitation_uid1 = SpUtils.getString(context, "invitation_uid");


        // A missing invitation uid is sent as 0. A stored one must be numeric for Long.valueOf to
        // accept it.
        long invitation_uid = 0;
        if (NotNull.isNotNull(invitation_uid1)) {
            invitation_uid = Long.valueOf(invitation_uid1);
        }


        // The channel defaults to a single space and is replaced only by a non-empty stored
        // invitation_channel.
        String game_channel_code = SpUtils.getString(context, "invitation_channel");
        if (NotNull.isNotNull(game_channel_code)) {
            channel = game_channel_code;
        }
        // For any reg_type other than 4, uid and token stay null. The entity then gets no uid and
        // an empty token.
        String uid = null;
        String token = null;
        // reg_type 4 re-uses the stored uid and token
        if (regType == 4) {
            uid = SpUtils.getString(context, "user_id");
            token = SpUtils.getString(context, "token");
        }
        LoginRequestEntity mineRequestEntity = new LoginRequestEntity();
        mineRequestEntity.channel = channel;
        mineRequestEntity.invitation_uid = invitation_uid;
        mineRequestEntity.sys_version = model;
        mineRequestEntity.version = 309 + "";
        mineRequestEntity.origin = 1;
        mineRequestEntity.reg_type = regType;
        mineRequestEntity.wx_code = wxCode;
        mineRequestEntity.phone = phone;
        mineRequestEntity.captcha = captcha;
        if (NotNull.isNotNull(uid)) {
            mineRequestEntity.uid = Long.parseLong(uid);
        }
        if (NotNull.isNotNull(token)) {
            mineRequestEntity.token = token;
        } else {
            mineRequestEntity.token = "";
        }
        String body = GetSignUtil.ObjectToJsonString(mineRequestEntity);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/users/login", body);
        // RetryWithDelay resubscribes up to 3 times, 2 seconds apart. The header map is computed
        // once before subscribing, so every retry resends the same headers.
        requestService.login(headersParams, mineRequestEntity).retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginResponseEntity>>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            LoginResponseEntity loginResponseEntity = baseJson.getData();
                            // These values are written before onLoginSuccess, so the listener and
                            // every later request already see the new token and user_id.
                            SpUtils.put(context, "login_user_info", loginResponseEntity.base);
                            SpUtils.put(context, "update_info", loginResponseEntity.version);
                            SpUtils.put(context, "token", loginResponseEntity.token);
                            SpUtils.put(context, "user_id", loginResponseEntity.base.uid + "");
                            // The WeChat binding is stored as 1 when true and -1 otherwise, rather
                            // than as a boolean.
                            SpUtils.put(context, "mine_bine_wx_success", loginResponseEntity.base.is_weixin ? 1 : -1);
                            SpUtils.put(context, "mine_bine_phone_success", loginResponseEntity.base.phone);
                            SpUtils.put(context, "wx_red_page_is_receive", loginResponseEntity.base.is_task_new);
                            SpUtils.put(context, "mine_video_num", loginResponseEntity.base.video_num);
                            SpUtils.put(context, "user_register_days", loginResponseEntity.base.reg_days);
                            SpUtils.put(context, "start_gus_card_everyday", loginResponseEntity.base.today_login);


                            // Signs the new uid into the Umeng analytics profile before the
                            // listener is told.
                            MobclickAgent.onProfileSignIn(loginResponseEntity.base.uid + "");
                            loginCallback.onLoginSuccess(loginResponseEntity);
                        } else {
                            loginCallback.onLoginFailed("/v2/users/login", baseJson.getCode(), baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retries are exhausted.
                        loginCallback.onLoginError();
                    }
                });
    }

    /**
     * Posts one event log with no loading indicator or listener. event_id must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public void reportEvent(String event_id, long stay) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        // event_attr starts as an empty JSON object, which ids 2 and 4 keep.
        String event_attr = "{}";
        String channel = SpUtils.getString(context, "invitation_channel");
        // An empty stored channel is replaced by a single space, the same default login uses.
        if (!NotNull.isNotNull(channel)) {
            channel = " ";
        }
        // Maps ids 1 to 4 onto cases 0 to 3. Any other id keeps -1 and falls to the default case.
        int eventId = -1;
        switch (event_id) {
            case "1":
                eventId = 0;
                break;
            case "2":
                eventId = 1;
                break;
            case "3":
                eventId = 2;
                break;
            case "4":
                eventId = 3;
                break;
        }
        // event "1" carries install info, "3" the stay time, "2" and "4" an empty object, others nothing
        switch (eventId) {
            // Install attributes come from the stored ah_adid and ah_page_name, which are cleared
            // once this request finishes.
            case 0:
                String ah_page_name = SpUtils.getString(context, "ah_page_name");
                String ah_adid = SpUtils.getString(context, "ah_adid");
                InstallSuccessRequestEntity installSuccessRequestEntity = new InstallSuccessRequestEntity();
                installSuccessRequestEntity.adid = ah_adid;
                installSuccessRequestEntity.pagename = ah_page_name;
                installSuccessRequestEntity.uid = uid;
                event_attr = GetSignUtil.ObjectToJsonString(installSuccessRequestEntity);
                break;
            case 1:
                break;
            case 2:
                // For example, event 3 with stay 120 serializes a StayTimeRequestEntity whose stay
                // is 120.
                StayTimeRequestEntity stayTimeRequestEntity = new StayTimeRequestEntity();
                stayTimeRequestEntity.stay = stay;
                event_attr = GetSignUtil.ObjectToJsonString(stayTimeRequestEntity);
                break;
            case 3:
                break;
            default:
                // Unknown ids, for example 7, send an empty event_attr string instead of a JSON
                // object.
                event_attr = "";

        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("event_id", event_id);
        params.put("event_attr", event_attr);
        params.put("channel", channel);
        // Sent as the same literal version string that login sends.
        params.put("version", "309");
        String body = GetSignUtil.getParamsString(params);
        Map<String, Object> headersParams = GetSignUtil.getHeadMap(context, "/v2/stat/event_logs", body);
        requestService.punchAction(headersParams, params)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(
                        errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Cleanup does not check isSuccess. Event 1 clears the stored ad id and
                        // page name, and event 3 clears the stored background time.
                        if (event_id.equals("1")) {
                            SpUtils.remove(context, "ah_adid");
                            SpUtils.remove(context, "ah_page_name");
                        } else if (event_id.equals("3")) {
                            SpUtils.remove(context, "app_background_time");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError repeats the same cleanup, so those stored values are removed
                        // whether or not the server recorded the event.
                        if (event_id.equals("1")) {
                            SpUtils.remove(context, "ah_adid");
                            SpUtils.remove(context, "ah_page_name");
                        } else if (event_id.equals("3")) {
                            SpUtils.remove(context, "app_background_time");
                        }
                    }
                });
    }
}
