/*
 * Builds one Retrofit client over OkHttp with Gson conversion and RxJava2 call adapting, then
 * creates and caches service proxies from it. The first constructor call fixes the base URL for
 * the process, and later instances reuse it whatever Context they are given.
 */
package app.core.data.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit services of the backend whose address is the manifest setting
 * JF_API_BASE_URL. One Retrofit and one instance of each service serve the whole app.
 */
public class DataManager {

    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public DataManager(Context context) {
        synchronized (DataManager.class) {
            // The check runs under the class lock, so concurrent constructors build Retrofit at
            // most once.
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl(context))
                        .client(new OkHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // getService needs a constructor to have run first, because retrofit is only set there.
        // The map lock keeps concurrent callers from creating two proxies for one class.
        synchronized (services) {
            Object api = services.get(service);
            if (api == null) {
                api = retrofit.create(service);
                services.put(service, api);
            }
            return (T) api;
        }
    }

    private static String baseUrl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key yields null, which Retrofit's builder rejects, and a URL with a path
            // must end in a slash.
            return info.metaData.getString("JF_API_BASE_URL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
