/*
 * Declares the Retrofit endpoints for the account area: task, check-in, video and walk rewards,
 * news-read start and end, SMS, phone and Wx binding, withdrawal, and reads of balance, coins,
 * records, config, sign-in detail and profile. Every method returns an RxJava Observable of a
 * BaseJson envelope and takes a header map whose entries become request headers. Write calls post
 * a request entity as the body. Read calls pass a query map, except getWeekRank, which sends uid
 * and token as two named query values that Retrofit leaves out when null. No scheduler is set
 * here, so callers choose the threads.
 */
package app.api.mine;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation from these annotations. Every path starts with a slash, so
 * it is resolved against the host of the base URL and replaces any path that the base URL carries.
 */
public interface MineApi {
    /**
     * Shares its request entity with noviceTaskReward, getMoney and walkBubbleReward, and its
     * response entity with noviceTaskReward and getMoney, so a field change in either type affects
     * several calls.
     */
    @POST("/v2/users/task_day_reward")
    Observable<BaseJson<MineMoneyGetResponseEntity>> dayTaskReward(@HeaderMap Map<String, Object> headerParams, @Body MineMoneyGetRequestEntity requestEntity);

    /**
     * startNewsRead and endNewsRead post the same request type and decode only the nested
     * UserLevel of TTNewsResponseEntity, while the config read at the end of this interface
     * decodes the whole type.
     */
    @POST("/v2/toutiao/start_read")
    Observable<BaseJson<TTNewsResponseEntity.UserLevel>> startNewsRead(@HeaderMap Map<String, Object> headerParams, @Body MineNewsRequestEntity requestEntity);

    /**
     * Declared with a raw BaseJson, so callers get the envelope with no typed data; bindPhone
     * takes the same phone request type.
     */
    @POST("/v2/users/sms")
    Observable<BaseJson> sendSms(@HeaderMap Map<String, Object> headerParams, @Body MinePhoneRequestEntity requestEntity);

    @POST("/v2/users/sign_hint")
    Observable<BaseJson> signHint(@HeaderMap Map<String, Object> headerParams, @Body MineRequestEntity requestEntity);

    /**
     * Its body type, MineWxRequestEntity, is also the body of withdraw.
     */
    @POST("/v2/users/bind_wx")
    Observable<BaseJson<MineWXResponseEntity>> bindWx(@HeaderMap Map<String, Object> headerParams, @Body MineWxRequestEntity requestEntity);



    /**
     * 看视频广告奖励
     */
    @POST("/v2/pangolin/reward")
    Observable<BaseJson<TTAdsResponseEntity>> videoReward(@HeaderMap Map<String, Object> headerParams, @Body TTVideoRequestEntity requestEntity);

    /**
     * 本周排行榜
     */
    @GET("/v2/home/week_rank")
    Observable<BaseJson<MineWeekResponseEntity>> getWeekRank(@HeaderMap Map<String, Object> headerParams, @Query("uid") String uid,
                                                                        @Query("token") String token);

    /**
     * 钱包中余额
     */
    @GET("/v2/users/balance_detail")
    Observable<BaseJson<MineBalanceResponseEntity>> getBalanceDetail(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * The two sign-in reward calls post the same MineCheckInRequest and decode the same
     * MineCheckInRewardEntity; only the path differs.
     */
    @POST("/v2/signin/lucky_bag_reward")
    Observable<BaseJson<MineCheckInRewardEntity>> luckyBagReward(@HeaderMap Map<String, Object> headerParams, @Body MineCheckInRequest checkInRewardEntity);
    @POST("/v2/signin/reward_v2")
    Observable<BaseJson<MineCheckInRewardEntity>> checkInReward(@HeaderMap Map<String, Object> headerParams, @Body MineCheckInRequest checkInRewardEntity);

    @POST("/v2/users/task_novice_reward")
    Observable<BaseJson<MineMoneyGetResponseEntity>> noviceTaskReward(@HeaderMap Map<String, Object> headerParams, @Body MineMoneyGetRequestEntity requestEntity);

    @POST("/v2/toutiao/end_news")
    Observable<BaseJson<TTNewsResponseEntity.UserLevel>> endNewsRead(@HeaderMap Map<String, Object> headerParams, @Body MineNewsRequestEntity requestEntity);

    @POST("/v2/users/bind_phone")
    Observable<BaseJson> bindPhone(@HeaderMap Map<String, Object> headerParams, @Body MinePhoneRequestEntity requestEntity);

    /**
     * Decodes the same MineRecordResponseEntity that getWithdrawalRecord reads, so one model
     * serves both the withdrawal reply and the record list.
     */
    @POST("/v2/users/withdrawal")
    Observable<BaseJson<MineRecordResponseEntity>> withdraw(@HeaderMap Map<String, Object> headerParams, @Body MineWxRequestEntity requestEntity);


    /**
     * 头条视频任务开始
     */
    @POST("/v2/pangolin/task_start")
    Observable<BaseJson<TTAdsResponseEntity>> startVideoTask(@HeaderMap Map<String, Object> headerParams, @Body TTVideoRequestEntity requestEntity);

    /**
     * 我的
     */
    @GET("/v2/users/my")
    Observable<BaseJson<MineInfoResponseEntity>> getMyInfo(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    //走路冒泡
    @POST("/v2/walk/walk_bubble_reward")
    Observable<BaseJson<MineMoneyGetRequestEntity>> walkBubbleReward(@HeaderMap Map<String, Object> headerParams,@Body MineMoneyGetRequestEntity requestEntity);

    /**
     * 金币明细
     */
    @GET("/v2/users/coin_detail")
    Observable<BaseJson<MineIncomeResponseEntity>> getCoinDetail(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);
    @POST("/v2/users/money_get")
    Observable<BaseJson<MineMoneyGetResponseEntity>> getMoney(@HeaderMap Map<String, Object> headerParams, @Body MineMoneyGetRequestEntity requestEntity);

    /**
     * Retrofit rejects a null query map, or a null key or value inside it, so callers must fill
     * every entry they pass.
     */
    @GET("/v2/users/withdrawal_record")
    Observable<BaseJson<MineRecordResponseEntity>> getWithdrawalRecord(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * The only call here whose data is a list rather than a single object.
     */
    @GET("/v2/users/my_config")
    Observable<BaseJson<List<MineConfigResponseEntity>>> getMyConfig(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/signin/detail")
    Observable<BaseJson<SignInDetailResponseEntity>> getSignInDetail(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/toutiao/toutiao_config")
    Observable<BaseJson<TTNewsResponseEntity>> getToutiaoConfig(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);
}
