package co.cyrevik.rcpch.network;

import android.os.Environment;

import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.network.api.guideline.GuidelineApi;
import co.cyrevik.rcpch.network.api.supplement.SupplementApi;

import g.n;
import g.q.a.i;

import h.d_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * A single lazily created client, so every caller shares one HTTP client and one cache.
 */
public class ApiClient {

    private static ApiClient instance;
    private GuidelineApi guidelineService;
    private SupplementApi drugService;

    private ApiClient() {
        File savePath = Environment.getDataDirectory();

        // Cache size is 10485760 bytes = 10 × 1024 × 1024, which is 10 MiB, placed under
        // Environment.getDataDirectory().
        Cache cache = new Cache(savePath, 10485760);

        // Connect, write and read each time out after 60 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .cache(cache)
                .build();

        n retrofit = new n.b_2()
                .c("https://medical-resources-site.herokuapp.com/api/")
                .a(i.d())
                .b(g.r.a.a_2.d())
                .g(httpClient)
                .e();

        // Both services are built from the same instance and share its client and cache.
        guidelineService = retrofit.d(GuidelineApi.class);
        drugService = retrofit.d(SupplementApi.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public d_2<List<GuidelineCategory>> getGuidelines() {
        return guidelineService.fetchGuidelineSections();
    }

    public d_2<List<GuidelineTopic>> getDrugs() {
        return drugService.fetchSupplementSections();
    }

}
