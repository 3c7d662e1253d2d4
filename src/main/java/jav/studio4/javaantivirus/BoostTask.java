/*
 * Shows a non-cancelable progress dialog, waits about 1.5 seconds on a background thread, then
 * closes the dialog, refreshes BoostActivity's status and reports how much available memory grew.
 * The dialog is stored in activity.progressDialog so onPostExecute can find it.
 */
package jav.studio4.javaantivirus;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

class BoostTask extends AsyncTask<Void, Void, Void> {
	final BoostActivity activity;
	
	BoostTask(BoostActivity act){
		super();
		this.activity = act;
	}
	
	@Override
	protected void onPreExecute(){
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog = progressDialog;
    	
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
	}
	
	@Override
    protected Void doInBackground(Void... v) {
    	try {
			// The background step only pauses; if it is interrupted the wait ends early and the
			// results are still shown.
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;		    	
    }

	@Override
    protected void onPostExecute(Void result) {
    	if(this.activity.progressDialog != null){
    		this.activity.progressDialog.dismiss();
		}
    	this.activity.refreshStatus();
    	    	
        this.updateMemoryInfo(result);
	}
	
	private void updateMemoryInfo(Void v){
		ActivityManager activityManager = (ActivityManager) this.activity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memInfo);
		      
		this.activity.availMemAfter = memInfo.availMem;
		    	
		// Freed memory is the rise in availMem since availMemBefore, floored at zero: 800,000,000
		// bytes before and 850,000,000 after gives 50,000,000, and any drop gives 0.
		if(this.activity.availMemAfter > this.activity.availMemBefore){
		this.activity.freedMemory = (int) (this.activity.availMemAfter - this.activity.availMemBefore);
		}else{
		    this.activity.freedMemory = 0;
		}
		
		this.activity.showResult(String.valueOf(this.activity.killedCount), BoostActivity.formatSize(this.activity.freedMemory,0), BoostActivity.formatSize(this.activity.cacheSize,0));		
	}
}
