/*
 * Wraps the MakeMoneyApi endpoints as RxJava Observables that run on the IO scheduler and deliver
 * on the Android main thread. Most methods forward a header map with a request entity or query map
 * unchanged. uploadFile is the only one that builds its request itself: it turns three text values
 * and a local file into a list of multipart form parts before calling the service.
 */
package app.api.repo;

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

import app.api.mine.MakeMoneyApi;

import app.core.data.manager.DataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MakeMoneyRepo {
    /**
     * Supplies the Retrofit service; set by the constructor and read on each call.
     */
    public DataManager manager;
    public MakeMoneyRepo(DataManager dataManager){
        manager = dataManager;
    }

     /**
      * Posts the BodyDataEntity and returns a raw BaseJson; getBodyData reads the same entity type
      * back with a params map.
      */
     public Observable<BaseJson> postBodyData(Map<String, Object> headerParams, BodyDataEntity dataEntity){
         return manager.getService(MakeMoneyApi.class)
                 .postBodyData(headerParams,dataEntity)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
     }
    /**
     * Starts a task with BeginTaskRequest and decodes a BeginTaskResponse; installDone is a
     * separate call with its own request entity and a raw BaseJson result.
     */
    public Observable<BaseJson<BeginTaskResponse>> beginTask(Map<String, Object> headerParams, BeginTaskRequest beginTaskRequest){
        return manager.getService(MakeMoneyApi.class)
                .beginTask(headerParams,beginTaskRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson> installDone(Map<String, Object> headerParams, InstallDoneRequestEntity installDoneRequestEntity){
        return manager.getService(MakeMoneyApi.class)
                .installDone(headerParams,installDoneRequestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * fileUrl is used as a local file path, not fetched as a URL. The parts list keeps the order
     * it is built in: uid, token, h5_element_name, then the file.
     */
    public Observable<BaseJson<UploadFileEntity>> uploadFile(Map<String, Object> headerParams, String uid, String token, String h5_element_name, String fileUrl){
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Only a File handle is created here; the file is not opened until OkHttp writes the body
        // during the request. A missing or unreadable file therefore surfaces as an error on the
        // returned Observable, not as an exception from this method.
        File file = new File(fileUrl);
        // This media type becomes the Content-Type of the file part alone.
        RequestBody requestFile= RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The file goes under form field uploadfile with its own name as the filename the server
        // sees, for example photo.jpg for /data/tmp/photo.jpg.
        MultipartBody.Part uploadfile = MultipartBody.Part.createFormData("uploadfile",file.getName(), requestFile);
        // Each text field becomes a plain form part; uid, token and h5_element_name must be
        // non-null for OkHttp to encode them.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("uid", uid);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("token", token);
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("h5_element_name", h5_element_name);
        parts.add(part1);
        parts.add(part2);
        parts.add(part3);
        parts.add(uploadfile);
        return manager.getService(MakeMoneyApi.class)
                .uploadFile(headerParams,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The query-map reads call the service in one chain and forward params as given; nothing is
     * added or checked before the request.
     */
    public Observable<BaseJson<MakeMoneyAppDetailEntity>> getAppDetail(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class)
                .getAppDetail(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<BodyDataEntity>> getBodyData(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class).getBodyData(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<GameListResponseEntity>> getGameList(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class).getGameList(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<PartakeResponseEntity>> getPartake(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class).getPartake(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whatever search parameters are in params are sent as they are; empty or missing terms are
     * not checked here.
     */
    public Observable<BaseJson<SearchResultResponseEntity>> searchResult(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class).searchResult(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<BaseJson<WalkMoneyResponseEntity>> getWalkMoney(Map<String, Object> headerParams, Map<String, Object> params){
        return manager.getService(MakeMoneyApi.class).getWalkMoney(headerParams,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
