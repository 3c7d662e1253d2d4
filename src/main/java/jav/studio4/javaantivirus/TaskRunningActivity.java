/*
 * Shows a list of running tasks. onCreate inflates the layout, passes the linear_ads container and
 * two id strings to BroadcastProcess.showBanner, and starts a TaskListLoader on the thread pool
 * executor with this activity as its TaskListCallback. When onTasksLoaded is called, a
 * TaskListAdapter over the returned list is set on the list view.
 */
package jav.studio4.javaantivirus;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.bth.studio.BroadcastProcess;

import java.util.List;

import jav.studio4.javaantivirus.lib.TaskListAdapter;
import jav.studio4.javaantivirus.lib.TaskListCallback;
import jav.studio4.javaantivirus.lib.TaskListLoader;

public class TaskRunningActivity extends Activity implements TaskListCallback{
		ListView taskList;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_task_lv22);
			taskList = findViewById(R.id.listtaks);
			BroadcastProcess.showBanner(this, findViewById(R.id.linear_ads), "ADMOB_UNIT_ID_PLACEHOLDER", "AD_PLACEMENT_ID_PLACEHOLDER");
			
			new TaskListLoader(this.getApplicationContext(), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}

		@Override
		public void onTasksLoaded(List tasks) {
			TaskListAdapter adapter = new TaskListAdapter(this.getApplicationContext(), tasks);
			taskList.setAdapter(adapter);
		}	
}
