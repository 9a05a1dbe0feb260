/*
 * Opens the app's data stores for a context and loads drugs with their doses, and age-weight rows
 * by age. Only the drug, dose and age-weight stores are kept for queries; the guideline stores and
 * PreferenceHolder are just constructed.
 */
package co.cyrevik.rcpch.manager;

import android.content.Context;
import android.provider.Settings;

import co.cyrevik.rcpch.database.AgeWeightStore;
import co.cyrevik.rcpch.database.DoseStore;
import co.cyrevik.rcpch.database.DrugStore;
import co.cyrevik.rcpch.database.GuidelineStore;
import co.cyrevik.rcpch.database.GuidelineTitleStore;
import co.cyrevik.rcpch.database.SubGuidelineStore;
import co.cyrevik.rcpch.database.model.AgeWeight;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.utils.PreferenceHolder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataManager {

    private DrugStore drugRepository;
    private DoseStore doseRepository;
    private AgeWeightStore ageWeightRepository;

    public DataManager(Context context) {
        new PreferenceHolder(context);

        Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        drugRepository = new DrugStore(context);
        doseRepository = new DoseStore(context);
        ageWeightRepository = new AgeWeightStore(context);
        new GuidelineStore(context);
        new GuidelineTitleStore(context);
        new SubGuidelineStore(context);
    }

    /**
     * Sets each drug's dose list with one query per drug. SQLException is only printed: a failure
     * in findAll yields an empty list, while a failure mid-loop returns all drugs with doses set
     * only for those before the failing one.
     */
    public List<Drug> getDrugs(){

        List<Drug> drugList = new ArrayList<>();
        try {
            drugList = drugRepository.findAll();
            for (int i = 0; i < drugList.size(); i++) {
                drugList.get(i).setDoseList(doseRepository.findByDrugId(drugList.get(i).getId()));
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return drugList;
    }

    /**
     * On SQLException returns a newly constructed AgeWeight rather than null.
     */
    public AgeWeight getAgeWeight(int age){
        try {
            return ageWeightRepository.findByAge(age);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new AgeWeight();
    }
}
