/*
 * Declares these backend calls as a Retrofit interface whose implementation Retrofit generates.
 * Each method returns an RxJava Observable that makes the request on subscription and emits the
 * body parsed into BaseJson. Every call carries a header map as request headers. POSTs send an
 * entity as the body. Most GETs take a query map, but getReward and getSignDetail take uid and
 * token as two separate named query parameters. Methods typed with raw BaseJson (beginGame,
 * mineAction and punchAction) declare no payload type for callers.
 */
package app.api.mine;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for login, the app start, scratch cards, the speedy task, mini games, the punch
 * challenge and event logs.
 */
public interface MainApi {

    /**
     * uid and token go into the query string as uid=…&token=…, with uid sent as a long.
     */
    @GET("/v2/users/reward_card")
    Observable<BaseJson<RewardResponseEntity>> getReward(@HeaderMap Map<String, Object> headerParams, @Query("uid") long uid, @Query("token") String token);

    /**
     * The reply is parsed into the same entity as getPunchParticiHome.
     */
    @POST("/v2/clock/join_do")
    Observable<BaseJson<PunchParticiHomeResponseEntity>> participate(@HeaderMap Map<String, Object> headerParams, @Body ParticiRequestEntity requestEntity);

    /**
     * RewardScratchCardEntity is both the request body and the parsed reply type.
     */
    @POST("/v2/scratch_card/reward")
    Observable<BaseJson<RewardScratchCardEntity>> scratchCardReward(@HeaderMap Map<String, Object> headerParams, @Body RewardScratchCardEntity requestEntity);

    /**
     * beginGame and endGame hit the two baoqu paths, and only endGame declares a reply type,
     * EndGameResponseEntity.
     */
    @POST("/v2/baoqu/begin_game")
    Observable<BaseJson> beginGame(@HeaderMap Map<String, Object> headerParams, @Body BeginGameRequestEntity requestEntity);

    @POST("/v2/baoqu/end_game")
    Observable<BaseJson<EndGameResponseEntity>> endGame(@HeaderMap Map<String, Object> headerParams, @Body EndGameRequestEntity requestEntity);

    @POST("/v2/users/login")
    Observable<BaseJson<LoginResponseEntity>> login(@HeaderMap Map<String, Object> headerParams, @Body LoginRequestEntity requestEntity);

    /**
     * Posts to the speedy reward path with MineRequestEntity, the same body type that punchNow
     * sends.
     */
    @POST("/v2/speedy/reward")
    Observable<BaseJson> mineAction(@HeaderMap Map<String, Object> headerParams, @Body MineRequestEntity requestEntity);

    @GET("/v2/home/banner_task")
    Observable<BaseJson<XWTaskResponseEntity>> getRecommendTasks(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * Like getReward, this takes uid and token as separate query parameters rather than a map, and
     * the reply is parsed into SignDetailEntity.
     */
    @GET("/v2/speedy/task")
    Observable<BaseJson<SignDetailEntity>> getSignDetail(@HeaderMap Map<String, Object> headerParams, @Query("uid") long uid, @Query("token") String token);

    @POST("/v2/clock/punch_clock")
    Observable<BaseJson<PunchNowResponseEntity>> punchNow(@HeaderMap Map<String, Object> headerParams, @Body MineRequestEntity requestEntity);

    @GET("/v2/scratch_card/home")
    Observable<BaseJson<GxbHomeResponseEntity>> getGxbHome(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/home/init")
    Observable<BaseJson<InitAppEntity>> getInitApp(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * Whatever its name suggests, this issues a GET to the event log path and puts the given map
     * into the query string.
     */
    @GET("/v2/stat/event_logs")
    Observable<BaseJson> punchAction(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * This is one of three clock GETs (home, standings and join_home), and each is parsed into its
     * own Punch entity.
     */
    @GET("/v2/clock/home")
    Observable<BaseJson<PunchHomeResponseEntity>> getPunchHome(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/clock/standings")
    Observable<BaseJson<PunchMyRecordResponseEntity>> getPunchMyRecord(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/clock/join_home")
    Observable<BaseJson<PunchParticiHomeResponseEntity>> getPunchParticiHome(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);
}
