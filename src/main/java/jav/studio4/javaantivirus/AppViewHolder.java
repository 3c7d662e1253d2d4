/*
 * Holds the icon, name and package views of one inflated app row, so AppListAdapter can fill them
 * without searching the view tree each time the row is reused.
 */
package jav.studio4.javaantivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
	final AppListAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView packageView;

	public AppViewHolder(AppListAdapter adapter, View v) {
		this.adapter = adapter;
		this.nameView = v.findViewById(R.id.app_name);		
		this.packageView = v.findViewById(R.id.app_paackage);
		this.iconView = v.findViewById(R.id.app_icon);
	}
}
