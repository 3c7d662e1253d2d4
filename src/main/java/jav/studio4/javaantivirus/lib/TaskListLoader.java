/*
 * Builds the list of running user apps in doInBackground and hands it to the callback from
 * onPostExecute, on the main thread. Running here means installed, with neither FLAG_SYSTEM nor
 * FLAG_STOPPED set. The list keeps the order that getInstalledApplications returns.
 */
package jav.studio4.javaantivirus.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the running apps off the UI thread: the installed user apps, this one aside, that are
 * not in the stopped state. From SDK 22 on, getRunningAppProcesses shows an app only itself.
 */
public class TaskListLoader extends AsyncTask<Void, Void, List<ApplicationInfo>> {
	private final Context context;
	private final TaskListCallback callback;

	public TaskListLoader(Context context, TaskListCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected List<ApplicationInfo> doInBackground(Void... params) {
		List<ApplicationInfo> running = new ArrayList<ApplicationInfo>();
		for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
			// Both bits must be clear. An app carrying FLAG_STOPPED (not run since install or
			// force-stopped) is left out, as is any system app and this app itself.
			if ((app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_STOPPED)) == 0
					&& !app.packageName.equals(context.getPackageName())) {
				running.add(app);
			}
		}
		return running;
	}

	@Override
	protected void onPostExecute(List<ApplicationInfo> running) {
		// Runs on the main thread, so the callback may touch views.
		callback.onTasksLoaded(running);
	}
}
