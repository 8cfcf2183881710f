/*
 * Passes the ListView to AutoScroller and keeps its own reference typed as ListView.
 */
package autoscroll;

import android.widget.ListView;

/**
 * AutoScroller for a ListView.
 */
public class ListAutoScroller extends AutoScroller {
    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
