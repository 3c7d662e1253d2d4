/*
 * Drives StopTaksActivity on OnPhone's phone with seven running processes. The tests check which
 * processes are listed and in what order, which are preselected, and the kill, the result dialog
 * and the rescan.
 */
package jav.studio4.javaantivirus;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class StopTaksActivityTest extends OnPhone {
	StopTaksActivity activity;

	@Before
	public void phone() {
		memory(1000, 4096);
		install("com.example.maps", "Maps", 0);
		install("com.example.chess", "Chess", 0);
		install("com.example.notes", "Notes", 0);
		install("com.example.idle", "Idle", 0);
		install("com.android.systemui", "System UI", ApplicationInfo.FLAG_SYSTEM);
		// The expected list below leaves out the app itself, Notes, Idle and com.example.removed.
		// Notes differs from Chess only by IMPORTANCE_VISIBLE, Idle only by its 0 KB, and
		// com.example.removed is not installed.
		running(process(context().getPackageName(), 1, IMPORTANCE_FOREGROUND, 30720),
				process("com.example.chess", 102, IMPORTANCE_BACKGROUND, 20480),
				process("com.android.systemui", 103, IMPORTANCE_PERCEPTIBLE, 40960),
				process("com.example.maps:remote", 101, IMPORTANCE_SERVICE, 61440),
				process("com.example.notes", 104, IMPORTANCE_VISIBLE, 10240),
				process("com.example.idle", 105, IMPORTANCE_BACKGROUND, 0),
				process("com.example.removed", 106, IMPORTANCE_BACKGROUND, 10240));
		activity = Robolectric.buildActivity(StopTaksActivity.class).setup().get();
	}

	@Test
	public void listsTheRunningProcessesLargestFirstWithTheCoreOnesUnselected() {
		// Largest first: 61440, 40960 and 20480 KB read as 60.0, 40.0 and 20.0 MB.
		assertEquals(Arrays.asList("Maps 60.0 MB", "System UI 40.0 MB", "Chess 20.0 MB"), texts(activity.processListView));
		// System UI is in EXCLUDED, so it starts unselected.
		assertEquals(Arrays.asList(true, false, true), Arrays.asList(activity.processAdapter.getProcess(0).isSelected(),
				activity.processAdapter.getProcess(1).isSelected(), activity.processAdapter.getProcess(2).isSelected()));
	}

	@Test
	public void killsTheSelectedProcessesThenScansAgain() {
		// Row 2 is Chess. Clicking its check box deselects it, so only Maps stays selected.
		activity.processAdapter.getView(2, null, activity.processListView).findViewById(R.id.process_check).performClick();
		activity.findViewById(R.id.btn_kill).performClick();
		ShadowLooper.idleMainLooper();
		// Killed by package, without the ":remote" suffix.
		assertEquals(Arrays.asList("com.example.maps"), PhoneActivityManager.killed);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 61440 KB freed is 60 MB. Only OK is read because Close is GONE.
		assertEquals(Arrays.asList("Processes killed: 1\nMemory freed: 60 MB", "OK"), texts(dialog.getWindow().getDecorView()));
		dialog.findViewById(R.id.btn_ok).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// After OK the processes are scanned again, and the killed Maps is gone.
		assertEquals(Arrays.asList("System UI 40.0 MB", "Chess 20.0 MB"), texts(activity.processListView));
	}
}
