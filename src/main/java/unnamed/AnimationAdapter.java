package unnamed;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

/** Rows swing in from the bottom as they first show. */
public class AnimationAdapter extends SwingBottomInAnimationAdapter {
	public AnimationAdapter(BaseAdapter adapter) {
		super(adapter);
	}

	public void setListView(AbsListView listView) {
		setAbsListView(listView);
	}
}
