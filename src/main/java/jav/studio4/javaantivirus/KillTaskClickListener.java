/*
 * On click, closes its dialog and starts a new ProcessScanTask for the activity, which rebuilds
 * the process list and its adapter.
 */
package jav.studio4.javaantivirus;

import android.app.Dialog;
import android.view.View;

class KillTaskClickListener implements View.OnClickListener{
	final StopTaksActivity activity;
	private final Dialog dialog;
	
	KillTaskClickListener(StopTaksActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		new ProcessScanTask(this.activity, this.activity).execute();
	}
}
