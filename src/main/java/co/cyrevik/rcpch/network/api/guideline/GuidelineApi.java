package co.cyrevik.rcpch.network.api.guideline;

import co.cyrevik.rcpch.data.GuidelineCategory;

import retrofit2.http.GET;

import java.util.List;

import rx.Observable;

/**
 * The interface which provides methods to get result of webservices
 */
public interface GuidelineApi {

    /*Get List Guideline data*/
    @GET("guideline-sections")
    Observable<List<GuidelineCategory>> fetchGuidelineSections();


}
