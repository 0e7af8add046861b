/*
 * Stores the recent file names as one string set in the app's private shared preferences, to load
 * back or clear.
 */
package in.co.garrorex.oneceph;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class RecentFilesStore {
	public Set<String> loadRecentFiles(Context context) {
		final String RECENT_FILES_KEY = "ONECEPH_RECENT_FILES";		
		SharedPreferences localStore = context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE);		
		if (localStore.contains(RECENT_FILES_KEY)) {
			return localStore.getStringSet(RECENT_FILES_KEY, null);
		}
		
		// Returns null, not an empty set, when nothing is stored.
		return null;
	}
	
	public void saveRecentFiles(Context context, Set<String> filesList) {
		final String RECENT_FILES_KEY = "ONECEPH_RECENT_FILES";
		SharedPreferences.Editor editor = 
				context.getSharedPreferences("ONECEPH_APP", Context.MODE_PRIVATE).edit();
		
		// An empty set removes the key, so the next load returns null.
		if (filesList.size() > 0) {
			editor.putStringSet(RECENT_FILES_KEY, filesList);
		} else {
			editor.remove(RECENT_FILES_KEY);
		}
		
		editor.commit();
	}
}
