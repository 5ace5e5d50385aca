/*
 * Wraps the MainApi endpoints for rewards, games, login, punch records, task lists and app
 * start-up as RxJava Observables. Each method asks the DataManager for the MainApi service and
 * calls one endpoint with the given header map plus a request entity, a query map or an ad ID and
 * token. It then sets schedulers: the request always runs on the IO scheduler, and all results
 * except login's come back on the Android main thread. Calls are cold, so each subscription sends
 * its own request.
 */
package app.api.repo;

import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.main.InitAppEntity;
import com.jf.house.mvp.model.entity.main.ParticiRequestEntity;
import com.jf.house.mvp.model.entity.main.RewardScratchCardEntity;
import com.jf.house.mvp.model.entity.main.SignDetailEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.BeginGameRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.EndGameRequestEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.LoginRequestEntity;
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

import app.api.mine.MainApi;

import app.core.data.manager.DataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MainRepo {
    /**
     * Shared source of service instances; every method reads it at call time, so it must be set
     * before any call.
     */
    public DataManager manager;

    public MainRepo(DataManager manager) {
        this.manager = manager;
    }

    /**
     * Forwards the ad ID and its token unchanged; getSignDetail takes the same pair.
     */
    public Observable<BaseJson<RewardResponseEntity>> getReward(Map<String, Object> headerParams, long adID, String adIDToken) {
        return manager.getService(MainApi.class)
                .getReward(headerParams, adID, adIDToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite the name, this calls MainApi.participate with the ParticiRequestEntity and decodes a
     * PunchParticiHomeResponseEntity, the same type getPunchParticiHome reads with a params map.
     */
    public Observable<BaseJson<PunchParticiHomeResponseEntity>> getParticiHome(Map<String, Object> headerParams, ParticiRequestEntity participationRequest) {
        return manager.getService(MainApi.class)
                .participate(headerParams, participationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * RewardScratchCardEntity serves both as the request body and as the data type of the reply.
     */
    public Observable<BaseJson<RewardScratchCardEntity>> scratchCardReward(Map<String, Object> headerParams, RewardScratchCardEntity cardEntity) {
        return manager.getService(MainApi.class)
                .scratchCardReward(headerParams, cardEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * beginGame returns a raw BaseJson with no typed data, while endGame decodes an
     * EndGameResponseEntity from its own request type.
     */
    public Observable<BaseJson> beginGame(Map<String, Object> headerParams, BeginGameRequestEntity beginGameRequestEntity) {
        return manager.getService(MainApi.class)
                .beginGame(headerParams, beginGameRequestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<EndGameResponseEntity>> endGame(Map<String, Object> headerParams, EndGameRequestEntity endGameRequestEntity) {
        return manager.getService(MainApi.class)
                .endGame(headerParams, endGameRequestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike every other method here, observeOn uses the IO scheduler, so the subscriber's
     * callbacks run on a background thread; code that updates views from the login result must
     * switch to the main thread itself.
     */
    public Observable<BaseJson<LoginResponseEntity>> login(Map<String, Object> headerParams, LoginRequestEntity loginRequestEntity) {
        return manager.getService(MainApi.class)
                .login(headerParams, loginRequestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Raw BaseJson result from a generic MineRequestEntity body; getPunchNow sends the same body
     * type but decodes a PunchNowResponseEntity.
     */
    public Observable<BaseJson> mineAction(Map<String, Object> headerParams, MineRequestEntity requestEntity) {
        return manager.getService(MainApi.class)
                .mineAction(headerParams, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same method name and result type as NoviceApi.getRecommendTasks, but this one calls MainApi.
     */
    public Observable<BaseJson<XWTaskResponseEntity>> getRecommendTasks(Map<String, Object> headerParams, Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getRecommendTasks( headerParams, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<SignDetailEntity>> getSignDetail(Map<String, Object> headerParams, long adID, String adIDToken) {
        return manager.getService(MainApi.class)
                .getSignDetail(headerParams, adID, adIDToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<PunchNowResponseEntity>> getPunchNow(Map<String, Object> headerParams,MineRequestEntity requestEntity) {
        return manager.getService(MainApi.class)
                .punchNow(headerParams,requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The params map is forwarded unchanged, so every parameter the endpoint needs must already be
     * in it.
     */
    public Observable<BaseJson<GxbHomeResponseEntity>> getGxbHome(Map<String, Object> headerParams,Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getGxbHome(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Start-up data is delivered on the main thread like the other results, unlike the login
     * reply.
     */
    public Observable<BaseJson<InitAppEntity>> getInitApp(Map<String, Object> headerParams,Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getInitApp(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Unlike the other write calls, punchAction sends a params map instead of a request entity and
     * returns a raw BaseJson.
     */
    public Observable<BaseJson> punchAction(Map<String, Object> headerParams, Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .punchAction(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The three punch reads differ only in MainApi method and result type; each forwards the
     * params map as given.
     */
    public Observable<BaseJson<PunchHomeResponseEntity>> getPunchHome(Map<String, Object> headerParams,Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getPunchHome(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<PunchMyRecordResponseEntity>> getPunchMyRecord(Map<String, Object> headerParams, Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getPunchMyRecord(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same result type as getParticiHome, but fetched with a params map rather than posted with a
     * ParticiRequestEntity.
     */
    public Observable<BaseJson<PunchParticiHomeResponseEntity>> getPunchParticiHome(Map<String, Object> headerParams, Map<String, Object> params) {
        return manager.getService(MainApi.class)
                .getPunchParticiHome(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
