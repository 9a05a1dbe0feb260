/*
 * A row of the Subguideline table with the same name, summary, detail and colour fields as
 * Guideline. In place of a title id it carries a parent_guideline_id value. JSON keys equal the
 * column names, so one object shape serves both Gson and ORMLite. Like Guideline, it uses
 * primitive ints and does not implement Serializable.
 */
package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = SubGuideline.TABLE_NAME)
public class SubGuideline {

    /**
     * The table name spells Subguideline with a lowercase g, unlike the class name. Queries should
     * go through this constant rather than the class name.
     */
    public static final String TABLE_NAME = "Subguideline";
    public static final String FIELD_NAME_ID = "id";
    public static final String FIELD_NAME_NAME = "name";
    public static final String FIELD_NAME_SUMMARY = "summary";
    public static final String FIELD_NAME_DETAIL = "detail";
    public static final String FIELD_NAME_PARENT_ID = "parent_guideline_id";
    public static final String FIELD_NAME_COLOR = "color";

    @SerializedName(value = "id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private int id;

    @SerializedName(value = "name")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_NAME)
    private String name;

    /**
     * The Java field is parent_id, but the column and JSON key are parent_guideline_id. Because it
     * is an int, an object without a value reads as 0.
     */
    @SerializedName(value = "parent_guideline_id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_PARENT_ID)
    private int parent_id;

    @SerializedName(value = "summary")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_SUMMARY)
    private String summary;

    @SerializedName(value = "detail")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_DETAIL)
    private String detail;

    @SerializedName(value = "color")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_COLOR)
    private String color;


    public String getColor() {
        return color;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The id is not generated, so saving an object after setting id through ORMLite targets the
     * row with that primary key.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
