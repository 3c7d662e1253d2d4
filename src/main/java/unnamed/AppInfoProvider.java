/*
 * Looks up an installed app's label and icon by package name through the PackageManager taken from
 * the context on construction. Both lookups throw NameNotFoundException when the package is not
 * installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** An installed app's label and icon by package name. */
public class AppInfoProvider {
	private final PackageManager packageManager;

	public AppInfoProvider(Context context) {
		this.packageManager = context.getPackageManager();
	}

	public CharSequence getLabel(String packageName) throws PackageManager.NameNotFoundException {
		// Two lookups: the ApplicationInfo by name, then its label.
		return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
	}

	public Drawable getIcon(String packageName) throws PackageManager.NameNotFoundException {
		// Asks for the icon by package name directly.
		return packageManager.getApplicationIcon(packageName);
	}
}
