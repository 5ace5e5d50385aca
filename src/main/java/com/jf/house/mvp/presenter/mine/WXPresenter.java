/*
 * Fetches and claims the novice reward, novice task, recommended task and red packet from the
 * server, and reports each outcome to a listener interface. Every request reads the stored token
 * and user_id and builds a signed header from the endpoint path and a parameter string through
 * GetSignUtil. It sends the call through the TaskApi built in the constructor and subscribes with
 * an ErrorHandleSubscriber tied to the app's RxErrorHandler. In onNext the loading state is
 * hidden, and the server's success flag picks the matching callback's success or failure method;
 * the endpoint path is passed along so one listener can tell the calls apart. The callbacks are
 * fields filled by setters, so a caller sets the right one before starting a request.
 */
package com.jf.house.mvp.presenter.mine;

import android.content.Context;

import com.jf.commonlibs.base.AHBasePresenter;
import com.jf.commonlibs.utils.GetSignUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;

import app.api.repo.TaskApi;
import app.core.feature.util.SpUtils;
import app.core.data.manager.DataManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WXPresenter extends AHBasePresenter {

    /**
     * Application-wide component; the repository manager and error handler are taken from it once
     * in the constructor.
     */
    public AppComponent appComponent;

    public DataManager repositoryManager;

    public RxErrorHandler errorHandler;

    /**
     * Built once over repositoryManager, and every request method goes through it.
     */
    public TaskApi mineService;

    /**
     * The subscribers read these listener fields unconditionally, so each must be set before the
     * request that reports to it: taskCallback for requestTask, rewardCallback for
     * requestNoviceReward, recommendTaskCallback for both recommend calls, and redPacketCallback
     * for requestRedPacket.
     */
    public TaskCallback taskCallback;

    public RewardCallback rewardCallback;

    public RecommendTaskCallback recommendTaskCallback;

    public RedPacketCallback redPacketCallback;

    public void setRewardCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void setTaskCallback(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }

    public void setRecommendTaskCallback(RecommendTaskCallback recommendTaskCallback) {
        this.recommendTaskCallback = recommendTaskCallback;
    }

    public void setRedPacketCallback(RedPacketCallback redPacketCallback) {
        this.redPacketCallback = redPacketCallback;
    }

    /**
     * Pulls the repository manager and RxErrorHandler from the AppComponent reached through the
     * context, then wraps the manager in the TaskApi used by all requests.
     */
    public WXPresenter(Context context) {
        super(context);
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        repositoryManager = appComponent.repositoryManager();
        this.errorHandler = appComponent.rxErrorHandler();
        mineService = new TaskApi(repositoryManager);
    }

    /**
     * onFailure receives the endpoint path and the server's code and message; when a subscriber's
     * onError reports a transport error instead, the code is an empty string and the message comes
     * from the Throwable.
     */
    public interface TaskCallback {
        void onSuccess(WXTaskResponseEntity wxTaskResponseEntity);

        void onFailure(String path, String code, String message);
    }

    public interface RewardCallback {
        void onSuccess(WXRewardResponseEntity wxRewardResponseEntity);

        void onFailure(String path, String code, String message);
    }

    /**
     * requestRecommendTask and claimRecommendTask both report to onSuccess2, so fetched and
     * claimed recommend tasks reach an implementation through the same method.
     */
    public interface RecommendTaskCallback {
        void onSuccess2(XWTaskResponseEntity responseEntity);

        void onFailure(String path, String code, String message);
    }

    /**
     * Shares the path, code and message failure signature of the callbacks, paired with a method
     * that takes a recommend task to show in a dialog.
     */
    public interface WxView {
        void showTaskDialog(XWTaskResponseEntity responseEntity);

        void onFailure(String path, String code, String message);
    }

    /**
     * onSuccess carries only the endpoint path, because the red packet reply body is never read.
     */
    public interface RedPacketCallback {
        void onSuccess(String path);

        void onFailure(String path, String code, String message);
    }

    /**
     * 获取新手奖励
     */
    public void requestNoviceReward() {
        // The same map is both sent as the body and passed to getParamsString, whose result is
        // signed into the header for /v2/novice/reward.
        Map<String, Object> right = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        right.put("token", token);
        right.put("uid", uid);
        String paramsString = GetSignUtil.getParamsString(right);
        Map<String, Object> head = GetSignUtil.getHeadMap(context, "/v2/novice/reward", paramsString);
        mineService.getWxReward(head, right)
                .subscribe(new ErrorHandleSubscriber<BaseJson<WXRewardResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(
                            BaseJson<WXRewardResponseEntity> wxRewardResponseEntityBaseJson) {
                        // Loading is hidden before any callback runs, in onNext and in onError
                        // alike.
                        hideLoading();
                        // isSuccess separates a server-level failure, which is reported with its
                        // code and message, from a good reply, whose data goes to onSuccess.
                        if (wxRewardResponseEntityBaseJson.isSuccess()) {
                            rewardCallback.onSuccess(wxRewardResponseEntityBaseJson.getData());
                        } else {
                            rewardCallback.onFailure("/v2/novice/reward",
                                    wxRewardResponseEntityBaseJson.getCode(),
                                    wxRewardResponseEntityBaseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the Throwable to the RxErrorHandler first; only then
                        // does the listener hear of it, with an empty code.
                        super.onError(t);
                        hideLoading();
                        rewardCallback.onFailure("/v2/novice/reward", "", t.getMessage());
                    }
                });
    }

    /**
     * 获取新手任务
     */
    public void requestTask() {
        // Unlike the other calls, this one builds the signed string with getTokenAndUid from the
        // two values rather than from the map, although the map it sends holds the same two
        // entries.
        Map<String, Object> map = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        map.put("token", token);
        map.put("uid", uid);
        StringBuffer stringBuffer = GetSignUtil.getTokenAndUid(token, uid);
        Map<String, Object> header = GetSignUtil.getHeadMap(context, "/v2/novice/task",
                stringBuffer.toString());
        mineService.getWxTask(header, map).subscribe(
                new ErrorHandleSubscriber<BaseJson<WXTaskResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<WXTaskResponseEntity> taskResponseEntityBaseJson) {
                        hideLoading();
                        if (taskResponseEntityBaseJson.isSuccess()) {
                            taskCallback.onSuccess(taskResponseEntityBaseJson.getData());
                        } else {
                            taskCallback.onFailure("/v2/novice/task",
                                    taskResponseEntityBaseJson.getCode(),
                                    taskResponseEntityBaseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        taskCallback.onFailure("/v2/novice/task", "", t.getMessage());
                    }
                });
    }

    /**
     * 获取推荐任务
     */
    public void requestRecommendTask() {
        // Fetches the recommended task; a good reply goes to recommendTaskCallback.onSuccess2, the
        // same method claimRecommendTask uses.
        Map<String, Object> map = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        map.put("token", token);
        map.put("uid", uid);
        String paramsString = GetSignUtil.getParamsString(map);
        Map<String, Object> head = GetSignUtil.getHeadMap(context, "/v2/home/recommend_task",
                paramsString);
        mineService.getXwTask(head, map).subscribe(
                new ErrorHandleSubscriber<BaseJson<XWTaskResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<XWTaskResponseEntity> xwTaskResponseEntityBaseJson) {
                        hideLoading();
                        if (xwTaskResponseEntityBaseJson.isSuccess()) {
                            recommendTaskCallback.onSuccess2(xwTaskResponseEntityBaseJson.getData());
                        } else {
                            recommendTaskCallback.onFailure("/v2/home/recommend_task",
                                    xwTaskResponseEntityBaseJson.getCode(),
                                    xwTaskResponseEntityBaseJson.getMsg());
                        }

                    }
                });
    }

    /**
     * Claims the recommend task whose id was last saved under recommend_task_id, sending that id
     * as recommend_id alongside token and uid.
     */
    public void claimRecommendTask() {
        Map<String, Object> map = new HashMap<>();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        map.put("token", token);
        map.put("uid", uid);
        // A successful claim below writes the id returned by the server back to this preference
        // key.
        map.put("recommend_id", SpUtils.getInt(context, "recommend_task_id"));
        String paramsString = GetSignUtil.getParamsString(map);
        Map<String, Object> head = GetSignUtil.getHeadMap(context, "/v2/xianwan/recommend_task",
                paramsString);
        mineService.getXwTaskDetail(head, map).subscribe(
                new ErrorHandleSubscriber<BaseJson<XWTaskResponseEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<XWTaskResponseEntity> xwTaskResponseEntityBaseJson) {
                        hideLoading();
                        if (xwTaskResponseEntityBaseJson.isSuccess()) {
                            recommendTaskCallback
                                    .onSuccess2(xwTaskResponseEntityBaseJson.getData());
                            // The returned recommend_id is saved after the listener runs, so the
                            // next claimRecommendTask sends it; for example, a reply with
                            // recommend_id 7 makes the following request carry recommend_id 7.
                            SpUtils.put(context, "recommend_task_id",
                                    xwTaskResponseEntityBaseJson.getData().recommend_id);
                        } else {
                            recommendTaskCallback.onFailure("/v2/xianwan/recommend_task",
                                    xwTaskResponseEntityBaseJson.getCode(),
                                    xwTaskResponseEntityBaseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                    }
                });
    }

    /**
     * 领取新手红包
     */
    public void requestRedPacket() {
        // This request sends a MineRequestEntity object rather than a map, and the JSON form of
        // that object from ObjectToJsonString is what gets signed.
        MineRequestEntity mineRequestEntity = new MineRequestEntity();
        String token = SpUtils.getString(context, "token");
        String uid = SpUtils.getString(context, "user_id");
        // uid is parsed only when present. A stored uid that is not a decimal number makes
        // Long.parseLong throw NumberFormatException before anything is sent, and an absent one
        // leaves the entity's default uid in place.
        if (NotNull.isNotNull(uid)) {
            mineRequestEntity.uid = Long.parseLong(uid);
        }
        mineRequestEntity.token = token;
        Map<String, Object> head = GetSignUtil.getHeadMap(context, "/v2/novice/red_packet",
                GetSignUtil.ObjectToJsonString(mineRequestEntity));
        mineService.getTask(head, mineRequestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            redPacketCallback.onSuccess("/v2/novice/red_packet");
                        } else {
                            redPacketCallback.onFailure("/v2/novice/red_packet", baseJson.getCode(),
                                    baseJson.getMsg());
                        }
                    }
                });
    }

}
