/*
 * One dose record for a drug. It holds an integer drugId, two integer type codes, and weight, age
 * and amount ranges as from/to pairs, plus a numeric max and free-text maxNote and remark. Only id
 * has a setter, so every other value reaches the object through ORMLite or Gson writing the
 * private fields, and the rest of the program reads it through getters. Drug keeps a list of these
 * objects, so Dose must be Serializable for a Drug to serialize along with its doses.
 */
package co.cyrevik.rcpch.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = Dose.TABLE_NAME)
public class Dose implements Serializable{

    public static final String TABLE_NAME = "Dose";
    public static final String FIELD_NAME_ID = "Id";
    public static final String FIELD_NAME_DRUG_ID = "DrugId";
    public static final String FIELD_NAME_CALCULATION_TYPE = "CalculationType";
    public static final String FIELD_NAME_CONDITION_TYPE = "ConditionType";
    public static final String FIELD_NAME_FROM_WEIGHT = "FromWeight";
    public static final String FIELD_NAME_TO_WEIGHT = "ToWeight";
    public static final String FIELD_NAME_FROM_AGE = "FromAge";
    public static final String FIELD_NAME_TO_AGE = "ToAge";
    public static final String FIELD_NAME_FROM_AMOUNT = "FromAmount";
    public static final String FIELD_NAME_TO_AMOUNT = "ToAmount";
    public static final String FIELD_NAME_MAX = "Max";
    public static final String FIELD_NAME_MAX_NOTE = "MaxNote";
    public static final String FIELD_NAME_REMARK = "Remark";

    /**
     * Every field uses a wrapper type, so a missing column value or JSON key leaves null. Unboxing
     * a getter result into int or double would then throw NullPointerException.
     */
    @SerializedName(value = "Id")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_ID, id = true)
    private Integer id;

    @SerializedName(value = "DrugId")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_DRUG_ID)
    private Integer drugId;

    @SerializedName(value = "CalculationType")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_CALCULATION_TYPE)
    private Integer calculationType;

    @SerializedName(value = "ConditionType")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_CONDITION_TYPE)
    private Integer conditionType;

    /**
     * Weight and age bounds are Integer while amounts and max are Double. A fractional weight or
     * age bound cannot be held here.
     */
    @SerializedName(value = "FromWeight")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_FROM_WEIGHT)
    private Integer fromWeight;

    @SerializedName(value = "ToWeight")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_TO_WEIGHT)
    private Integer toWeight;

    @SerializedName(value = "FromAge")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_FROM_AGE)
    private Integer fromAge;

    @SerializedName(value = "ToAge")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_TO_AGE)
    private Integer toAge;

    @SerializedName(value = "FromAmount")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_FROM_AMOUNT)
    private Double fromAmount;

    @SerializedName(value = "ToAmount")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_TO_AMOUNT)
    private Double toAmount;

    @SerializedName(value = "Max")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_MAX)
    private Double max;

    /**
     * Free text stored beside max. Either one may be null independently of the other.
     */
    @SerializedName(value = "MaxNote")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_MAX_NOTE)
    private String maxNote;

    @SerializedName(value = "Remark")
    @Expose
    @DatabaseField(columnName = FIELD_NAME_REMARK)
    private String remark;


    public Integer getCalculationType() {
        return calculationType;
    }

    public Integer getConditionType() {
        return conditionType;
    }

    public Integer getDrugId() {
        return drugId;
    }

    public Double getFromAmount() {
        return fromAmount;
    }

    public Integer getFromAge() {
        return fromAge;
    }

    public Integer getFromWeight() {
        return fromWeight;
    }

    public Integer getId() {
        return id;
    }

    public Double getMax() {
        return max;
    }

    public String getMaxNote() {
        return maxNote;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getToAge() {
        return toAge;
    }

    public Double getToAmount() {
        return toAmount;
    }

    public Integer getToWeight() {
        return toWeight;
    }

    /**
     * The only setter. After loading, id is the single field code can change; the others keep
     * whatever ORMLite or Gson wrote.
     */
    public void setId(Integer id) {
        this.id = id;
    }
}
