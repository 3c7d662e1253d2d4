/*
 * Closes the dialog passed at construction when the view this listener is attached to is clicked.
 */
package jav.studio4.javaantivirus;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener{

	private final Dialog dialog;
	final BoostActivity activity;
	
	DialogDismissListener(BoostActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
