/*
 * Loads the user-installed apps for DeleteAppActivity off the UI thread, then wires them into its
 * list. onPreExecute shows a progress dialog. doInBackground fills the activity's packageManager
 * and installedPackages fields, keeps the packages that isSystemApp does not flag, and sorts them
 * by display name. onPostExecute sets up the animated adapter, closes the dialog and installs
 * UninstallClickListener. That listener reads this task's apps list by row position, so it relies
 * on the list staying in the adapter's order.
 */
package jav.studio4.javaantivirus;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

class AppLoadTask extends AsyncTask<Void, Void, Void> implements OnDismissCallback{

	final DeleteAppActivity activity;
	
	Context context;
	List apps = null;
	private ProgressDialog progressDialog;

	public AppLoadTask(DeleteAppActivity activity, Context context) {
		super();
		
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
	    progressDialog = new ProgressDialog(this.activity);
	    progressDialog.setMessage("Loading your apps...");
	    progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		this.activity.packageManager = this.activity.getPackageManager();
		apps = new ArrayList();
		
		this.activity.installedPackages = this.activity.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		
		// Only packages for which isSystemApp returns false become rows; for example, 120
		// installed packages of which 80 are system ones give 40 rows.
		for(PackageInfo pi: this.activity.installedPackages){
			if (!this.activity.isSystemApp(pi)) {
				this.apps.add(pi);
			}
		}
		
		// Sort by APP name
		PackageItemInfo.DisplayNameComparator cp = new PackageItemInfo.DisplayNameComparator(this.activity.packageManager);
		
		Collections.sort(this.apps, new AppNameComparator(this, cp));
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		 this.activity.appListView.setFocusableInTouchMode(true); 
		 this.activity.appListAdapter = new AppListAdapter(this.activity, this.apps, this.activity.packageManager);
		
		 // The list adapter is wrapped twice: SwipeDismissAdapter reports dismissals to this
		 // task's onDismiss, and the outer adapter is given the list view through setAbsListView
		 // before it is set on appListView.
		 SwingBottomInAnimationAdapter swingInBottomAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(this.activity.appListAdapter, this));
		 swingInBottomAnimationAdapter.setAbsListView(this.activity.appListView);
		 
		 this.activity.appListView.setAdapter(swingInBottomAnimationAdapter);
		 this.activity.appListView.setOnTouchListener(null);
		
		if(progressDialog.isShowing()){
		     progressDialog.dismiss();
		}
		
		// The click listener gets this task so it can map a clicked position onto the same apps
		// list the adapter shows.
		this.activity.appListView.setOnItemClickListener(new UninstallClickListener(this));
		this.activity.appListView.setItemsCanFocus(false);
	}

	@Override
	public void onDismiss(AbsListView listView, int[] positions) {
		
	}
}
