/*
 * Checks that the launcher activity's TabHost holds three tabs in order, each with its indicator
 * text and the activity its intent starts.
 */
package jav.studio4.javaantivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.widget.TabHost;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowTabHost;

public class TabManagerActivityTest extends OnPhone {
	@Test
	public void launcherOpensThreeTabsInOrder() throws Exception {
		// Reuses AppStart.start to launch the activity the launch intent names.
		TabHost tabHost = ((TabActivity) AppStart.start(context().getPackageManager()
				.getLaunchIntentForPackage(context().getPackageName()))).getTabHost();
		Object[][] tabs = {{"Boost", BoostActivity.class}, {"Tasks", TaskRunningActivity.class},
				{"Uninstall", DeleteAppActivity.class}};
		for (int i = 0; i < tabs.length; i++) {
			tabHost.setCurrentTab(i);
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec());
			assertEquals(Arrays.asList(tabs[i][0]), texts(tab.getIndicatorAsView()));
			// Compares class names only; the tab's activity is not started.
			assertEquals(((Class<?>) tabs[i][1]).getName(), tab.getContentAsIntent().getComponent().getClassName());
		}
	}
}
