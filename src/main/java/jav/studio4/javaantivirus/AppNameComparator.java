/*
 * Orders PackageInfo objects by app display name by handing their applicationInfo to the supplied
 * PackageItemInfo.DisplayNameComparator.
 */
package jav.studio4.javaantivirus;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;

import java.util.Comparator;

class AppNameComparator implements Comparator{

	private final PackageItemInfo.DisplayNameComparator comparator;
	final AppLoadTask loader;
	
	AppNameComparator(AppLoadTask loader, PackageItemInfo.DisplayNameComparator cp) {
		this.loader = loader;
		this.comparator = cp;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be PackageInfo, otherwise the cast throws ClassCastException.
		return comparePackages((PackageInfo)o1, (PackageInfo)o2 );
	}
	
	public int comparePackages(PackageInfo info1, PackageInfo info2){
		return this.comparator.compare(info1.applicationInfo, info2.applicationInfo);
	}

}
