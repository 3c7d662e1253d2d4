/*
 * Adapts a list of ApplicationInfo to rows of listapp_layout. Each row shows the app's icon, its
 * label and its package name, looked up through the PackageManager each time the row is bound. Row
 * views are reused when the ListView offers one. TaskListLoader's result is the kind of list it is
 * given.
 */
package jav.studio4.javaantivirus.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jav.studio4.javaantivirus.R;

/** One row a running app: its icon, label and package. */
public class TaskListAdapter extends BaseAdapter {
	private final Context context;
	private final List<ApplicationInfo> tasks;

	/**
	 * Takes a raw List and keeps that list itself; its elements must be ApplicationInfo. Changes
	 * the caller makes show on the next getView.
	 */
	public TaskListAdapter(Context context, List tasks) {
		this.context = context;
		this.tasks = tasks;
	}

	public int getCount() {
		return tasks.size();
	}

	public Object getItem(int i) {
		return tasks.get(i);
	}

	public long getItemId(int i) {
		// The position serves as the id, so ids are not stable when the list changes.
		return i;
	}

	public View getView(int i, View v, ViewGroup vg) {
		if (v == null) {
			// Inflates only when no view is offered for reuse. attachToRoot is false because the
			// ListView adds the row itself.
			v = LayoutInflater.from(context).inflate(R.layout.listapp_layout, vg, false);
		}
		ApplicationInfo app = tasks.get(i);
		PackageManager pm = context.getPackageManager();
		((ImageView) v.findViewById(R.id.app_icon)).setImageDrawable(pm.getApplicationIcon(app));
		((TextView) v.findViewById(R.id.app_name)).setText(pm.getApplicationLabel(app));
		((TextView) v.findViewById(R.id.app_paackage)).setText(app.packageName);
		return v;
	}
}
