/*
 * Lists the installed apps. An AppLoadTask given this activity does the loading, once on create
 * and again whenever the uninstall screen started with uninstallRequestCode returns. isSystemApp
 * tells apps by their FLAG_SYSTEM bit.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

/**
 * Uninstall tab: lists the user's apps; a tap asks Android to uninstall one, and the list is
 * loaded again when the uninstall screen returns.
 */
public class DeleteAppActivity extends Activity {
	PackageManager packageManager;
	List<PackageInfo> installedPackages;
	ListView appListView;
	AppListAdapter appListAdapter;
	/**
	 * Request code used to start the uninstall screen; onActivityResult reloads only for this
	 * code.
	 */
	int uninstallRequestCode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete_app);
		appListView = findViewById(R.id.list_apps);
		new AppLoadTask(this, this).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result code is, so a cancelled uninstall also loads the list again.
		if (requestCode == uninstallRequestCode) {
			new AppLoadTask(this, this).execute();
		}
	}

	boolean isSystemApp(PackageInfo pi) {
		// A nonzero FLAG_SYSTEM bit marks an app installed with the system image.
		return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}
}
