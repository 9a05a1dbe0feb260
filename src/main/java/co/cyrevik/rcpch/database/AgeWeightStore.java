/*
 * Reads and writes AgeWeight rows through an ORMLite DAO taken from the database helper at
 * construction; DbHelper loads bundled data with saveAll.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import co.cyrevik.rcpch.database.model.AgeWeight;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * Used to query age weight related data
 */
public class AgeWeightStore {
    DbHelper dbHelper;
    DbHelperProvider helperProvider;
    private Dao<AgeWeight, Integer> dao;

    public AgeWeightStore(Context context) {
        helperProvider = new DbHelperProvider();
        dbHelper  = helperProvider.getHelper(context);

        // A SQLException here is only printed, leaving dao null.
        try {
            dao = dbHelper.getAgeWeightDao();
            dbHelper.getConnectionSource();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters on the Age column and returns the first match, or null when no row has that age.
     */
    public AgeWeight findByAge(int age) throws SQLException {
        QueryBuilder<AgeWeight, Integer> qb = dao.queryBuilder();
        Where<AgeWeight, Integer> where = qb.where();

        where.eq("Age", age);

        return qb.queryForFirst();
    }

    /**
     * createOrUpdate matches on id, so duplicate ids in the list leave one row holding the last
     * one's values.
     */
    public void saveAll(List<AgeWeight> ageWeights) throws SQLException {
        for (AgeWeight ageWeight : ageWeights) {
            dao.createOrUpdate(ageWeight);
        }
    }
}
