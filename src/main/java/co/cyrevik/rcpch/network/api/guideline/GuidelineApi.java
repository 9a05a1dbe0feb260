package co.cyrevik.rcpch.network.api.guideline;

import co.cyrevik.rcpch.data.GuidelineCategory;

import g.s.d_2;

import java.util.List;

/**
 * The interface which provides methods to get result of webservices
 */
public interface GuidelineApi {

    /*Get List Guideline data*/
    @d_2("guideline-sections")
    h.d_2<List<GuidelineCategory>> fetchGuidelineSections();


}
