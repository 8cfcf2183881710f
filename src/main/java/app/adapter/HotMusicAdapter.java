/*
 * Binds a ranked list of ResHotMusic entries: album art with rounded corners, title, author,
 * formatted duration and use count. A rank derived from the row's position picks a badge drawable
 * and text colour. The top three are each styled apart, ranks four to nine share one badge, and
 * later ranks get a plain background.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResHotMusic;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class HotMusicAdapter extends BaseListAdapter<ResHotMusic> {

    public Context context;

    public HotMusicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // All rows share item_recycler_hot_music; viewType is unused.
        return new HotMusicHolder(parent, R.layout.item_recycler_hot_music);
    }

    public class HotMusicHolder extends BaseViewHolder {

        public ImageView albumCover;
        public TextView albumTitleView;
        public ImageView avatarView;
        public TextView usernameView;
        public NumberTextView durationView;
        public NumberTextView useNumView;
        public ImageView rankIcon;
        public TextView rankView;

        public HotMusicHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            albumCover = (ImageView) findView(R.id.iv_album);
            albumTitleView = (TextView) findView(R.id.tv_album_title);
            avatarView = (ImageView) findView(R.id.iv_avatar_small);
            usernameView = (TextView) findView(R.id.tv_username);
            durationView = (NumberTextView) findView(R.id.tv_duration);
            useNumView = (NumberTextView) findView(R.id.tv_use_num);
            rankIcon = (ImageView) findView(R.id.iv_rank);
            rankView = (TextView) findView(R.id.tv_rank);
        }

        @Override
        public void bindData(Object model, int position) {
            // A null model leaves the holder's views exactly as they were.
            ResHotMusic bean = (ResHotMusic) model;
            if(bean != null) {
                GlideUtils.loadRoundedCornersWithPlaceholder(context,
                        bean.getThum_pic(), R.drawable.expert_error, albumCover, 8,
                        true, true, true, true);
                albumTitleView.setText(bean.getTitle());
                GlideUtils.loadImageWithPlaceholder(context,
                        bean.getThum_pic(), R.drawable.expert_error, avatarView);
                usernameView.setText(bean.getAuthor_name());
                durationView.setText(AppUtils.formatDuration(bean.getDuration()));
                useNumView.setText(AppUtils.formatCountLong(bean.getUser_count()));
                // Positions are zero-based, so the first row is rank 1; for example, position 4
                // gives rank 5.
                int rank = position + 1;
                // Appending an empty string just turns the int into its decimal text; for example,
                // 5 becomes "5".
                rankView.setText(new StringBuilder().append(rank).append("").toString());

                // Ranks 1 to 3 each get their own badge and colour. For example, position 6 gives
                // rank 7, which is under 10 and so takes num_bg_more with cl_666666. Position 9
                // gives rank 10 and falls to the shape_bg_gray_f8f8f8_5 background.
                if (rank == 1) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, rankView);
                } else if (rank == 2) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, rankView);
                } else if (rank == 3) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, rankView);
                } else if (rank < 10) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankView);
                } else {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankView);
                }
            }
        }
    }
}
