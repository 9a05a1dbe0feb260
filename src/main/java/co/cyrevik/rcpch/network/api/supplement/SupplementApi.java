package co.cyrevik.rcpch.network.api.supplement;

import co.cyrevik.rcpch.data.GuidelineTopic;

import g.s.d_2;

import java.util.List;

/**
 * The interface which provides methods to get result of webservices
 */
public interface SupplementApi {

    /*Get List Supplement data*/
    @d_2("supplement-sections")
    h.d_2<List<GuidelineTopic>> fetchSupplementSections();


}
