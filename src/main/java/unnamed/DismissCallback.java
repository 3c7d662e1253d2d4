package unnamed;

import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;

public interface DismissCallback extends OnDismissCallback {
}
