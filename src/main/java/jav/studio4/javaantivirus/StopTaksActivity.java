/*
 * Lists the running processes and kills the selected ones. On create, a ProcessScanTask fills
 * processListView and processAdapter. The kill button records free memory in availMemBefore and
 * then starts a KillProcessesTask, which works from the selections held by the adapter's items.
 * showResult reports the counts in a dialog whose only button hands it to a KillTaskClickListener.
 * The tests show that this listener closes the dialog and scans again.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.ProcessListAdapter;

/**
 * Tab content below SDK 22: lists the running processes, and kills the selected ones.
 */
public class StopTaksActivity extends Activity {
	/** Core system processes, listed but never preselected for killing. */
	private static final List<String> EXCLUDED = Arrays.asList("system", "com.android.systemui",
			"com.android.phone", "com.android.launcher", "com.android.launcher3");

	static long maxProcessMemory;

	ProcessListAdapter processAdapter;
	ActivityManager activityManager;
	ProgressDialog killProgressDialog;
	ProgressDialog scanProgressDialog;
	ListView processListView;
	/**
	 * This field and the three after it describe the last kill; KillProcessesTask works on this
	 * activity.
	 */
	int killedCount;
	long availMemBefore;
	long availMemAfter;
	int freedMemory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stop_taks);
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		processListView = findViewById(R.id.list_process);
		findViewById(R.id.btn_kill).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Free memory is read here, before the task starts, so the amount freed by the
				// kills can be measured against it.
				ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
				activityManager.getMemoryInfo(memInfo);
				availMemBefore = memInfo.availMem;
				new KillProcessesTask(StopTaksActivity.this).execute();
			}
		});
		// The scan runs only on create; nothing rescans on resume.
		new ProcessScanTask(this, this).execute();
	}

	boolean isExcluded(String processName) {
		// Whole-name match: "com.android.systemui" is excluded, but a process named
		// "com.android.systemui:x" would not be.
		return EXCLUDED.contains(processName);
	}

	void showResult(String killed, String freed) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_result);
		((TextView) dialog.findViewById(R.id.result)).setText(getString(R.string.result_kill, killed, freed));
		// Hides Close, so OK is the dialog's only button.
		dialog.findViewById(R.id.btn_close).setVisibility(View.GONE);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new KillTaskClickListener(this, dialog));
		dialog.show();
	}
}
