/*
 * Supplies rows for a list of installed packages: each row shows the app icon, label and package
 * name that the PackageManager gives for the PackageInfo at that position. Row views are recycled
 * through an AppViewHolder stored as the view tag, so each inflated row looks up its child views
 * only once.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseAdapter {
	List apps;
	PackageManager pm;
	boolean[] checked;
	Activity activity;
	AppViewHolder holder = null;
	Map cache;
	
	
	/**
	 * The apps list reference is kept as given, so getCount and getItem read it directly, and the
	 * checked array is sized from it once here.
	 */
	public AppListAdapter(Activity a, List apps, PackageManager pm) {
		this.activity = a;
		this.apps = apps;
		this.pm = pm;
		this.checked = new boolean[apps.size()];
		this.cache = new HashMap();
	}

	public int getCount() {
		return this.apps.size();
	}

	public Object getItem(int i) {
		return this.apps.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * A null convertView means there is no recycled row, so one is inflated and gets a holder;
	 * otherwise the holder saved in its tag is reused.
	 */
	public View getView(int i, View v, ViewGroup vg) {
		if (v == null) {
			v = LayoutInflater.from(vg.getContext()).inflate(R.layout.listapp_layout, null);
			this.holder = new AppViewHolder(this, v);
			v.setTag(this.holder);
		} else {
			this.holder = (AppViewHolder) v.getTag();
		}

		PackageInfo pi = (PackageInfo) this.getItem(i);
		
		Drawable icon = pm.getApplicationIcon(pi.applicationInfo);
		String label = pm.getApplicationLabel(pi.applicationInfo).toString();
		String packageName = pi.packageName;

		holder.iconView.setImageDrawable(icon);
		holder.nameView.setCompoundDrawablePadding(15);
		holder.nameView.setText(label);
		holder.packageView.setText(packageName);

		return v;
	}
}
