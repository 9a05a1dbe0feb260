/*
 * A row of the AgeWeight table pairing a whole-number age with a decimal weight. ORMLite maps it
 * to database columns and Gson maps it to JSON keys, both under the same names. Being
 * Serializable, it can travel through Java serialization.
 */
package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = AgeWeight.TABLE_NAME)
public class AgeWeight implements Serializable {

    /**
     * These constants name the table and its columns. Queries can refer to them instead of
     * repeating literals, and the annotations below use the same strings.
     */
    public static final String TABLE_NAME = "AgeWeight";
    public static final String FIELD_NAME_ID = "Id";
    public static final String FIELD_NAME_AGE = "Age";
    public static final String FIELD_NAME_WEIGHT = "Weight";

    /**
     * id = true makes this the primary key, so ORMLite does not generate it; the caller or the
     * JSON must supply it.
     */
    @SerializedName(value = "Id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private Integer id;

    @SerializedName(value = "Age")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_AGE)
    private Integer age;

    @SerializedName(value = "Weight")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_WEIGHT)
    private Double weight;


    public Integer getAge() {
        return age;
    }

    public Integer getId() {
        return id;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
