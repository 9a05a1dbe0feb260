package co.cyrevik.rcpch.network.api.supplement;

import co.cyrevik.rcpch.data.GuidelineTopic;

import retrofit2.http.GET;

import java.util.List;

import rx.Observable;

/**
 * The interface which provides methods to get result of webservices
 */
public interface SupplementApi {

    /*Get List Supplement data*/
    @GET("supplement-sections")
    Observable<List<GuidelineTopic>> fetchSupplementSections();


}
