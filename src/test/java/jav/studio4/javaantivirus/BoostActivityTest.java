/*
 * Drives BoostActivity on OnPhone's phone. The tests cover the status line's refresh and its stop
 * on pause, a boost that kills the other packages and empties the cache, and the toast when there
 * is nothing to boost.
 */
package jav.studio4.javaantivirus;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BoostActivityTest extends OnPhone {
	@Test
	public void statusFollowsTheMemoryWhileTheTabIsInFront() {
		// 1024 MB free of 4096: 3072 MB used, shown as "3.0 GB" and 75%.
		memory(1024, 4096);
		ActivityController<BoostActivity> tab = Robolectric.buildActivity(BoostActivity.class).setup();
		View screen = tab.get().findViewById(android.R.id.content);
		assertEquals(Arrays.asList("Used: 3.0 GB\nTotal: 4.0 GB\n75% full", "Boost"), texts(screen));
		memory(3072, 4096);
		// Advances the main looper five seconds, so the refresh posted on resume runs and picks up
		// 3072 MB free.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals("Used: 1.0 GB\nTotal: 4.0 GB\n25% full", texts(screen).get(0));
		tab.pause();
		memory(2048, 4096);
		// After pause no refresh runs, so the line still shows the 3072 MB figure.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals("Used: 1.0 GB\nTotal: 4.0 GB\n25% full", texts(screen).get(0));
	}

	@Test
	public void boostKillsTheOtherAppsClearsTheCacheAndShowsTheResult() throws Exception {
		memory(800, 4096);
		// The app's own process, a plain one and a ":remote" one.
		running(process(context().getPackageName(), 1, IMPORTANCE_FOREGROUND, 30720),
				process("com.example.maps", 101, IMPORTANCE_SERVICE, 102400),
				process("com.example.chess:remote", 102, IMPORTANCE_BACKGROUND, 51200));
		BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
		// A 3072-byte file, reported below as "3 KB".
		Files.write(new File(activity.getCacheDir(), "thumbnail").toPath(), new byte[3072]);
		activity.findViewById(R.id.btn_boost).performClick();
		ShadowLooper.idleMainLooper();
		// The app's own package is skipped, and "com.example.chess:remote" is killed by its
		// package name.
		assertEquals(Arrays.asList("com.example.maps", "com.example.chess"), PhoneActivityManager.killed);
		assertEquals(0, activity.getCacheDir().list().length);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The shadow kill raises free memory by 102400 + 51200 = 153600 KB, which is 150 MB.
		assertEquals(Arrays.asList("Processes killed: 2\nMemory freed: 150 MB\nCache cleared: 3 KB", "OK", "Close"),
				texts(dialog.getWindow().getDecorView()));
		dialog.findViewById(R.id.btn_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nothingToBoostShowsTheToast() {
		// No processes are set and nothing is written to the cache, so the click ends in the
		// toast.
		BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
		activity.findViewById(R.id.btn_boost).performClick();
		assertEquals(activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
	}
}
