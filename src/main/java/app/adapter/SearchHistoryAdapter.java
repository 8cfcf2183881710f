/*
 * Shows each saved search entry as one line of text. onCreateHolder inflates
 * item_recycler_search_history, and the holder copies ResSearchLog.getLog() into its single
 * TextView.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResSearchLog;

/**
 * 搜索记录
 */
public class SearchHistoryAdapter extends BaseListAdapter<ResSearchLog> {
    /**
     * No Context is kept, because the holder only sets text.
     */
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryHolder(parent, R.layout.item_recycler_search_history);
    }

    public class SearchHistoryHolder extends BaseViewHolder {
        public TextView nameView;

        public SearchHistoryHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            nameView = (TextView) findView(R.id.tv_name);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResSearchLog. When it is null, nameView is not set.
            ResSearchLog resData = (ResSearchLog) data;
            if (resData != null) {
                nameView.setText(resData.getLog());
            }
        }
    }
}
