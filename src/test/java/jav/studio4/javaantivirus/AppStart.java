/*
 * Starts the app on Robolectric's phone and prints what each tab shows. It first sets up the phone
 * through OnPhone's helpers: memory, installed apps and two processes with their memory in KB. It
 * then starts the launcher activity named by the launch intent and reads three tabs by tag. For
 * each tab it prints the indicator's text in brackets, starts the activity the tab's intent names,
 * and prints that screen's texts indented.
 */
package jav.studio4.javaantivirus;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start, which the README's start command runs: the app on Robolectric's phone, with a few
 * installed apps, running processes and memory figures. It opens the launcher activity, then, as
 * the Android host would, each tab's activity, and prints each tab's label and screen.
 */
public class AppStart extends OnPhone {
	@Test
	public void start() throws Exception {
		// 1536 MB free of 4096 MB.
		memory(1536, 4096);
		install("com.example.maps", "Maps", 0);
		install("com.example.chess", "Chess", 0);
		// Notes is stopped and Settings is a system app, so the lists may leave them out.
		install("com.example.notes", "Notes", ApplicationInfo.FLAG_STOPPED);
		install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
		// Maps at 81920 KB and Chess at 40960 KB.
		running(process("com.example.maps", 101, IMPORTANCE_SERVICE, 81920),
				process("com.example.chess", 102, IMPORTANCE_BACKGROUND, 40960));

		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		TabHost tabHost = ((TabActivity) start(launch)).getTabHost();
		for (String tag : new String[] {"tab_home", "tab_mode", "tab_quick"}) {
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(tabHost).getSpecByTag(tag));
			// The indicator's texts are joined with nothing between them.
			System.out.println("[" + String.join("", texts(tab.getIndicatorAsView())) + "]");
			Activity screen = start(tab.getContentAsIntent());
			for (String line : texts(screen.findViewById(android.R.id.content))) {
				// Indents the continuation lines of multi-line texts under their first line.
				System.out.println("  " + line.replace("\n", "\n  "));
			}
		}
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		// Takes the activity class from the intent's component; asSubclass throws
		// ClassCastException if it is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the lifecycle through create, start and resume, so onResume work such as
		// BoostActivity's refresh is posted.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
