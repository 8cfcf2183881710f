/*
 * Generic RecyclerView adapter whose rows come from dataList and whose optional last row comes
 * from holderCallback. getItemCount and getItemViewType agree that the footer sits at index
 * dataList.size(). Both onCreateViewHolder and onBindViewHolder send that index to the callback
 * and every other index to the subclass's onCreateHolder and the holder's bindData. Every mutator
 * calls notifyDataSetChanged, so all rows rebind after each change.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base for every list in the app: holds the rows, creates each row's holder
 * through {@link #onCreateHolder}, binds it through {@link BaseViewHolder#bindData}, reports a
 * tapped row to the {@link ItemClickCallback}, and can end the list with one extra view made by an
 * {@link ItemHolderCallback}.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * -1 keeps the footer type apart from 0, the only type used for data rows.
     */
    private static final int TYPE_FOOTER = -1;

    public Context mContext;
    /**
     * Starts empty and is replaced only by a non-null list passed to the constructor. That list is
     * kept as the same reference, so changes made to it elsewhere show on the next refresh.
     */
    public List<T> dataList = new ArrayList<>();
    public ItemClickCallback itemClickCallback;
    public ItemHolderCallback holderCallback;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this.mContext = context;
        if (dataList != null) {
            this.dataList = dataList;
        }
    }

    public abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reached only while holderCallback is set, since getItemViewType returns the footer type
        // only then.
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(holderCallback.createView(parent));
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            holderCallback.bindView(holder.itemView);
            return;
        }
        holder.bindData(dataList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, not the bound one, so a row shifted by
                // removeItem reports where it is now. NO_POSITION, seen while a row is leaving the
                // list, is ignored.
                int current = holder.getAdapterPosition();
                if (itemClickCallback != null && current != RecyclerView.NO_POSITION) {
                    itemClickCallback.onItemClick(current);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With three rows and a footer, positions 0 to 2 are type 0 and position 3 is the footer.
        return holderCallback != null && position == dataList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer; three rows plus a holder callback give a count of 4.
        return (dataList == null ? 0 : dataList.size()) + (holderCallback != null ? 1 : 0);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void addData(List<T> more) {
        if (more != null) {
            dataList.addAll(more);
        }
        // Notifies even when more is null, which just rebinds the same rows.
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException from List.remove, before any
        // notification.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    /** The view that ends the list, after the last row. */
    public void setHolderCallback(ItemHolderCallback callback) {
        this.holderCallback = callback;
        notifyDataSetChanged();
    }

    public interface ItemClickCallback {
        void onItemClick(int position);
    }

    public interface ItemHolderCallback {
        View createView(ViewGroup parent);

        void bindView(View view);
    }
}
