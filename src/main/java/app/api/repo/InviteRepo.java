/*
 * Wraps the invite endpoints of InviteApi as RxJava Observables that run the request on the IO
 * scheduler and deliver results on the Android main thread. Each method fetches the service from
 * the shared DataManager and calls one endpoint with the caller's headers and a body or query map.
 * It then adds the same two scheduler steps. Nothing is sent until the returned Observable is
 * subscribed. The two reward calls post request entities; the reads pass a query map.
 */
package app.api.repo;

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

import app.api.mine.InviteApi;

import app.core.data.manager.DataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class InviteRepo {
    /**
     * Source of the Retrofit service; set by the constructor and read by every method at call
     * time.
     */
    public DataManager manager;
    public InviteRepo(DataManager dataManager){
        manager = dataManager;
    }

    /**
     * subscribeOn moves the network call onto the IO pool and observeOn hands the result back to
     * the main thread, so subscribers may update views; without observeOn the result would arrive
     * on an IO thread.
     */
    public Observable<BaseJson<InviteRewardResponseEntity>> getInviteReward(Map<String, Object> headerParams, InviteRewardRequestEntity rewardEntity){
        return manager.getService(InviteApi.class)
                .inviteReward(headerParams,rewardEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as getInviteReward, but the body is the generic MineRequestEntity rather than
     * an invite-specific request.
     */
    public Observable<BaseJson<InviteNewRewardEntity>> getInviteNewReward(Map<String, Object> headerParams, MineRequestEntity requestEntity){
        return manager.getService(InviteApi.class)
                .inviteNewReward(headerParams,requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The query-map reads pass paramsMap straight through; the repository adds no entries of its
     * own, so every parameter the server needs must already be in the map.
     */
    public Observable<BaseJson<InviteMsgResponseEntity>> getInviteMsg(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getInviteMsg(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<InviteProfitDetailResponseEntity>> getProfitDetail(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getProfitDetail(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Result type is the only difference from the neighbouring reads: same headers, same map, same
     * schedulers.
     */
    public Observable<BaseJson<InviteMyApprenticeResponseEntity>> getMyApprentice(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getMyApprentice(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<InviteHomeResponseEntity>> getInviteHome(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getInviteHome(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<InviteMyMasterResponseEntity>> getMyMaster(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getMyMaster(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns InviteNewMainEntity rather than a response entity, the same model family as the
     * result of getInviteNewReward.
     */
    public Observable<BaseJson<InviteNewMainEntity>> getInviteMain(Map<String, Object> headerParams, Map<String, Object> paramsMap){
        return manager.getService(InviteApi.class)
                .getInviteMain(headerParams,paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
