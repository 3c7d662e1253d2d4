package unnamed;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

/** Rows can be swiped away; the callback hears of it. */
public class DismissAdapter extends SwipeDismissAdapter {
	public DismissAdapter(BaseAdapter adapter, DismissCallback callback) {
		super(adapter, callback);
	}
}
