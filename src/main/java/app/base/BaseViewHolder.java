/*
 * Row holder that keeps its view's context and gives subclasses typed view lookup plus a bind hook
 * that the adapter calls for each data row.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list row inflated from a layout, bound to its item by {@link #bindData}. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public Context mContext;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // only supplies layout params and the context.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong view class throws
     * ClassCastException there.
     */
    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

    public void bindData(Object item, int position) {
    }
}
