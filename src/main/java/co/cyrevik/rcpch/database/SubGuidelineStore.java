/*
 * Write-only access to SubGuideline rows: saveAll writes each parsed sub-guideline through the
 * ORMLite DAO the constructor takes from the database helper.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.SubGuideline;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to save sub-guideline related data
 */
public class SubGuidelineStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<SubGuideline, Integer> dao;

    /**
     * Each store builds its own DbHelperProvider, so the provider's cache does not carry over
     * between stores.
     */
    public SubGuidelineStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        try {
            dao = dbHelper.getSubGuidelineDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list throws NullPointerException at the loop.
     */
    public void saveAll(List<SubGuideline> subGuidelines) throws SQLException {
        for (SubGuideline subGuideline : subGuidelines) {
            dao.createOrUpdate(subGuideline);
        }
    }
}
