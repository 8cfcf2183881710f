/*
 * Base for adapters that feed a VerticalBannerView: subclasses create an item view and bind one
 * item into it, while this class holds the list and answers count and item lookups.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.view.VerticalBannerView;

import java.util.List;

public abstract class BaseBannerAdapter<T> {
    public List<T> items;

    public BaseBannerAdapter(List<T> items) {
        this.items = items;
        // A null or empty list makes construction fail rather than produce a banner with nothing
        // to show.
        if (items == null || items.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public abstract void bindView(View view, T item);

    public abstract View createView(VerticalBannerView parent);

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setOnDataChangedListener(BaseBannerAdapter.OnDataChangedListener listener) {
    }

    public interface OnDataChangedListener {
    }
}
