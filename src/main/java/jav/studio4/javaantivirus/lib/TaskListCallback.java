package jav.studio4.javaantivirus.lib;

import java.util.List;

/**
 * Receives on the main thread, through TaskListLoader's onPostExecute, the apps it gathered.
 */
public interface TaskListCallback {
	void onTasksLoaded(List tasks);
}
