/*
 * Checks DeleteAppActivity's app list and the uninstall round trip on OnPhone's phone, with four
 * installed apps, one of them a system app.
 */
package jav.studio4.javaantivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class DeleteAppActivityTest extends OnPhone {
	DeleteAppActivity activity;

	@Before
	public void phone() {
		// Installed out of label order, so sorting can be seen.
		install("com.example.zoo", "Zoo", 0);
		install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
		install("com.example.calendar", "Calendar", 0);
		install("com.example.atlas", "Atlas", 0);
		activity = Robolectric.buildActivity(DeleteAppActivity.class).setup().get();
	}

	@Test
	public void listsTheUserAppsByName() {
		// Sorted by label, with Settings (a system app) left out and the app itself listed.
		assertEquals(Arrays.asList("Atlas com.example.atlas", "Calendar com.example.calendar",
				"Java Antivirus jav.studio4.javaantivirus", "Zoo com.example.zoo"), texts(activity.appListView));
	}

	@Test
	public void tappingARowUninstallsThatApp() {
		// Position 1 is Calendar in the sorted list.
		activity.appListView.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_DELETE, intent.getAction());
		assertEquals("package:com.example.calendar", intent.getDataString());
		// The uninstall screen does not run here, so the package is removed by hand before the
		// result comes back.
		shadowOf(context().getPackageManager()).deletePackage("com.example.calendar");
		// This result, with the activity's request code, makes it load the list again.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		// Lets the reload's result step run on the main looper before the list is read.
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("Atlas com.example.atlas", "Java Antivirus jav.studio4.javaantivirus",
				"Zoo com.example.zoo"), texts(activity.appListView));
	}
}
