package co.cyrevik.rcpch.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import co.cyrevik.rcpch.App;
import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.data.GuidelineGroup;
import co.cyrevik.rcpch.data.GuidelineTopic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/* Share SharedPreferences to store data */
public class AppPreferences {
    /**
     * Read once when the class loads, so the App instance must exist before first use; its package
     * name is also the preferences file name.
     */
    private static final String packageName = App.getInstance().getPackageName();
    private static AppPreferences instance;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * One editor is created here and reused by every save method; each save ends in commit, which
     * writes synchronously.
     */
    private AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Only the context from the first call is used; later calls return the same instance whatever
     * context they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /* finds and returns GuidelineGroup for selected category title */
    private List<GuidelineGroup> findGuidelineSections(int titleId) {
        List<GuidelineCategory> guidelineList = parseGuidelines(prefs.getString("Guideline", null));
        for (int i = 0; i < guidelineList.size(); i++) {
            if (guidelineList.get(i).getId() == titleId) {
                return guidelineList.get(i).getCategories();
            }
        }
        return null;
    }

    /* finds and returns GuidelineGroup for selected supplement title */
    private List<GuidelineGroup> findSupplementSections(int titleId) {
        List<GuidelineTopic> supplementList = parseSupplements(prefs.getString("Supplement", null));
        for (int i = 0; i < supplementList.size(); i++) {
            if (supplementList.get(i).getId() == titleId) {
                return supplementList.get(i).getCategories();
            }
        }
        return null;
    }

    /************************************************* Get Methods **************************************************/

    /* get data to detect and check first launch of apps */
    public boolean isFirstLaunch() {
        return prefs.getBoolean("FirstLaunch", false);
    }

    /* get all guideline data */
    public List<GuidelineCategory> getGuidelines() {
        return parseGuidelines(prefs.getString("Guideline", null));
    }

    /* get stored launch time */
    public Long getLaunchTime() {
        return prefs.getLong("LaunchTime", 0);
    }

    /* get data for Guideline Group corresponded with selected category titleId */
    public List<GuidelineGroup> getGuidelineSections(int titleId) {
        return findGuidelineSections(titleId);
    }

    /* get data for Supplement Group corresponded with selected category titleId */
    public List<GuidelineGroup> getSupplementSections(int titleId) {
        return findSupplementSections(titleId);
    }


    /* get data of "No Thanks" state */
    public Boolean isNoThanks() {
        return prefs.getBoolean("NOTHANKS", false);
    }


    /* get data of "Rate App" state */
    public Boolean isRateApp() {
        return prefs.getBoolean("RateApp", false);
    }

    /* get all supplement data */
    public List<GuidelineTopic> getSupplements() {
        return parseSupplements(prefs.getString("Supplement", null));
    }

    /********************************************************* Save Methods **********************************************************/

    /* save list of guideline categories */
    public void saveGuidelines(List<GuidelineCategory> guidelines) {
        editor.putString("Guideline", serializeGuidelines(guidelines));
        editor.commit();
    }

    /* save list of supplements */
    public void saveSupplements(List<GuidelineTopic> supplements) {
        editor.putString("Supplement", serializeSupplements(supplements));
        editor.commit();
    }

    /* add data to check first launch */
    public void setFirstLaunch() {
        editor.putBoolean("FirstLaunch", true);
        editor.commit();
    }

    /* set stored launch time */
    public void setLaunchTime(Long time) {
        editor.putLong("LaunchTime", time).commit();
    }

    /* set data of "No Thanks" state */
    public void setNoThanks() {
        editor.putBoolean("NOTHANKS", true).commit();
    }

    /* set data of "Rate App" state */
    public void setRateApp() {
        editor.putBoolean("RateApp", true).commit();
    }

    private String serializeGuidelines(List<GuidelineCategory> list) {
        return new Gson().toJson(list, new TypeToken<ArrayList<GuidelineCategory>>() {
        }.getType());
    }

    /**
     * A missing key gives an empty list rather than null, so callers can iterate before the first
     * save.
     */
    private List<GuidelineCategory> parseGuidelines(String json) {
        ArrayList<GuidelineCategory> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<GuidelineCategory>>() {
        }.getType());
    }

    private List<GuidelineTopic> parseSupplements(String json) {
        ArrayList<GuidelineTopic> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<GuidelineTopic>>() {
        }.getType());
    }

    private String serializeSupplements(List<GuidelineTopic> list) {
        return new Gson().toJson(list, new TypeToken<ArrayList<GuidelineTopic>>() {
        }.getType());
    }
}
