/*
 * A drug record with name, indication, route, unit, frequency and colour, stored in the Drug table
 * and read from JSON under the same keys. It also carries an in-memory list of Dose objects that
 * is not a database column. The list starts empty, so getDoseList returns null only if setDoseList
 * was given null. The list is filled only through setDoseList or by adding to the list that
 * getDoseList returns.
 */
package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@DatabaseTable(tableName = Drug.TABLE_NAME)
public class Drug implements Serializable{


    /**
     * Same role as in the other models: one constant per column, reused by the annotations so
     * table and column names stay in one place.
     */
    public static final String TABLE_NAME = "Drug";
    public static final String FIELD_NAME_ID = "Id";
    public static final String FIELD_NAME_NAME = "Name";
    public static final String FIELD_NAME_INDICATION = "Indication";
    public static final String FIELD_NAME_ROUTE = "Route";
    public static final String FIELD_NAME_UNIT = "Unit";
    public static final String FIELD_NAME_FREQUENCY = "Frequency";
    public static final String FIELD_NAME_COLOR = "Color";

    @SerializedName(value = "Id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private Integer id;

    @SerializedName(value = "Name")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_NAME)
    private String name;

    @SerializedName(value = "Indication")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_INDICATION)
    private String indication;

    @SerializedName(value = "Route")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ROUTE)
    private String route;

    @SerializedName(value = "Unit")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_UNIT)
    private String unit;

    @SerializedName(value = "Frequency")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_FREQUENCY)
    private String frequency;

    @SerializedName(value = "Color")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_COLOR)
    private String color;



    private List<Dose> doseList = new ArrayList<>();

    /**
     * color has a getter but no setter, so it changes only when ORMLite or Gson writes the field.
     */
    public String getColor() {
        return color;
    }

    /**
     * Returns the field itself, not a copy. Adding or removing doses on the result changes this
     * drug's list.
     */
    public List<Dose> getDoseList() {
        return doseList;
    }

    public String getFrequency() {
        return frequency;
    }

    public Integer getId() {
        return id;
    }

    public String getIndication() {
        return indication;
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Replaces the reference as given, null included. Later changes to the caller's list show
     * through this drug.
     */
    public void setDoseList(List<Dose> doseList) {
        this.doseList = doseList;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
