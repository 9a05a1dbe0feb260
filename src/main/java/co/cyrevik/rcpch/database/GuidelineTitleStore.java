/*
 * Write-only access to GuidelineTitle rows; DbHelper passes the titles parsed from bundled JSON to
 * saveAll, which writes them through the helper's ORMLite DAO.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.GuidelineTitle;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to save Guideline title related data
 */
public class GuidelineTitleStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<GuidelineTitle, Integer> dao;

    public GuidelineTitleStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        // On SQLException the trace is printed and dao stays null.
        try {
            dao = dbHelper.getGuidelineTitleDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are written one by one by id; an empty list writes nothing.
     */
    public void saveAll(List<GuidelineTitle> titles) throws SQLException {
        for (GuidelineTitle title : titles) {
            dao.createOrUpdate(title);
        }
    }
}
