/*
 * A guideline entry with name, summary, detail, colour and an integer title id, stored in the
 * Guideline table and read from JSON with the same lowercase keys. Unlike the drug and dose
 * models, it uses primitive int for id and titleId. It also does not implement Serializable, so it
 * cannot go through Java serialization.
 */
package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = Guideline.TABLE_NAME)
public class Guideline {

    public static final String TABLE_NAME = "Guideline";
    public static final String FIELD_NAME_ID = "id";
    public static final String FIELD_NAME_NAME = "name";
    public static final String FIELD_NAME_SUMMARY = "summary";
    public static final String FIELD_NAME_DETAIL = "detail";
    public static final String FIELD_NAME_TITLE_ID = "title_id";
    public static final String FIELD_NAME_COLOR = "color";

    /**
     * Primitive int: a new object, or JSON without this key, holds 0 rather than null.
     */
    @SerializedName(value = "id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private int id;

    @SerializedName(value = "name")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_NAME)
    private String name;

    /**
     * The column is title_id while the Java field is titleId. ORMLite queries need
     * FIELD_NAME_TITLE_ID, not the field name.
     */
    @SerializedName(value = "title_id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_TITLE_ID)
    private int titleId;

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

    public String getSummary() {
        return summary;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }
}
