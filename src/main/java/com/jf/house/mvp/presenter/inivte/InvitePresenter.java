/*
 * Sends invite-related requests and routes each result to a view callback. The constructor takes
 * the AppComponent from the context, builds inviteApi over its repository manager and keeps its
 * errorHandler. Each load method reads token and user_id from SpUtils and builds a payload plus a
 * params string from them. It then gets a header map from GetSignUtil.getHeadMap with the endpoint
 * path and subscribes to the matching inviteApi call. A delivered response hides loading, then
 * passes the data to the view when isSuccess holds, otherwise showError with path, code and
 * message. Each view setter must run before its load, as callbacks use the field without a null
 * check.
 */
package com.jf.house.mvp.presenter.inivte;

import android.content.Context;

import com.jf.commonlibs.base.AHBasePresenter;
import com.jf.commonlibs.utils.GetSignUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.invite.InviteNewMainEntity;
import com.jf.house.mvp.model.entity.invite.InviteNewRewardEntity;
import com.jf.house.mvp.model.entity.requestEntity.invite.InviteRewardRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteHomeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMsgResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteProfitDetailResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteRewardResponseEntity;

import app.core.data.manager.DataManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import app.api.repo.InviteRepo;
import app.core.feature.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InvitePresenter extends AHBasePresenter {

    /**
     * One callback slot per screen, all null at start; ApprenticeView serves both loadMaster and
     * loadApprentice.
     */
    public HomeView homeView;
    public ApprenticeView apprenticeView;
    public RewardView rewardView;
    public MsgView msgView;
    public NewMainView newMainView;
    public ProfitDetailView profitDetailView;
    public NewRewardView newRewardView;

    /**
     * Filled once in the constructor. They are public and reassignable, so replacing inviteApi
     * afterwards redirects every later request.
     */
    public AppComponent appComponent;
    public DataManager dataManager;
    public RxErrorHandler errorHandler;
    public InviteRepo inviteApi;

    /**
     * The context must yield an AppComponent through ArmsUtils. The methods below read the context
     * field inherited from AHBasePresenter for SpUtils and GetSignUtil.
     */
    public InvitePresenter(Context context) {
        super(context);
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        dataManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
        // Built only after dataManager is assigned, since InviteRepo receives it at construction.
        inviteApi = new InviteRepo(dataManager);
    }

    /**
     * Setters only store the callback and register nothing, so a stored view stays referenced here
     * until it is replaced.
     */
    public void setHomeView(HomeView homeView) {
        this.homeView = homeView;
    }

    public void setProfitDetailView(ProfitDetailView profitDetailView) {
        this.profitDetailView = profitDetailView;
    }

    public void setRewardView(RewardView rewardView) {
        this.rewardView = rewardView;
    }

    public void setNewMainView(NewMainView newMainView) {
        this.newMainView = newMainView;
    }

    /**
     * 给师傅或徒弟设置view
     */
    public void setApprenticeView(ApprenticeView apprenticeView) {
        this.apprenticeView = apprenticeView;
    }

    public void setMsgView(MsgView msgView) {
        this.msgView = msgView;
    }

    public void setNewRewardView(NewRewardView newRewardView) {
        this.newRewardView = newRewardView;
    }

    /**
     * 加载邀请新版首页
     */
    public void loadNewMain() {
        // showLoading runs before the request, and both onError and onNext below call hideLoading,
        // so the indicator is cleared on either outcome.
        showLoading();
        // uid goes into the map as the stored string, not parsed to a number, unlike
        // rewardApprentice and loadGroupReward.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        // params is computed now, so an entry added to paramsMap after this line would be sent but
        // absent from the string given to getHeadMap.
        String params = GetSignUtil.getParamsString(paramsMap);

        // The same path literal reappears in showError below, so changing the endpoint means
        // changing both.
        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/home_v2011", params);

        inviteApi.getInviteMain(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteNewMainEntity>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseJson<InviteNewMainEntity> baseJson) {
                        hideLoading();
                        // On a failed request onError above runs instead, so this hideLoading
                        // covers delivered responses only.
                        if (baseJson.isSuccess()) {
                            // getData is passed through unchanged; if it returns null, showNewMain
                            // receives null.
                            newMainView.showNewMain(baseJson.getData());
                        } else {
                            newMainView.showError("/v2/invite/home_v2011", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载邀请首页
     */
    public void loadHome() {
        // Same flow as loadNewMain, but against /v2/invite/home and reporting to homeView.
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        String params = GetSignUtil.getParamsString(paramsMap);

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/home", params);

        inviteApi.getInviteHome(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteHomeResponseEntity>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseJson<InviteHomeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            homeView.showHome(baseJson.getData());
                        } else {
                            homeView.showError("/v2/invite/home", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载师傅列表
     */
    public void loadMaster() {
        // Unlike loadHome, this never calls showLoading and keeps the default onError, so a failed
        // request goes straight to errorHandler with no hideLoading; onNext still calls
        // hideLoading.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        String params = GetSignUtil.getParamsString(paramsMap);

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/apprentice_receive", params);

        inviteApi.getMyMaster(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteMyMasterResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<InviteMyMasterResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            // Both master and apprentice results land on apprenticeView, so one
                            // view receives both lists and the showError calls for either path.
                            apprenticeView.showMaster(baseJson.getData());
                        } else {
                            apprenticeView.showError("/v2/invite/apprentice_receive", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载徒弟列表
     */
    public void loadApprentice(int page, int pageSize) {
        // Neither page nor pageSize is checked, so zero or negative values are sent as given.
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        // page and per_page are boxed Integers in the map. For loadApprentice(2, 20) the payload
        // is token, uid, page 2 and per_page 20, and all four feed the params string.
        paramsMap.put("page", page);
        paramsMap.put("per_page", pageSize);
        String params = GetSignUtil.getParamsString(paramsMap);

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/share_apprentice", params);

        inviteApi.getMyApprentice(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteMyApprenticeResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<InviteMyApprenticeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            apprenticeView.showApprentice(baseJson.getData());
                        } else {
                            apprenticeView.showError("/v2/invite/share_apprentice", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 领取徒弟奖励
     */
    public void rewardApprentice(int level, int task_type, long uid_apprentice, int parentPosition, int childPosition, int type) {
        // Builds a typed request object instead of a map; the same entity is turned into the JSON
        // header input and passed to getInviteReward.
        InviteRewardRequestEntity requestEntity = new InviteRewardRequestEntity();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        // uid is set only when NotNull.isNotNull accepts it; otherwise requestEntity.uid keeps its
        // default. A stored value that is not numeric makes Long.parseLong throw
        // NumberFormatException before any request is made.
        if (NotNull.isNotNull(uid)) {
            requestEntity.uid = Long.parseLong(uid);
        }
        requestEntity.token = token;
        requestEntity.level = level;
        requestEntity.task_type = task_type;
        requestEntity.uid_apprentice = uid_apprentice;

        // Serialised after all four fields are set; a field assigned after this line would be sent
        // but missing from the header input.
        String params = GetSignUtil.ObjectToJsonString(requestEntity);

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/reward", params);

        inviteApi.getInviteReward(headerParams, requestEntity).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteRewardResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<InviteRewardResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            // parentPosition, childPosition and type are never sent; the
                            // subscriber captures them and writes them onto the returned entity.
                            // For rewardApprentice(1, 2, 500L, 3, 0, 1), the request carries level
                            // 1, task_type 2 and uid_apprentice 500. showReward then gets an
                            // entity with parentPositon 3, childPosition 0 and type 1. If getData
                            // returns null, these writes throw NullPointerException.
                            InviteRewardResponseEntity responseEntity = baseJson.getData();
                            responseEntity.parentPositon = parentPosition;
                            responseEntity.childPosition = childPosition;
                            responseEntity.type = type;
                            rewardView.showReward(responseEntity);
                        } else {
                            // On a failed reward the captured positions are dropped; only path,
                            // code and message reach showError.
                            rewardView.showError("/v2/invite/reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取师徒消息
     */
    public void loadApprenticeMessages() {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        // Here the header input is getTokenAndUid(token, uid).toString() rather than
        // getParamsString(paramsMap), while paramsMap still carries the same two values as the
        // payload.
        String params = GetSignUtil.getTokenAndUid(token, uid).toString();

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/apprentice_mes", params);

        inviteApi.getInviteMsg(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteMsgResponseEntity>>(errorHandler) {

                    // The loading indicator is cleared, then the error is passed on to
                    // errorHandler.
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseJson<InviteMsgResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            msgView.showMsg(baseJson.getData());
                        } else {
                            msgView.showError("/v2/invite/apprentice_mes", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取收益明细
     */
    public void loadProfitDetails() {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        paramsMap.put("token", token);
        paramsMap.put("uid", uid);
        // Header input comes from getTokenAndUid, the same way as in loadApprenticeMessages.
        String params = GetSignUtil.getTokenAndUid(token, uid).toString();

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/detail_list_source", params);

        inviteApi.getProfitDetail(headerParams, paramsMap).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteProfitDetailResponseEntity>>(errorHandler) {

                    // Errors clear the loading indicator and are then passed on to errorHandler.
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseJson<InviteProfitDetailResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            profitDetailView.showProfitDetail(baseJson.getData());
                        } else {
                            profitDetailView.showError("/v2/invite/detail_list_source", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取团队奖励
     */
    public void loadGroupReward() {
        // Reuses MineRequestEntity carrying only uid and token. As in rewardApprentice, uid is
        // parsed only when NotNull accepts it, and the entity itself is the request payload.
        MineRequestEntity requestEntity = new MineRequestEntity();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        if (NotNull.isNotNull(uid)) {
            requestEntity.uid = Long.parseLong(uid);
        }
        requestEntity.token = token;

        String params = GetSignUtil.ObjectToJsonString(requestEntity);

        Map<String, Object> headerParams = GetSignUtil.getHeadMap(context, "/v2/invite/group_reward", params);

        inviteApi.getInviteNewReward(headerParams, requestEntity).subscribe(
                new ErrorHandleSubscriber<BaseJson<InviteNewRewardEntity>>(errorHandler) {
                    // There is no showLoading call and no onError override here, so errors go
                    // directly to errorHandler.
                    @Override
                    public void onNext(BaseJson<InviteNewRewardEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            newRewardView.showNewReward(baseJson.getData());
                        } else {
                            newRewardView.showError("/v2/invite/group_reward", baseJson.getCode(), baseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Every view interface pairs one success callback with the same showError(path, code, msg).
     * Here path is the endpoint literal the presenter requested, and code and msg come from the
     * response.
     */
    public interface HomeView {
        void showHome(InviteHomeResponseEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    public interface NewMainView {
        void showNewMain(InviteNewMainEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    public interface NewRewardView {
        void showNewReward(InviteNewRewardEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    /**
     * Implementers receive showError for both /v2/invite/apprentice_receive and
     * /v2/invite/share_apprentice and can tell them apart only by path.
     */
    public interface ApprenticeView {
        void showMaster(InviteMyMasterResponseEntity responseEntity);

        void showApprentice(InviteMyApprenticeResponseEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    public interface RewardView {
        void showReward(InviteRewardResponseEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    public interface MsgView {
        void showMsg(InviteMsgResponseEntity responseEntity);

        void showError(String path, String code, String msg);
    }

    public interface ProfitDetailView {
        void showProfitDetail(InviteProfitDetailResponseEntity responseEntity);

        void showError(String path, String code, String msg);
    }
}
