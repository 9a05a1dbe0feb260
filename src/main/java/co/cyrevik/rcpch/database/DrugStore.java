/*
 * Reads and writes Drug rows through an ORMLite DAO from the database helper; DbHelper fills it
 * from bundled JSON and findAll lists every drug.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.Drug;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to query drug related data
 */
public class DrugStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<Drug, Integer> dao;

    public DrugStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        try {
            dao = dbHelper.getDrugDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No filter is set, so every row is returned, ordered by Id ascending; an empty table gives an
     * empty list.
     */
    public List<Drug> findAll() throws SQLException {
        QueryBuilder<Drug, Integer> qb = dao.queryBuilder();
        qb.orderBy("Id", true);

        return qb.query();
    }

    /**
     * Same id-based create-or-update as the other stores.
     */
    public void saveAll(List<Drug> list) throws SQLException {
        for (Drug drug : list) {
            dao.createOrUpdate(drug);
        }
    }
}
