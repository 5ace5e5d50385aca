/*
 * Sends signed requests for game lists, search, app details, install reports, body data, walking
 * rewards, image uploads and task starts, and routes each result to a view callback. Each request
 * method reads the stored user_id and token from SpUtils and builds a parameter map or request
 * object. It derives header parameters from that with GetSignUtil for a fixed API path, then
 * subscribes to the matching MakeMoneyRepo call. Results arrive in ErrorHandleSubscriber callbacks
 * and go to one of six view interfaces, each stored by its own setter. Several methods pair
 * showLoading with hideLoading on both the success and the error path.
 */
package com.jf.house.mvp.presenter.makemoney;

import android.content.Context;

import com.jf.commonlibs.base.AHBasePresenter;
import com.jf.commonlibs.utils.GetSignUtil;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.SystemUtil;
import com.jf.house.mvp.model.entity.BaseJson;
import com.jf.house.mvp.model.entity.makemoney.BodyDataEntity;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;
import com.jf.house.mvp.model.entity.makemoney.MakeMoneyAppDetailEntity;
import com.jf.house.mvp.model.entity.requestEntity.main.BeginTaskRequest;
import com.jf.house.mvp.model.entity.requestEntity.main.InstallDoneRequestEntity;
import com.jf.house.mvp.model.entity.responseEntity.BeginTaskResponse;
import com.jf.house.mvp.model.entity.responseEntity.GameListResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PartakeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.SearchResultResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.UploadFileEntity;
import com.jf.house.mvp.model.entity.responseEntity.WalkMoneyResponseEntity;

