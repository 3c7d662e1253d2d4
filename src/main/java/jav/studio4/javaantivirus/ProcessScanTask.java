/*
 * Builds the list of running processes shown in StopTaksActivity. In the background it asks
 * ActivityManager for running app processes and keeps those not belonging to this app whose
 * importance is perceptible, service, foreground or background. Each kept process becomes a
 * ProcessItem, is preselected unless the activity excludes it, and gets its PSS memory in bytes,
 * while the static maxProcessMemory tracks the largest value. On the UI thread the items are
 * sorted with ProcessComparator and shown through a new ProcessListAdapter, and the scan dialog
 * opened in onPreExecute is closed.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Debug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppInfoProvider;
import unnamed.ProcessComparator;
import unnamed.ProcessItem;
import unnamed.ProcessListAdapter;

public class ProcessScanTask extends AsyncTask<Void, Void, ArrayList> {
	private Activity context;
	final StopTaksActivity activity;
	
	public ProcessScanTask(StopTaksActivity activity, Activity context){
		super();
		
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected ArrayList doInBackground(Void... res) {
		ActivityManager m = ( ActivityManager ) this.context.getSystemService( Context.ACTIVITY_SERVICE );
	    List<ActivityManager.RunningAppProcessInfo> procInfos = m.getRunningAppProcesses();

	    // The maximum is static and shared between scans, so it is reset before each scan starts.
	    StopTaksActivity.maxProcessMemory = 0;
	   ArrayList processes = new ArrayList();
	    
		AppInfoProvider appManager = new AppInfoProvider(this.context);
		
		for ( ActivityManager.RunningAppProcessInfo info : procInfos )
		{
			String infoPack = info.processName;
			
			// contains rather than equals also skips processes whose names are this package plus a
			// suffix, such as a separate process named with a colon after the package.
			if ( !infoPack.contains( this.context.getPackageName()) && 
					(
							info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE ||
							info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE ||
							info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
							info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
						) 
					){
				
				ProcessItem item = new ProcessItem(this.context, info);
								
				item.loadInfo(appManager);
				
				if(this.activity.isExcluded(infoPack) == false){
					item.setSelected(true);
				} 
				
					if ( item.isValid())
					{
						Debug.MemoryInfo[] myMemoryInfo = m.getProcessMemoryInfo( new int[] { info.pid } );

						for(int i=0; i<myMemoryInfo.length; i++){
							Debug.MemoryInfo memInfo = myMemoryInfo[i]; 
							// getTotalPss reports kilobytes, so it is multiplied by 1024 to store
							// bytes: 20,480 kB becomes 20,971,520 bytes.
							item.setMemory( memInfo.getTotalPss() * 1024 );
							
							if(memInfo.getTotalPss() * 1024 > StopTaksActivity.maxProcessMemory){
								StopTaksActivity.maxProcessMemory = memInfo.getTotalPss() * 1024;
							}
						}
					
						// Adds the item only when its own measured memory is above zero.
						if(item.getMemory() > 0){
							processes.add(item);
						}
					}
			}
		}
			
		return processes;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		this.showResults(result);
	}
	
	@Override
    protected void onPreExecute() {
		ProgressDialog progressDialog   =   new ProgressDialog(this.activity);
      	this.activity.scanProgressDialog = progressDialog;
    	
		progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
	}	

	
	protected void showResults(ArrayList result){
		 Collections.sort(result, new ProcessComparator());
	     
	     this.activity.processAdapter = new ProcessListAdapter(this.context, result);
	     
	     this.activity.processListView.setFocusableInTouchMode(true);
	     this.activity.processListView.setAdapter(this.activity.processAdapter);
	     
	     if(this.activity.scanProgressDialog != null){
	    	 this.activity.scanProgressDialog.dismiss();
	     }
	}
}
