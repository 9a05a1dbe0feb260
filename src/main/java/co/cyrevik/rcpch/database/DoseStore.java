/*
 * Reads and writes Dose rows through an ORMLite DAO from the database helper; DbHelper loads
 * bundled doses with saveAll and findByDrugId lists one drug's doses.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.Dose;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to query dose related data
 */
public class DoseStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<Dose, Integer> dao;

    public DoseStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        try {
            dao = dbHelper.getDoseDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every dose whose DrugId column equals drugId, sorted by Id ascending; matches with
     * ids 12 and 7 come back as 7, 12.
     */
    public List<Dose> findByDrugId(int drugId) throws SQLException {
        QueryBuilder<Dose, Integer> qb = dao.queryBuilder();
        Where<Dose, Integer> where = qb.where();

        where.eq("DrugId", drugId);
        qb.orderBy("Id", true);

        return qb.query();
    }

    /**
     * Each item is written on its own; an error stops the loop, and rows already saved are not
     * undone here.
     */
    public void saveAll(List<Dose> list) throws SQLException {
        for (Dose dose : list) {
            dao.createOrUpdate(dose);
        }
    }
}
