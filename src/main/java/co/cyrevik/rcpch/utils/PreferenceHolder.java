/*
 * Opens the app-wide "Preference" SharedPreferences file in private mode through the application
 * context.
 */
package co.cyrevik.rcpch.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHolder {

    SharedPreferences preferences;

    public PreferenceHolder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Preference", Context.MODE_PRIVATE);
        preferences.edit();
    }
}
