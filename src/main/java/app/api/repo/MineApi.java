/*
 * Exposes the account-area endpoints of the app.api.mine.MineApi service interface as RxJava
 * Observables: check-in, task rewards, phone and Wx binding, withdrawals, balance, income, news
 * and video tasks. Each method asks the shared DataManager for the service proxy and calls exactly
 * one endpoint with the caller's header map and a request entity or parameter map. It returns that
 * Observable with subscription moved to the io scheduler and emissions delivered on the Android
 * main thread. The class keeps no state beyond the DataManager, so calls are independent and may
 * come in any order. Wrapper names often differ from the endpoint they call, so go by the endpoint
 * named in each method.
 */
package app.api.repo;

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

import app.core.data.manager.DataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MineApi {

    /**
     * Supplies the service proxy and is read on every call, so assigning a different DataManager
     * affects only calls made afterwards.
     */
    public DataManager api;

    public MineApi(DataManager api) {
        this.api = api;
    }

    /**
     * Posts to checkInReward; submitCheckIn sends the same request type to luckyBagReward and
     * expects the same response type.
     */
    public Observable<BaseJson<MineCheckInRewardEntity>> checkIn(Map<String, Object> headers, MineCheckInRequest request) {
        // The service interface is written fully qualified because it shares the simple name
        // MineApi with this class, where a bare MineApi.class would name this wrapper. The
        // subscribeOn/observeOn pair, repeated in every method, runs the request on an io thread
        // and hands results and errors to the main thread, so subscribers may touch views
        // directly.
        return api.getService(app.api.mine.MineApi.class)
                .checkInReward(headers, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls noviceTaskReward; requestMoney and withdraw take the same request and response types
     * but go to getMoney and dayTaskReward, so picking the wrapper picks the endpoint.
     */
    public Observable<BaseJson<MineMoneyGetResponseEntity>> getMoneyInfo(Map<String, Object> headers, MineMoneyGetRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .noviceTaskReward(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls endNewsRead; getNewsUser differs only by calling startNewsRead with the same types.
     */
    public Observable<BaseJson<TTNewsResponseEntity.UserLevel>> getNewsLevel(Map<String, Object> headers, MineNewsRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .endNewsRead(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns raw BaseJson, so any payload arrives untyped; updatePhone sends the same request
     * type to sendSms instead.
     */
    public Observable<BaseJson> bindPhone(Map<String, Object> headers, MinePhoneRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .bindPhone(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls signHint, also with an untyped BaseJson result.
     */
    public Observable<BaseJson> getMine(Map<String, Object> headers, MineRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .signHint(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls bindWx; getWxRecord sends the same request type to withdraw.
     */
    public Observable<BaseJson<MineWXResponseEntity>> getWxInfo(Map<String, Object> headers, MineWxRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .bindWx(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls videoReward; submitVideoAds uses the same types against startVideoTask.
     */
    public Observable<BaseJson<TTAdsResponseEntity>> getVideoAds(Map<String, Object> headers, TTVideoRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .videoReward(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paging values pass through as strings without checks, so the caller formats page number and
     * size.
     */
    public Observable<BaseJson<MineWeekResponseEntity>> getWeekInfo(Map<String, Object> headers, String pager, String pageSize) {
        return api.getService(app.api.mine.MineApi.class)
                .getWeekRank(headers, pager, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter map reaches getBalanceDetail unchanged, as in every map-taking method here.
     */
    public Observable<BaseJson<MineBalanceResponseEntity>> getBalance(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getBalanceDetail(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<MineCheckInRewardEntity>> submitCheckIn(Map<String, Object> headers, MineCheckInRequest request) {
        return api.getService(app.api.mine.MineApi.class)
                .luckyBagReward(headers, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<MineMoneyGetResponseEntity>> requestMoney(Map<String, Object> headers, MineMoneyGetRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .getMoney(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<TTNewsResponseEntity.UserLevel>> getNewsUser(Map<String, Object> headers, MineNewsRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .startNewsRead(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson> updatePhone(Map<String, Object> headers, MinePhoneRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .sendSms(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls withdraw and yields the same MineRecordResponseEntity type that getRecordList reads
     * from getWithdrawalRecord.
     */
    public Observable<BaseJson<MineRecordResponseEntity>> getWxRecord(Map<String, Object> headers, MineWxRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .withdraw(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<TTAdsResponseEntity>> submitVideoAds(Map<String, Object> headers, TTVideoRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .startVideoTask(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<MineInfoResponseEntity>> getMineDetail(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getMyInfo(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls dayTaskReward; the endpoint named withdraw is reached through getWxRecord.
     */
    public Observable<BaseJson<MineMoneyGetResponseEntity>> withdraw(Map<String, Object> headers, MineMoneyGetRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .dayTaskReward(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<SignInDetailResponseEntity>> getSignInDetail(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getSignInDetail(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls walkBubbleReward; the payload is typed as MineMoneyGetRequestEntity, so callers read
     * the result through the request class.
     */
    public Observable<BaseJson<MineMoneyGetRequestEntity>> getMoneyRecord(Map<String, Object> headers, MineMoneyGetRequestEntity requestEntity) {
        return api.getService(app.api.mine.MineApi.class)
                .walkBubbleReward(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getCoinDetail.
     */
    public Observable<BaseJson<MineIncomeResponseEntity>> getIncome(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getCoinDetail(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getMyConfig; the payload is a List of config entries rather than one entity.
     */
    public Observable<BaseJson<List<MineConfigResponseEntity>>> getConfigList(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getMyConfig(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getToutiaoConfig and returns the news entity whose nested UserLevel type getNewsLevel
     * and getNewsUser also return.
     */
    public Observable<BaseJson<TTNewsResponseEntity>> getNewsDetail(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(app.api.mine.MineApi.class)
                .getToutiaoConfig(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<MineRecordResponseEntity>> getRecordList(Map<String, Object> headers, Map<String, Object> params) {
        return api.getService(app.api.mine.MineApi.class)
                .getWithdrawalRecord(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
