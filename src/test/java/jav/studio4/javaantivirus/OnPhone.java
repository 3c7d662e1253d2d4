/*
 * Sets up Robolectric's phone for each test: memory figures, installed packages and running
 * processes, all by the static helpers below. PhoneActivityManager adds per-process memory and a
 * kill that frees it. Its static maps are emptied before each test, so the order is: the @Before
 * methods here, then the test's own setup, then starting activities. texts() flattens a view into
 * the strings it shows.
 */
package jav.studio4.javaantivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The phone that the tests and the start run the app on: Robolectric's, with what a phone has set
 * here (memory figures, installed apps, running processes) and the screens read as text.
 * Background work runs to its end before the main looper goes on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * What Robolectric's ActivityManager leaves out: each process's memory, and a kill that ends
	 * the package's processes and frees their memory.
	 */
	@Implements(ActivityManager.class)
	public static class PhoneActivityManager extends ShadowActivityManager {
		/**
		 * pid to memory in KB, filled by process(); a repeated pid overwrites.
		 */
		static final Map<Integer, Integer> pssKb = new HashMap<>();
		/**
		 * Packages in the order they were killed; tests assert against it.
		 */
		static final List<String> killed = new ArrayList<>();

		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			// The whole figure goes into otherPss, which Debug.MemoryInfo.getTotalPss adds in. A
			// pid without an entry reads 0.
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				infos[i].otherPss = pssKb.getOrDefault(pids[i], 0);
			}
			return infos;
		}

		@Override
		@Implementation
		protected List<RunningAppProcessInfo> getRunningAppProcesses() {
			List<RunningAppProcessInfo> alive = new ArrayList<>();
			// Leaves out every process of a killed package, so a rescan after a kill no longer
			// lists it.
			for (RunningAppProcessInfo p : super.getRunningAppProcesses()) {
				if (!killed.contains(p.processName.split(":")[0])) {
					alive.add(p);
				}
			}
			return alive;
		}

		@Override
		@Implementation
		protected void killBackgroundProcesses(String packageName) {
			ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
			getMemoryInfo(memInfo);
			// Reads the processes before adding the package to killed, or they would already be
			// filtered out. A package killed a second time frees nothing more.
			for (RunningAppProcessInfo p : getRunningAppProcesses()) {
				if (p.processName.split(":")[0].equals(packageName)) {
					// Adds KB times 1024 to free memory; 61440 KB adds 62914560 bytes, that is 60
					// MB.
					memInfo.availMem += pssKb.getOrDefault(p.pid, 0) * 1024L;
				}
			}
			setMemoryInfo(memInfo);
			killed.add(packageName);
		}
	}

	@Before
	public void newPhone() {
		PhoneActivityManager.pssKb.clear();
		PhoneActivityManager.killed.clear();
		// An AsyncTask's background step runs inline within execute(), on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static ActivityManager activityManager() {
		return (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
	}

	static void memory(long availMb, long totalMb) {
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		// Shifting by 20 turns MB into bytes; 1024 MB becomes 1073741824.
		memInfo.availMem = availMb << 20;
		memInfo.totalMem = totalMb << 20;
		shadowOf(activityManager()).setMemoryInfo(memInfo);
	}

	static RunningAppProcessInfo process(String name, int pid, int importance, int memoryKb) {
		// The package list holds the name without its ":suffix".
		RunningAppProcessInfo info = new RunningAppProcessInfo(name, pid, new String[] {name.split(":")[0]});
		info.importance = importance;
		PhoneActivityManager.pssKb.put(pid, memoryKb);
		return info;
	}

	static void running(RunningAppProcessInfo... processes) {
		// Replaces, rather than adds to, the process list.
		shadowOf(activityManager()).setProcesses(Arrays.asList(processes));
	}

	static void install(String packageName, String label, int flags) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = packageName;
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = packageName;
		// nonLocalizedLabel is what getApplicationLabel returns for these packages.
		pi.applicationInfo.nonLocalizedLabel = label;
		pi.applicationInfo.flags = flags;
		shadowOf(context().getPackageManager()).installPackage(pi);
		// Gives each package an icon, so the icon lookups succeed.
		shadowOf(context().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
	}

	/** The texts that a view shows, one line a list row. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				// Each row is built fresh, with no view to reuse, and its texts are joined with
				// spaces into one line.
				texts.add(String.join(" ", texts(adapter.getView(i, null, (ViewGroup) view))));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}
}
