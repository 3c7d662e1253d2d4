/*
 * Maps a tapped row to the package at the same position in the loader's apps list; tapping
 * position 2, for example, targets the third package. It then asks the system to uninstall that
 * package with an ACTION_DELETE intent on a package: URI, started for a result with the activity's
 * uninstallRequestCode.
 */
package jav.studio4.javaantivirus;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class UninstallClickListener implements AdapterView.OnItemClickListener{

	final AppLoadTask loader;
	
	UninstallClickListener(AppLoadTask loader){
		this.loader = loader;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Uri packageURI = Uri.parse("package:"+ ((PackageInfo)this.loader.apps.get(position)).packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		this.loader.activity.startActivityForResult(uninstallIntent, this.loader.activity.uninstallRequestCode);
	}
}
