/*
 * Shows author search results as rows holding a rounded avatar, a nickname and a labeled fan
 * count. The adapter only creates holders for the search-author layout. Each holder casts its item
 * to ResSearch.Author and fills its three views, substituting empty text for a missing nickname.
 * Null items are skipped without touching the views.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResSearch;
import com.dorvovik.douyin_android.view.NumberTextView;

public class SearchExpertAdapter extends BaseListAdapter<ResSearch.Author> {
    public Context context;


    public SearchExpertAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchExpertViewHolder(parent, R.layout.item_recycler_search_allexpert);
    }


    public class SearchExpertViewHolder extends BaseViewHolder {
        public ImageView ivPic = findView(R.id.iv_pic);
        public TextView tvName = findView(R.id.tv_name);
        public NumberTextView tvFansNum = findView(R.id.tv_fans_num);

        public SearchExpertViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResSearch.Author item = (ResSearch.Author) data;
            if (item != null) {
                // The avatar is loaded with a radius of 60, and expert_error is passed as the
                // fallback drawable.
                GlideUtils.loadRoundedImage(context, item.getLogo(), R.drawable.expert_error,  ivPic, 60);
                // A null nickname is shown as empty text rather than skipped, so a recycled row
                // does not keep the previous author's name.
                if (item.getNickname() != null) {
                    tvName.setText(item.getNickname());
                } else {
                    tvName.setText("");
                }
                // The fan count goes through formatCountDouble and is prefixed with a fixed label
                // followed by a space.
                tvFansNum.setText("粉丝数 " + AppUtils.formatCountDouble(item.getTotal_fans()));
            }
        }
    }

}
