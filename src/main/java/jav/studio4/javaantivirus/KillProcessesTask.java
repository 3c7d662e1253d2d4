/*
 * Kills the background processes the user selected in StopTaksActivity, then reports the count and
 * the memory gained. A non-cancelable dialog is shown first and kept in killProgressDialog. The
 * background pass walks processAdapter, calls killBackgroundProcesses for each selected package,
 * stores the tally in killedCount and then waits about 1.5 seconds. onPostExecute measures
 * availMem, computes freedMemory against availMemBefore and calls showResult before closing the
 * dialog.
 */
package jav.studio4.javaantivirus;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import unnamed.ProcessItem;

class KillProcessesTask extends AsyncTask<Void, Void, Void> {
	final StopTaksActivity activity;
	
	KillProcessesTask(StopTaksActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute(){
		ProgressDialog progressDialog   =   new ProgressDialog(this.activity);
      	this.activity.killProgressDialog = progressDialog;
    	
		progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
	}
	
	protected Void doInBackground(Void... params) {
		int killed = 0;

		try{   
			for(int i = 0;i<this.activity.processAdapter.getCount();i++){
				ProcessItem process = this.activity.processAdapter.getProcess(i);
				if(process.isSelected() == true){
					Log.d("TaskList: ", process.getPackageName());
				    this.activity.activityManager.killBackgroundProcesses(process.getPackageName());
				    killed++;
				}
			}
			
			// Counts only the selected processes, the ones killed.
			this.activity.killedCount = killed;	      
			// killedCount is already stored before this pause, so an interruption only cuts the
			// wait short.
			Thread.sleep(1500);

		}catch(InterruptedException e){
			e.printStackTrace();
		}
		
		return null;			
	}

	@Override
	protected void onPostExecute(Void result) {
	   	this.updateMemoryInfo(result);
		
	}
	
	private void updateMemoryInfo(Void v){
	 	ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
    	this.activity.activityManager.getMemoryInfo(memInfo);
    	
    	this.activity.availMemAfter = memInfo.availMem;
    	
    	// A fall in available memory is floored at zero, so showResult never receives a negative
    	// size; for example, 500,000,000 bytes before and 530,000,000 after reports 30,000,000.
    	if(this.activity.availMemAfter > this.activity.availMemBefore){
		      this.activity.freedMemory = (int)(this.activity.availMemAfter - this.activity.availMemBefore);
		 }
		 else{
			 this.activity.freedMemory = 0;
		}
		 
		this.activity.showResult(String.valueOf(this.activity.killedCount), BoostActivity.formatSize(this.activity.freedMemory,0));
		if(this.activity.killProgressDialog != null){
    		 this.activity.killProgressDialog.dismiss();
	     }
	}
}
