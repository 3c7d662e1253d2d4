/*
 * Holds one running process for the process list: its process info, the memory set by whoever
 * builds it, and whether it is selected. Before loadInfo has been called, label and icon are null
 * and isValid is false. loadInfo fills them from an AppInfoProvider through the package part of
 * the process name. The context passed to the constructor is not kept.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** A running process, with the label and icon of the app it belongs to and its memory in bytes. */
public class ProcessItem {
	private final ActivityManager.RunningAppProcessInfo info;
	private CharSequence label;
	private Drawable icon;
	/**
	 * Bytes; stays 0 until setMemory.
	 */
	private long memory;
	/**
	 * Starts unselected; ProcessListAdapter's check box writes it.
	 */
	private boolean selected;
	private boolean valid;

	public ProcessItem(Context context, ActivityManager.RunningAppProcessInfo info) {
		this.info = info;
	}

	/** A process named "package:suffix" belongs to that package. */
	public String getPackageName() {
		// "com.example.maps:remote" gives "com.example.maps"; a name without a colon is returned
		// whole.
		return info.processName.split(":")[0];
	}

	/**
	 * valid becomes true only when both lookups succeed. If the icon lookup fails, the label
	 * already loaded stays set while valid turns false.
	 */
	public void loadInfo(AppInfoProvider provider) {
		try {
			label = provider.getLabel(getPackageName());
			icon = provider.getIcon(getPackageName());
			valid = true;
		} catch (PackageManager.NameNotFoundException e) {
			valid = false;
		}
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public long getMemory() {
		return memory;
	}

	public void setMemory(long memory) {
		this.memory = memory;
	}

	public CharSequence getLabel() {
		return label;
	}

	public Drawable getIcon() {
		return icon;
	}
}
