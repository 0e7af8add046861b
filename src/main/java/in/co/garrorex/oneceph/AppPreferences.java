/*
 * Stores and reads two settings in the private "ONECEPH_APP" shared-preferences file: a set of
 * favorite strings and a first-time flag. Each method reopens the file from the given Context, so
 * the object itself holds no state.
 */
package in.co.garrorex.oneceph;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class AppPreferences {

    public Set<String> getFavorites(Context context)
    {
        // Stays null when the key was never written or was removed by saveFavorites, so callers
        // must handle null rather than an empty set.
        Set<String> ret = null;
        SharedPreferences prefs = context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE);

        if (prefs.contains("ONECEPH_FAVORITES"))  {
            ret = prefs.getStringSet("ONECEPH_FAVORITES", null);
        }

        return ret;
    }

    public void saveFavorites(Context context, Set<String> favorites)
    {
        SharedPreferences prefs = context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // An empty set deletes the key instead of storing it, which is why getFavorites returns
        // null after clearing; favorites must be non-null.
        if (favorites.size()>0) {
            prefsEditor.putStringSet("ONECEPH_FAVORITES",favorites);
        } else prefsEditor.remove("ONECEPH_FAVORITES");

        prefsEditor.commit();

    }

    public void setFirstTime(Context context, boolean firstTime)
    {
        SharedPreferences prefs = context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putBoolean("ONECEPH_FIRST_TIME",firstTime);
        prefsEditor.commit();
    }

    public boolean isFirstTime(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE);
        // Defaults to true when the flag was never saved, so a fresh install counts as first time.
        boolean ret = true;
        if (prefs.contains("ONECEPH_FIRST_TIME"))  {
            ret = prefs.getBoolean("ONECEPH_FIRST_TIME",true);
        }
        return ret;
    }

}
