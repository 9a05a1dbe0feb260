/*
 * Same JSON shape as GuidelineCategory: Gson fills id, name and a guideline_categories list of
 * GuidelineGroup, and topics sort by name.
 */
package co.cyrevik.rcpch.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidelineTopic implements Comparable<GuidelineTopic> {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("guideline_categories")
    private List<GuidelineGroup> categories;

    /**
     * Compares names with String.compareTo, so "Zinc" sorts before "albumin" and a null name
     * throws.
     */
    @Override
    public int compareTo(GuidelineTopic another) {
        return name.compareTo(another.getName());
    }

    public List<GuidelineGroup> getCategories() {
        return categories;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
