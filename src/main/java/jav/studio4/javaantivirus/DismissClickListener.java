/*
 * On click, dismisses whatever dialog BoostActivity.dialog holds at that moment.
 */
package jav.studio4.javaantivirus;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	final BoostActivity activity ;
	
	DismissClickListener(BoostActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.dialog.dismiss();
	}
}
