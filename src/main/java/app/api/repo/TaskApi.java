/*
 * Exposes task endpoints of NoviceApi as RxJava Observables. Each method fetches the service from
 * the shared DataManager and calls one endpoint with the header map and parameters. It runs the
 * request on the io scheduler and delivers results on the main thread. Wrapper names differ from
 * the endpoints they call.
 */
package app.api.repo;

import app.api.mine.NoviceApi;

import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.requestEntity.mine.MineRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXRewardResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;

import app.core.data.manager.DataManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TaskApi {

    public DataManager api;

    public TaskApi(DataManager api) {
        this.api = api;
    }

    /**
     * Calls redPacket and returns raw BaseJson, so any payload is untyped.
     */
    public Observable<BaseJson> getTask(Map<String, Object> headers, MineRequestEntity requestEntity) {
        return api.getService(NoviceApi.class)
                .redPacket(headers, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getNoviceReward; getWxTask beside it calls getNoviceTask.
     */
    public Observable<BaseJson<WXRewardResponseEntity>> getWxReward(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(NoviceApi.class)
                .getNoviceReward(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<WXTaskResponseEntity>> getWxTask(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(NoviceApi.class)
                .getNoviceTask(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getRecommendTasks; getXwTaskDetail returns the same response type from
     * getXianwanTasks, so callers can handle both alike.
     */
    public Observable<BaseJson<XWTaskResponseEntity>> getXwTask(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(NoviceApi.class)
                .getRecommendTasks(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJson<XWTaskResponseEntity>> getXwTaskDetail(Map<String, Object> headers, Map<String, Object> map) {
        return api.getService(NoviceApi.class)
                .getXianwanTasks(headers, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
