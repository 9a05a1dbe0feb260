/*
 * Write-only access to Guideline rows: the constructor takes the ORMLite DAO from the database
 * helper and saveAll stores the list DbHelper parses from bundled JSON.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.Guideline;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to save Guideline related data
 */
public class GuidelineStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<Guideline, Integer> dao;

    public GuidelineStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        try {
            dao = dbHelper.getGuidelineDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * createOrUpdate keys on id, so a row whose id already exists is overwritten rather than
     * duplicated.
     */
    public void saveAll(List<Guideline> guidelines) throws SQLException {
        for (Guideline guideline : guidelines) {
            dao.createOrUpdate(guideline);
        }
    }
}
