/*
 * Creates, on first use, one Retrofit client that exposes the guideline and supplement HTTP
 * endpoints as RxJava Observables. The constructor builds an OkHttp client with a disk cache and
 * 60-second connect, write and read timeouts. It plugs that client into Retrofit with a Gson
 * converter and then creates both service interfaces from the same Retrofit instance. The two
 * public getters pass through the Observables those services return.
 */
package co.cyrevik.rcpch.network;

import co.cyrevik.rcpch.App;
import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.network.api.guideline.GuidelineApi;
import co.cyrevik.rcpch.network.api.supplement.SupplementApi;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

public class ApiClient {

    private static ApiClient instance;
    private GuidelineApi guidelineService;
    private SupplementApi supplementService;

    /**
     * This calls App.getInstance().getCacheDir(), so the application instance must exist before
     * the first getInstance call.
     */
    private ApiClient() {
        File savePath = new File(App.getInstance().getCacheDir(), "http");

        // Cache size is 10485760 bytes = 10 × 1024 × 1024, which is 10 MiB, placed in the app's
        // cache directory.
        Cache cache = new Cache(savePath, 10485760);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        // The rcpch.api.url system property overrides the default base address. Retrofit rejects a
        // base URL that does not end in '/', so any override needs the trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rcpch.api.url", "https://medical-resources-site.herokuapp.com/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build();

        guidelineService = retrofit.create(GuidelineApi.class);
        supplementService = retrofit.create(SupplementApi.class);
    }

    /**
     * Builds the client on the first call and returns that same object on every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * With the RxJava call adapter, the request runs only when the Observable is subscribed to,
     * and each subscription sends a new request.
     */
    public Observable<List<GuidelineCategory>> getGuidelines() {
        return guidelineService.fetchGuidelineSections();
    }

    public Observable<List<GuidelineTopic>> getSupplements() {
        return supplementService.fetchSupplementSections();
    }

}
