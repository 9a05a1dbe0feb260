/*
 * Caches the helper from ORMLite's OpenHelperManager so repeated getHelper calls on one provider
 * ask the manager only once.
 */
package co.cyrevik.rcpch.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DbHelperProvider {
    private DbHelper helper = null;

    public DbHelper getHelper(Context context) {
        if(helper == null) {
            helper = OpenHelperManager.getHelper(context, DbHelper.class);
        }

        return helper;
    }
}
