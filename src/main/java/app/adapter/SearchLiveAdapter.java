/*
 * Shows live-room search results, each with a rounded cover, a room title, an avatar and a
 * nickname. The adapter only creates holders for the search-live layout. Each holder casts its
 * item to ResSearch.Live and fills the four views. A null room title or nickname becomes empty
 * text, and null items are skipped.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResSearch;

public class SearchLiveAdapter extends BaseListAdapter<ResSearch.Live> {
    public Context context;


    public SearchLiveAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchLiveViewHolder(parent, R.layout.item_recycler_search_alllive);
    }


    public class SearchLiveViewHolder extends BaseViewHolder {
        public ImageView ivPic = findView(R.id.iv_pic);
        public TextView tvName = findView(R.id.tv_name);
        public ImageView ivAvatar = findView(R.id.iv_avatar);
        public TextView tvNick = findView(R.id.tv_nick);

        public SearchLiveViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResSearch.Live item = (ResSearch.Live) data;
            if (item != null) {
                // The cover is loaded from the item's logo with live_error as the fallback
                // drawable and a corner value of 10.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, item.getLogo(), R.drawable.live_error, ivPic, 10, true, true, true, true);
                // A null room title is shown as empty text so that a reused row does not display
                // the previous room's title.
                if (item.getRoom_title() != null) {
                    tvName.setText(item.getRoom_title());
                } else {
                    tvName.setText("");
                }
                // The avatar is loaded from the same logo URL as the cover, but with expert_error
                // as its fallback.
                GlideUtils.loadImageWithPlaceholder(context,item.getLogo(),R.drawable.expert_error,ivAvatar);
                // A null nickname is also cleared to empty text for the same reason as the title.
                if (item.getNickname() != null) {
                    tvNick.setText(item.getNickname());
                } else {
                    tvNick.setText("");
                }

            }
        }
    }

}
