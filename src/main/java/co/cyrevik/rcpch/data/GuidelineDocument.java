/*
 * Gson fills name and document_url from one JSON object; documents sort by name.
 */
package co.cyrevik.rcpch.data;

import com.google.gson.annotations.SerializedName;

public class GuidelineDocument implements Comparable<GuidelineDocument> {

    @SerializedName("name")
    private String name;
    @SerializedName("document_url")
    private String documentUrl;

    /**
     * Case-sensitive order: uppercase letters come before lowercase, so "B" precedes "a".
     */
    @Override
    public int compareTo(GuidelineDocument other) {
        return name.compareTo(other.getName());
    }

    public String getName() {
        return name;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }
}
