/*
 * Hosts the app's three tabs, each with a custom indicator showing a text label and no icon, and
 * each showing an activity started from an Intent. onCreate sets the layout, calls
 * BroadcastProcess.init and then builds the tabs.
 */
package jav.studio4.javaantivirus;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.bth.studio.BroadcastProcess;

public class TabManagerActivity extends TabActivity {
	private TabHost tabHost;
	
    private View createTabIndicator(int resource) {
        LayoutInflater inflater = getLayoutInflater();
        View tabIndicator = inflater.inflate(R.layout.tab_main, null);

        // get label
        TextView label = tabIndicator.findViewById(R.id.title);
        label.setText(resource);

        // no icon
		label.setCompoundDrawables(null, null, null, null);

        return tabIndicator;
    }
    
    private TabHost.TabSpec createTabSpec(String tag, int label, Intent intent){
    	return tabHost.newTabSpec(tag).setIndicator(createTabIndicator(label)).setContent(intent);
    }
    
	private void setupTabs(){
		this.tabHost = this.getTabHost();
		
		TabHost.TabSpec tabHome = this.createTabSpec("tab_home", R.string.tab_boost, new Intent(this, BoostActivity.class));
		tabHost.addTab(tabHome);
		
		TabHost.TabSpec tabMode;
		// LOLLIPOP_MR1 is API level 22: on level 22 or later the second tab opens
		// TaskRunningActivity, and on level 21 or earlier it opens StopTaksActivity, under the
		// same tag and label.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){		
	    tabMode = this.createTabSpec("tab_mode", R.string.tab_taks, new Intent(this, TaskRunningActivity.class));
		}
	    else{
			 tabMode = this.createTabSpec("tab_mode", R.string.tab_taks,  new Intent(this, StopTaksActivity.class));
		 }
		 
		tabHost.addTab(tabMode);
		
		TabHost.TabSpec tabSetting = this.createTabSpec("tab_quick",R.string.tab_Uninstall,  new Intent(this, DeleteAppActivity.class));
		tabHost.addTab(tabSetting);
	}
	
    @Override
    protected void onPause() {
        super.onPause();
    }	
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// Invalidating the tab widget asks it to redraw its indicators each time the activity
    	// resumes.
    	getTabWidget().invalidate();
    }   
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		BroadcastProcess.init(this);
		
		this.setupTabs();
	}
	
	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}
	

	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
	}
}
