/*
 * Shows how full the phone's memory is and frees memory on request. While the activity is in
 * front, refreshRunnable is posted to the handler and keeps the status line current through
 * refreshStatus. A click on the boost button goes to a BoostCompleteCallback made with this
 * activity. boost() kills the other packages' background processes and empties both cache folders.
 * It leaves its counts in the fields (killedCount, cacheSize, availMemBefore) and returns whether
 * anything was done. formatSize is static and is shared with the process list rows.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.CompletionListener;

/**
 * Boost tab: shows the phone's memory and frees it by killing background processes and clearing
 * this app's cache.
 */
public class BoostActivity extends Activity {
	/**
	 * Counts processes, not packages, so a package running two processes adds two even though each
	 * is killed by package.
	 */
	int killedCount;
	/**
	 * Bytes of the files deleted from the internal and external cache folders by the last boost().
	 */
	long cacheSize;
	int freedMemory;
	/**
	 * Free memory read before any kill, so the freed amount can be taken as a difference
	 * afterwards.
	 */
	long availMemBefore;
	long availMemAfter;
	ProgressDialog progressDialog;
	Dialog dialog;
	Handler handler = new Handler();
	/**
	 * Posted in onResume and removed in onPause, so the status only refreshes while this screen is
	 * in front.
	 */
	Runnable refreshRunnable = new PeriodicRefreshRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boost);
		final CompletionListener listener = new BoostCompleteCallback(this);
		findViewById(R.id.btn_boost).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onComplete();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posting rather than calling means the first refresh runs on the next turn of the main
		// looper.
		handler.post(refreshRunnable);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops any refresh still queued. Without this the status would keep being read while the
		// activity is paused.
		handler.removeCallbacks(refreshRunnable);
	}

	private ActivityManager.MemoryInfo memoryInfo() {
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memInfo);
		return memInfo;
	}

	void refreshStatus() {
		ActivityManager.MemoryInfo memInfo = memoryInfo();
		// With 4096 MB total and 1024 MB free, used is 3072 MB, shown as "3.0 GB" and 75% by
		// integer division. A totalMem of 0 shows 0% instead of dividing by zero.
		long used = memInfo.totalMem - memInfo.availMem;
		((TextView) findViewById(R.id.mem_status)).setText(getString(R.string.mem_status, formatSize(used, 1),
				formatSize(memInfo.totalMem, 1), memInfo.totalMem == 0 ? 0 : used * 100 / memInfo.totalMem));
	}

	/** Kills the other apps' background processes and clears the cache; true when anything was done. */
	boolean boost() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		availMemBefore = memoryInfo().availMem;
		killedCount = 0;
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		// A null list means no process was found, so only the caches are cleared.
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				// Reduces "com.example.chess:remote" to "com.example.chess". Processes of this
				// app, including its ":suffix" ones, are never killed.
				String packageName = info.processName.split(":")[0];
				if (!packageName.equals(getPackageName())) {
					activityManager.killBackgroundProcesses(packageName);
					killedCount++;
				}
			}
		}
		// getExternalCacheDir can return null, for example when external storage is unavailable;
		// clear treats null as an empty folder.
		cacheSize = clear(getCacheDir()) + clear(getExternalCacheDir());
		// A boost that killed nothing and found only zero-byte cache files still returns false.
		return killedCount > 0 || cacheSize > 0;
	}

	/** Deletes what the folder holds and returns the bytes of the files deleted. */
	private static long clear(File dir) {
		// Only the folder's contents are deleted, never the folder itself. Each child folder is
		// emptied by the recursive call before its own delete, which is what lets that delete
		// succeed. Sizes are counted even when a delete fails.
		long size = 0;
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? clear(f) : f.length();
				f.delete();
			}
		}
		return size;
	}

	public static String formatSize(long bytes, int digits) {
		String[] units = {"B", "KB", "MB", "GB"};
		double size = bytes;
		int unit = 0;
		// Divides by 1024 until the value is below 1024, stopping at GB. For example, 3072 bytes
		// becomes "3.0 KB", and 5 TB stays "5120.0 GB". Locale.US keeps the decimal point a dot.
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%." + digits + "f %s", size, units[unit]);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void showResult(String killed, String freed, String cache) {
		// Kept in the field, which each call overwrites.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_result);
		((TextView) dialog.findViewById(R.id.result)).setText(getString(R.string.result_boost, killed, freed, cache));
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new DismissClickListener(this));
		// btn_close's listener is given the dialog itself, while btn_ok's listener gets only the
		// activity.
		dialog.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}
}
