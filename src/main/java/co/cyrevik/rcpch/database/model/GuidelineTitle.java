package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A guideline title, read from res/raw/titles. Guideline rows point at it through titleId.
 */
@DatabaseTable(tableName = GuidelineTitle.TABLE_NAME)
public class GuidelineTitle {

    public static final String TABLE_NAME = "GuidelineTitle";
    public static final String FIELD_NAME_ID = "id";
    public static final String FIELD_NAME_NAME = "name";

    /**
     * Primitive int: a missing key or NULL column reads as 0.
     */
    @SerializedName(value = "id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private int id;

    @SerializedName(value = "name")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_NAME)
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
