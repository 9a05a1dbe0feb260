/*
 * Opens the SQLite database through ORMLite, creating six tables and filling them from JSON files
 * bundled as raw resources when the database is first created. Each import reads one resource with
 * Gson into a list of model objects and hands it to the matching store, which writes through a DAO
 * that this helper creates lazily and caches. Raising the version passed to the constructor makes
 * onUpgrade drop every table and run the same creation and import again.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.database.model.AgeWeight;
import co.cyrevik.rcpch.database.model.Dose;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.database.model.Guideline;
import co.cyrevik.rcpch.database.model.GuidelineTitle;
import co.cyrevik.rcpch.database.model.SubGuideline;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * This is the database helper
 * Has tables, loading initial data and upgrading
 */
public class DbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Kept so the imports can open raw resources and construct stores.
     */
    private Context context;

    //DAO for object mapping
    private Dao<Drug, Integer> drugDao = null;
    /**
     * Each stays null until its getter first runs, then holds the DAO returned by getDao.
     */
    private Dao<Dose, Integer> doseDao = null;
    private Dao<AgeWeight, Integer> ageWeightDao = null;
    private Dao<Guideline, Integer> guidelineDao = null;
    private Dao<GuidelineTitle, Integer> guidelineTitleDao = null;
    private Dao<SubGuideline, Integer> subGuidelineDao = null;


    /**
     * Database file RCPCH.db at schema version 22 with no cursor factory; when the device holds a
     * lower version, onUpgrade runs and reloads all data.
     */
    public DbHelper(Context context) {
        super(context, "RCPCH.db", null, 22);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // All tables exist before any import runs, because each store writes through its DAO
        // straight away. One SQLException skips every step after it and is rethrown, so the
        // creation rolls back and the next open creates the database again.
        try {
            //Create tables
            TableUtils.createTableIfNotExists(connectionSource, Drug.class);
            TableUtils.createTableIfNotExists(connectionSource, Dose.class);
            TableUtils.createTableIfNotExists(connectionSource, AgeWeight.class);
            TableUtils.createTableIfNotExists(connectionSource, Guideline.class);
            TableUtils.createTableIfNotExists(connectionSource, GuidelineTitle.class);
            TableUtils.createTableIfNotExists(connectionSource, SubGuideline.class);

            //Import initial data from JSON file in res/raw
            importDrugs();
            importDoses();
            importAgeWeights();
            importGuidelines();
            importGuidelineTitles();
            importSubGuidelines();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses res/raw ageweight, a JSON array of AgeWeight objects, and saves them by id through
     * AgeWeightStore; the other five imports follow the same steps with their own resource, type
     * and store.
     */
    private void importAgeWeights() throws SQLException {
        AgeWeightStore store = new AgeWeightStore(context);

        // openRawResource throws the unchecked Resources.NotFoundException if the resource is
        // missing, so it passes through the SQLException handler in onCreate.
        InputStream resourceReader = context.getResources().openRawResource(R.raw.ageweight);

        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android.
        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the element type List<AgeWeight> at runtime, so
        // Gson builds AgeWeight objects instead of generic maps.
        List<AgeWeight> ageWeights = gson.fromJson(br, new TypeToken<List<AgeWeight>>() {
        }.getType());
        // Closing the BufferedReader also closes the reader and resource stream beneath it;
        // closeQuietly swallows any IOException from closing.
        IOUtils.closeQuietly(br);

        store.saveAll(ageWeights);
    }

    private void importDoses() throws SQLException {
        DoseStore doseStore = new DoseStore(context);

        InputStream resourceReader = context.getResources().openRawResource(R.raw.dose);

        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        // A malformed file raises Gson's unchecked JsonSyntaxException, which onCreate's
        // SQLException handler does not catch.
        List<Dose> doses = gson.fromJson(br, new TypeToken<List<Dose>>() {
        }.getType());
        IOUtils.closeQuietly(br);

        doseStore.saveAll(doses);
    }

    private void importDrugs() throws SQLException {
        DrugStore store = new DrugStore(context);

        InputStream resourceReader = context.getResources().openRawResource(R.raw.drug);

        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        List<Drug> drugs = gson.fromJson(br, new TypeToken<List<Drug>>() {
        }.getType());
        IOUtils.closeQuietly(br);


        store.saveAll(drugs);
    }

    /**
     * Reads res/raw titles into GuidelineTitle objects; same steps as importAgeWeights.
     */
    private void importGuidelineTitles() throws SQLException {
        GuidelineTitleStore store = new GuidelineTitleStore(context);

        InputStream resourceReader = context.getResources().openRawResource(R.raw.titles);

        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        List<GuidelineTitle> titles = gson.fromJson(br, new TypeToken<List<GuidelineTitle>>() {
        }.getType());
        IOUtils.closeQuietly(br);


        store.saveAll(titles);
    }

    /**
     * Reads res/raw subguidelines, the last import onCreate runs.
     */
    private void importSubGuidelines() throws SQLException {
        SubGuidelineStore store = new SubGuidelineStore(context);

        InputStream resourceReader = context.getResources().openRawResource(R.raw.subguidelines);

        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        List<SubGuideline> subGuidelines = gson.fromJson(br, new TypeToken<List<SubGuideline>>() {
        }.getType());
        IOUtils.closeQuietly(br);


        store.saveAll(subGuidelines);
    }

    /**
     * Reads res/raw guidelines into Guideline objects and saves them via GuidelineStore.
     */
    private void importGuidelines() throws SQLException {
        GuidelineStore store = new GuidelineStore(context);

        InputStream resourceReader = context.getResources().openRawResource(R.raw.guidelines);

        BufferedReader br = new BufferedReader(new InputStreamReader(resourceReader));
        Gson gson = new Gson();

        List<Guideline> guidelines = gson.fromJson(br, new TypeToken<List<Guideline>>() {
        }.getType());
        IOUtils.closeQuietly(br);


        store.saveAll(guidelines);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Only an upgrade rebuilds; for example moving from version 21 to 22 drops and reloads
        // every table, losing any row changed since the last import.
        if (newVersion > oldVersion) {
            try {
                // The final true tells ORMLite to ignore errors, so a table that does not exist
                // yet does not stop the drop sequence.
                TableUtils.dropTable(connectionSource, Drug.class, true);
                TableUtils.dropTable(connectionSource, Dose.class, true);
                TableUtils.dropTable(connectionSource, AgeWeight.class, true);
                TableUtils.dropTable(connectionSource, Guideline.class, true);
                TableUtils.dropTable(connectionSource, GuidelineTitle.class, true);
                TableUtils.dropTable(connectionSource, SubGuideline.class, true);

                // Recreates all tables and reimports the bundled JSON into them; a failure there
                // is already wrapped in RuntimeException by onCreate.
                onCreate(db, connectionSource);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates the DAO on first call and returns the cached one afterwards; the other five getters
     * work the same way.
     */
    public Dao<AgeWeight, Integer> getAgeWeightDao() throws SQLException {
        if (ageWeightDao == null) {
            ageWeightDao = getDao(AgeWeight.class);
        }
        return ageWeightDao;
    }

    public Dao<Dose, Integer> getDoseDao() throws SQLException {
        if (doseDao == null) {
            doseDao = getDao(Dose.class);
        }
        return doseDao;
    }

    public Dao<Drug, Integer> getDrugDao() throws SQLException {
        if (drugDao == null) {
            drugDao = getDao(Drug.class);
        }
        return drugDao;
    }

    public Dao<Guideline, Integer> getGuidelineDao() throws SQLException {
        if (guidelineDao == null) {
            guidelineDao = getDao(Guideline.class);
        }
        return guidelineDao;
    }

    public Dao<GuidelineTitle, Integer> getGuidelineTitleDao() throws SQLException {
        if (guidelineTitleDao == null) {
            guidelineTitleDao = getDao(GuidelineTitle.class);
        }
        return guidelineTitleDao;
    }

    public Dao<SubGuideline, Integer> getSubGuidelineDao() throws SQLException {
        if (subGuidelineDao == null) {
            subGuidelineDao = getDao(SubGuideline.class);
        }
        return subGuidelineDao;
    }

    /**
     * Clears the drug, dose and age weight DAO fields after the database closes, so their getters
     * call getDao again on next use.
     */
    @Override
    public void close() {
        super.close();
        drugDao = null;
        doseDao = null;
        ageWeightDao = null;
    }
}
