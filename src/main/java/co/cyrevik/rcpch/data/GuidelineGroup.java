/*
 * A named group holding the guideline_documents list from JSON, filled by Gson and sorted by name.
 */
package co.cyrevik.rcpch.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidelineGroup implements Comparable<GuidelineGroup> {

    @SerializedName("name")
    private String name;
    @SerializedName("guideline_documents")
    private List<GuidelineDocument> documents;

    /**
     * Same case-sensitive name order as GuidelineDocument; a null name throws
     * NullPointerException.
     */
    @Override
    public int compareTo(GuidelineGroup other) {
        return name.compareTo(other.getName());
    }

    public String getName() {
        return name;
    }

    public List<GuidelineDocument> getDocuments() {
        return documents;
    }
}
