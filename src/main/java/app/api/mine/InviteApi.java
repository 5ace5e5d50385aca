/*
 * Declares the invite endpoints as a Retrofit interface, and Retrofit generates the implementation
 * (DataManager.getService hands one out). Each call returns an RxJava Observable that sends the
 * HTTP request when subscribed and emits the response body parsed into BaseJson around the named
 * entity. Every method takes a header map whose entries become request headers. The two POSTs send
 * a request entity as the body, while the GETs turn the parameter map into query parameters. All
 * paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL has.
 */
package app.api.mine;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for inviting friends: masters, apprentices, their rewards and messages.
 */
public interface InviteApi {

    @POST("/v2/invite/reward")
    Observable<BaseJson<InviteRewardResponseEntity>> inviteReward(@HeaderMap Map<String, Object> headerParams, @Body InviteRewardRequestEntity requestEntity);

    /**
     * Unlike inviteReward, this reuses MineRequestEntity as its body, and its reply is parsed into
     * InviteNewRewardEntity.
     */
    @POST("/v2/invite/group_reward")
    Observable<BaseJson<InviteNewRewardEntity>> inviteNewReward(@HeaderMap Map<String, Object> headerParams, @Body MineRequestEntity requestEntity);

    @GET("/v2/invite/apprentice_mes")
    Observable<BaseJson<InviteMsgResponseEntity>> getInviteMsg(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/invite/detail_list_source")
    Observable<BaseJson<InviteProfitDetailResponseEntity>> getProfitDetail(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/invite/share_apprentice")
    Observable<BaseJson<InviteMyApprenticeResponseEntity>> getMyApprentice(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/invite/home")
    Observable<BaseJson<InviteHomeResponseEntity>> getInviteHome(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/invite/apprentice_receive")
    Observable<BaseJson<InviteMyMasterResponseEntity>> getMyMaster(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * This is separate from getInviteHome: it has another path and a different response entity,
     * InviteNewMainEntity.
     */
    @GET("/v2/invite/home_v2011")
    Observable<BaseJson<InviteNewMainEntity>> getInviteMain(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);
}
