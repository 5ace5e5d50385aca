/*
 * Declares the money-making endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method returns an RxJava Observable that sends the request on subscription
 * and emits the body parsed into BaseJson. Each method passes a header map as request headers.
 * Most calls send either an entity body or a query map, while uploadFile is a multipart request
 * built from ready-made parts. postBodyData and getBodyData share BodyDataEntity, so the posted
 * data and the data read back have the same shape.
 */
package app.api.mine;

import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.makemoney.BodyDataEntity;
import com.jf.house.mvp.model.entity.makemoney.MakeMoneyAppDetailEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.BeginTaskRequest;
import com.jf.house.mvp.model.entity.requestEntity.main.InstallDoneRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.BeginTaskResponse;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PartakeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.SearchResultResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.UploadFileEntity;
import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the game wall, app tasks, walking and body data.
 */
public interface MakeMoneyApi {

    /**
     * Returns raw BaseJson, so the reply declares no payload type, and installDone does the same.
     */
    @POST("/v2/users/body_data")
    Observable<BaseJson> postBodyData(@HeaderMap Map<String, Object> headerParams, @Body BodyDataEntity requestEntity);

    @POST("/v2/xianwan/task_start")
    Observable<BaseJson<BeginTaskResponse>> beginTask(@HeaderMap Map<String, Object> headerParams, @Body BeginTaskRequest requestEntity);

    @POST("/v2/money_app/install_done")
    Observable<BaseJson> installDone(@HeaderMap Map<String, Object> headerParams, @Body InstallDoneRequestEntity requestEntity);

    @Multipart
    @POST("/v2/money_app/upload")
    Observable<BaseJson<UploadFileEntity>> uploadFile(@HeaderMap Map<String, Object> headerParams, @Part List<MultipartBody.Part> parts);

    @GET("/v2/money_app/detail")
    Observable<BaseJson<MakeMoneyAppDetailEntity>> getAppDetail(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/users/get_body_data")
    Observable<BaseJson<BodyDataEntity>> getBodyData(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    /**
     * getGameList, getPartake and searchResult are three GETs on the xianwan paths, and each takes
     * only a query map and has its own response entity.
     */
    @GET("/v2/xianwan/list")
    Observable<BaseJson<GameListResponseEntity>> getGameList(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/xianwan/list_join")
    Observable<BaseJson<PartakeResponseEntity>> getPartake(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/xianwan/search")
    Observable<BaseJson<SearchResultResponseEntity>> searchResult(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);

    @GET("/v2/walk/walk_config")
    Observable<BaseJson<WalkMoneyResponseEntity>> getWalkMoney(@HeaderMap Map<String, Object> headerParams, @QueryMap Map<String, Object> params);
}