import app.api.repo.MakeMoneyRepo;
import app.core.feature.util.SpUtils;
import app.core.data.manager.DataManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MakeMoneyPresenter extends AHBasePresenter{
    public RxErrorHandler rxErrorHandler;
    public MakeMoneyRepo makeMoneyRepo;
    public AppComponent appComponent;
    public DataManager dataManager;
    /**
     * The view fields are filled only by their setters and are read in subscriber callbacks
     * without a null check, so the matching setter has to run before a request that reports to
     * that view.
     */
    public GameListView gameListView;
    public SearchView searchView;
    public DetailView detailView;
    public BodyDataView bodyDataView;
    public WalkView walkView;
    public UploadView uploadView;

    public void setUploadView(UploadView uploadView) {
        this.uploadView = uploadView;
    }


    public void setWalkView(WalkView walkView) {
        this.walkView = walkView;
    }


    public void setGameListView(GameListView gameListView) {
        this.gameListView = gameListView;
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    public void setBodyDataView(BodyDataView bodyDataView) {
        this.bodyDataView = bodyDataView;
    }

    public void setDetailView(DetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * The order matters: dataManager and rxErrorHandler come from appComponent, and
     * makeMoneyRepo needs dataManager, so it is built last.
     */
    public MakeMoneyPresenter(Context context) {
        super(context);
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        dataManager = appComponent.repositoryManager();
        rxErrorHandler = appComponent.rxErrorHandler();
        makeMoneyRepo = new MakeMoneyRepo(dataManager);
    }

    /**
     * One view receives two flows: the ad-type list from loadGameList and the joined list from
     * loadPartakeList, each with its own error callback.
     */
    public interface GameListView {
        void showGameList(GameListResponseEntity entity);
        void showGameListError();
        void showPartakeList(List<GameInfoEntity> list);
        void showPartakeError();
    }

    public interface SearchView {
        void onSearchResult(SearchResultResponseEntity entity);
        void showSearchError(String error);
    }

    public interface DetailView {
        void showAppDetail(MakeMoneyAppDetailEntity detailEntity);
        void showDetailError();
    }

    /**
     * Serves both loadBodyData, through showBodyData or showBodyDataError, and uploadBodyData,
     * through onSaveSuccess or showSaveError.
     */
    public interface BodyDataView {
        void showSaveError();
        void onSaveSuccess();
        void showBodyDataError();
        void showBodyData(BodyDataEntity bodyDataEntity);
    }

    public interface WalkView {
        void showWalkMoney(WalkMoneyResponseEntity walkMoneyResponseEntity);
        void showWalkError(String error);
    }

    /**
     * Only a successful upload reaches this view; failed uploads go to the shared error handler
     * instead.
     */
    public interface UploadView {
        void onUploaded(String url);
    }

    public interface AppListView {
    }

    public interface PartakeAppView {
    }

    public interface InstallDoneView {
    }

    public interface BeginTaskView {
    }

    public void loadGameList(String adType) {
        SystemUtil.getIMEI(context);
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("adtype",adType);
        // Always asks for the first page with at most 100 entries, and no later page is fetched;
        // these two values are stored as strings here.
        data.put("page","1");
        data.put("per_page","100");
        data.put("uid",uid);
        data.put("token",token);
        // The header map is derived from paramsString and the path, and the same data map is then
        // sent, so every entry must be in data before this line.
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/xianwan/list", paramsString);
        // A non-success response and a transport error both end in showGameListError; onError is
        // overridden without calling super, so rxErrorHandler does not see the error.
        makeMoneyRepo.getGameList(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<GameListResponseEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<GameListResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            gameListView.showGameList(baseJson.getData());
                        }else{
                            gameListView.showGameListError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        gameListView.showGameListError();
                    }
                });
    }

    public void loadPartakeList() {
        // Every callback below calls hideLoading first, so the indicator is cleared on success, on
        // a non-success response and on error.
        showLoading();
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        // If the stored user_id is not a decimal number, parseLong throws NumberFormatException
        // here, before any request is made or the loading indicator is hidden.
        data.put("uid",Long.parseLong(uid));
        data.put("token",token);
        data.put("page",1);
        data.put("per_page",100);
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/xianwan/list_join", paramsString);
        makeMoneyRepo.getPartake(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<PartakeResponseEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<PartakeResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            // Only the list field of the response is passed on, not the rest of
                            // PartakeResponseEntity.
                            gameListView.showPartakeList(baseJson.getData().list);
                        }else{
                            gameListView.showPartakeError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        gameListView.showPartakeError();
                    }
                });
    }

    public void searchGames(String query) {
        showLoading();
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("uid",uid);
        data.put("token",token);
        data.put("query",query);
        data.put("page",1);
        data.put("per_page",100);
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/xianwan/search", paramsString);
        makeMoneyRepo.searchResult(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<SearchResultResponseEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<SearchResultResponseEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            searchView.onSearchResult(baseJson.getData());
                        }else {
                            // The server's message is shown on a non-success response. On error
                            // the throwable's message is used, which Throwable.getMessage may
                            // return as null.
                            searchView.showSearchError(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        searchView.showSearchError(t.getMessage());
                    }
                });
    }

    public void loadAppDetail(long app_id, boolean is_install, boolean view_reject) {
        showLoading();
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("uid",Long.parseLong(uid));
        data.put("token",token);
        data.put("app_id",app_id);
        // Both flags go into the signed parameters and the request as booleans, unchanged.
        data.put("is_install",is_install);
        data.put("view_reject",view_reject);
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/money_app/detail", paramsString);
        makeMoneyRepo.getAppDetail(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<MakeMoneyAppDetailEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<MakeMoneyAppDetailEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            detailView.showAppDetail(baseJson.getData());
                        }else {
                            detailView.showDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        detailView.showDetailError();
                    }
                });
    }

    public void installDone(int app_id, String package_name) {
        // The request is a typed entity rather than a map, so it is serialized with
        // ObjectToJsonString, and that JSON string is what the header is derived from.
        InstallDoneRequestEntity data = new InstallDoneRequestEntity();
        data.app_id = app_id;
        data.package_name = package_name;
        data.uid = Long.parseLong(SpUtils.getString(context, "user_id"));
        data.token = SpUtils.getString(context, "token");
        String paramsString = GetSignUtil.ObjectToJsonString(data);
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/money_app/install_done", paramsString);
        makeMoneyRepo.installDone(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson baseJson) {
                        // The two stored keys are removed whether the response is a success or
                        // not, and again on error, so one attempt always clears the pending
                        // install record.
                        SpUtils.remove(context,"zuanqian_package_name");
                        SpUtils.remove(context,"zuanqian_app_id");
                    }

                    @Override
                    public void onError(Throwable t) {
                        SpUtils.remove(context,"zuanqian_package_name");
                        SpUtils.remove(context,"zuanqian_app_id");
                    }
                });
    }

    public void loadBodyData() {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("uid",Long.parseLong(uid));
        data.put("token",token);
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/users/get_body_data", paramsString);
        makeMoneyRepo.getBodyData(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<BodyDataEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<BodyDataEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            bodyDataView.showBodyData(baseJson.getData());
                        }else{
                            bodyDataView.showBodyDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        bodyDataView.showBodyDataError();
                    }
                });
    }

    public void uploadBodyData(BodyDataEntity bodyDataEntity) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        // The uid is set only when NotNull accepts the stored value; otherwise the entity keeps
        // the uid it came with. The token is assigned either way.
        if (NotNull.isNotNull(uid)) {
            bodyDataEntity.uid = Long.parseLong(uid);
        }
        bodyDataEntity.token = token;
        // The caller's entity is changed in place with uid and token before it is serialized, so
        // the signed JSON and the posted body are the same object.
        String paramsString = GetSignUtil.ObjectToJsonString(bodyDataEntity);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/users/body_data", paramsString);
        // A success calls onSaveSuccess, while a non-success response or an error calls
        // showSaveError; neither path forwards the error to rxErrorHandler.
        makeMoneyRepo.postBodyData(map,bodyDataEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            bodyDataView.onSaveSuccess();
                        }else{
                            bodyDataView.showSaveError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        bodyDataView.showSaveError();
                    }
                });
    }

    public void loadWalkConfig(int step_num) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("uid",Long.parseLong(uid));
        data.put("token",token);
        // The caller's step count is sent as an int, and the returned WalkMoneyResponseEntity is
        // passed to the view unchanged.
        data.put("step_num",step_num);
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/walk/walk_config", paramsString);
        makeMoneyRepo.getWalkMoney(map,data)
                .subscribe(new ErrorHandleSubscriber<BaseJson<WalkMoneyResponseEntity>>(rxErrorHandler){

                    @Override
                    public void onNext(BaseJson<WalkMoneyResponseEntity> baseJson) {
                        if (baseJson.isSuccess()) {
                            walkView.showWalkMoney(baseJson.getData());
                        }else{
                            walkView.showWalkError(baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error always shows this fixed message rather than the
                        // throwable's, while a non-success response shows the server's message.
                        walkView.showWalkError("网络请求错误");
                    }
                });
    }

    public void uploadImage(String parameter,String filePath) {
        showLoading();
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        Map<String,Object> data = new HashMap<>();
        data.put("uid",Long.parseLong(uid));
        data.put("token",token);
        data.put("h5_element_name",parameter);
        // The signed string covers only uid, token and h5_element_name; filePath goes to
        // uploadFile separately and is not part of paramsString.
        String paramsString = GetSignUtil.getParamsString(data);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/money_app/upload", paramsString);
        // The repository receives uid as the raw stored string, while the signed map holds its
        // parsed long form.
        makeMoneyRepo.uploadFile(map,uid,token,parameter,filePath)
                .subscribe(new ErrorHandleSubscriber<BaseJson<UploadFileEntity>>(rxErrorHandler){

                    // A response that is not a success is passed to onError and so to the shared
                    // error handler. uploadView is told nothing, and likewise on error.
                    @Override
                    public void onNext(BaseJson<UploadFileEntity> baseJson) {
                        hideLoading();
                        if (baseJson.isSuccess()) {
                            uploadView.onUploaded(baseJson.getData().url);
                        }else{
                            onError(new Exception(baseJson.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        // Unlike the other methods, this onError calls super, so the failure,
                        // including the one raised from onNext, reaches rxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * Starts a task for the given ad id and reports to no view; onError is not overridden, so
     * failures get only the ErrorHandleSubscriber default handling with rxErrorHandler.
     */
    public void beginTask(String adid) {
        String uid = SpUtils.getString(context, "user_id");
        String token = SpUtils.getString(context, "token");
        BeginTaskRequest requestEntity = new BeginTaskRequest();
        requestEntity.adid = adid;
        // As in uploadBodyData, uid is parsed only when NotNull accepts it, so a missing id leaves
        // the request's uid unset instead of throwing.
        if (NotNull.isNotNull(uid)) {
            requestEntity.uid = Long.parseLong(uid);
        }
        requestEntity.token = token;
        String paramsString = GetSignUtil.ObjectToJsonString(requestEntity);
        //获取到的头部参数
        Map<String, Object> map = GetSignUtil.getHeadMap(context,"/v2/xianwan/task_start", paramsString);
        makeMoneyRepo.beginTask(map,requestEntity)
                .subscribe(new ErrorHandleSubscriber<BaseJson<BeginTaskResponse>>(rxErrorHandler){
                    @Override
                    public void onNext(BaseJson<BeginTaskResponse> baseJson) {
                        // the response is not used
                    }
                });
    }
}
