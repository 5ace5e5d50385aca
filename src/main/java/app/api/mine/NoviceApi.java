/*
 * Declares Retrofit endpoints for the novice red packet, the novice reward and task reads, and two
 * recommended task lists. Each returns an RxJava Observable of a BaseJson envelope and sends the
 * caller's header map as request headers.
 */
package app.api.mine;

import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface NoviceApi {

    /**
     * The only write in this interface: it posts a MineRequestEntity and, being a raw BaseJson,
     * gives callers no typed data.
     */
    @POST("/v2/novice/red_packet")
    Observable<BaseJson> redPacket(@HeaderMap Map<String, Object> headerParams, @Body MineRequestEntity requestEntity);

    /**
     * 首页推荐任务
     */
    @GET("/v2/home/recommend_task")
    Observable<BaseJson<XWTaskResponseEntity>> getRecommendTasks(@HeaderMap Map<String, Object> headerParams,
                                                                        @QueryMap Map<String, Object> params);

    /**
     * Same parameters and XWTaskResponseEntity result as getRecommendTasks but a different path,
     * so that one model must fit both replies.
     */
    @GET("/v2/xianwan/recommend_task")
    Observable<BaseJson<XWTaskResponseEntity>> getXianwanTasks(@HeaderMap Map<String, Object> headerParams,
                                                                        @QueryMap Map<String, Object> params);


    /**
     * Query values come only from the caller's map; Retrofit rejects a null map or a null key or
     * value in it.
     */
    @GET("/v2/novice/reward")
    Observable<BaseJson<WXRewardResponseEntity>> getNoviceReward(@HeaderMap Map<String, Object> headerParams,
                                                                 @QueryMap Map<String, Object> params);


    @GET("/v2/novice/task")
    Observable<BaseJson<WXTaskResponseEntity>> getNoviceTask(@HeaderMap Map<String, Object> headerParams,
                                                             @QueryMap Map<String, Object> params);
}
