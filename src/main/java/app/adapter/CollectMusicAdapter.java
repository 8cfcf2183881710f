/*
 * Binds collected music rows. onCreateHolder inflates item_user_music into a CollectMusicHolder,
 * whose constructor looks up each view once, and bindData fills those views from a
 * ResCollectMusicBean each time the list shows that row. Every bind with a bean attaches a fresh
 * delete click listener holding the holder, bean and position, plus a fresh touch listener on the
 * swipe layout, so a recycled holder acts on the row it now shows.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * 收藏的音乐
 */
public class CollectMusicAdapter extends BaseListAdapter<ResCollectMusicBean> {
    /**
     * Kept for the Glide image loads in bindData.
     */
    public Context context;
    public CollectMusicListener listener;

    public CollectMusicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CollectMusicHolder(parent, R.layout.item_user_music);
    }

    public class CollectMusicHolder extends BaseViewHolder {
        // owning adapter, reached by the delete click listener
        public final CollectMusicAdapter adapter = CollectMusicAdapter.this;
        public SwipeLayout swipeLayout;
        public LinearLayout deleteLayout;//删除按钮

        public ImageView albumImage; //封面
        public TextView albumTitle;//title
        public ImageView avatarImage;//音乐头像
        public TextView username;//用户名
        public NumberTextView duration;//时长
        public NumberTextView useCount;//使用人数

        public CollectMusicHolder(ViewGroup root, int resId) {
            super(root, resId);
            swipeLayout = (SwipeLayout) findView(R.id.layout_content);
            deleteLayout = (LinearLayout) findView(R.id.ll_delete);
            albumImage = (ImageView) findView(R.id.iv_album);
            albumTitle = (TextView) findView(R.id.tv_album_title);
            avatarImage = (ImageView) findView(R.id.iv_avatar_small);
            username = (TextView) findView(R.id.tv_username);
            duration = (NumberTextView) findView(R.id.tv_duration);
            useCount = (NumberTextView) findView(R.id.tv_use_num);
        }

        @Override
        public void bindData(Object p, final int position) {
            final ResCollectMusicBean data = (ResCollectMusicBean) p;
            // A null bean skips every step below, so a recycled holder keeps the text, images and
            // listeners of the row it last showed.
            if (data != null) {
                // Set again on each bind because the holder may be reused for another row.
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // The listener captures this bind's bean and position; building it here rather
                // than in the constructor keeps it matched to the row being shown.
                deleteLayout.setOnClickListener(new CancelCollectClickListener(this, data, position));

                swipeLayout.setOnTouchListener(new ItemSwipeTouchListener(this));

                //封面
                GlideUtils.loadRoundedCornersWithPlaceholder(context, data.getThumPic(), R.drawable.expert_error,
                        albumImage, 8, true, true, true, true);
                //标题
                albumTitle.setText(data.getTitle());
                //头像
                GlideUtils.loadImageWithPlaceholder(context, data.getThumPic(), R.drawable.expert_error, avatarImage);
                //用户名
                username.setText(data.getAuthor());
                //时长
                duration.setText(AppUtils.formatDuration(data.getDuration()));
                //使用人数
                useCount.setText(AppUtils.formatCountLong(data.getUserCount()));
            }
        }
    }


    public interface CollectMusicListener {

    }
}
