/*
 * Builds the settings screen from one preference resource.
 */
package mma.wallpaper.halloween;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen that the wallpaper picker opens. Each choice is stored in the preferences
 * that MMA_Wallpaper_Service reads.
 */
public class MMA_Wallpaper_Settings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name must be set before the preferences are added, so they read and write that file
		// and not the activity's default one.
		getPreferenceManager().setSharedPreferencesName(MMA_Wallpaper_Service.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
