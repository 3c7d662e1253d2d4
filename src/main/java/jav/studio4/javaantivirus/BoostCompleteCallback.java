/*
 * When completion is signalled, runs BoostActivity.boost(). If that returns true, the killed
 * count, cache size and freed memory are logged and a BoostTask is started to show results.
 * Otherwise a toast with the R.string.toast text is shown.
 */
package jav.studio4.javaantivirus;

import android.util.Log;

import unnamed.CompletionListener;

class BoostCompleteCallback implements CompletionListener {
	final BoostActivity activity;
	
	BoostCompleteCallback(BoostActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete() {
		if(activity.boost()){
		 
		 Log.i("Total Process Killed: ", this.activity.killedCount+"");
		 Log.i("Total Cache: ", BoostActivity.formatSize(this.activity.cacheSize,0));
		 Log.i("Total RAM FREE: ", BoostActivity.formatSize(this.activity.freedMemory,0));

			  new BoostTask(this.activity).execute();
				}else{
					this.activity.showToast(this.activity.getResources().getString(R.string.toast));
				}
	}
}
