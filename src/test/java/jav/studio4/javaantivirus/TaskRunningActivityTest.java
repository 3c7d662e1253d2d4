/*
 * Checks the running-apps list that TaskRunningActivity shows in taskList.
 */
package jav.studio4.javaantivirus;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaskRunningActivityTest extends OnPhone {
	@Test
	public void listsTheRunningUserApps() {
		install("com.example.maps", "Maps", 0);
		install("com.example.notes", "Notes", ApplicationInfo.FLAG_STOPPED);
		install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
		install("com.example.chess", "Chess", 0);
		TaskRunningActivity activity = Robolectric.buildActivity(TaskRunningActivity.class).setup().get();
		// Install order is kept, with no sorting. Notes is stopped, and Settings is a system app.
		assertEquals(Arrays.asList("Maps com.example.maps", "Chess com.example.chess"), texts(activity.taskList));
	}
}
