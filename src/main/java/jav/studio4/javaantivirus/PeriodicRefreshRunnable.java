/*
 * Refreshes BoostActivity's status, then reposts activity.refreshRunnable on its handler to run
 * again after 5000 ms.
 */
package jav.studio4.javaantivirus;

class PeriodicRefreshRunnable implements Runnable{
	final BoostActivity activity;
	
	PeriodicRefreshRunnable(BoostActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		this.activity.refreshStatus();
		
        activity.handler.postDelayed(activity.refreshRunnable, 5000);
	}
}
