/*
 * Holds one JSON object read by Gson: id, name and a guideline_categories list of GuidelineGroup;
 * instances sort by name.
 */
package co.cyrevik.rcpch.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidelineCategory implements Comparable<GuidelineCategory> {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("guideline_categories")
    private List<GuidelineGroup> categories;

    /**
     * Plain String order is case-sensitive, so "Zinc" sorts before "albumin".
     */
    @Override
    public int compareTo(GuidelineCategory another) {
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
