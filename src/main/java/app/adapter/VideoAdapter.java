/*
 * Binds a ranked list of ResHomeVideo entries: rounded thumbnail, title, comment and favourite
 * counts, and a rank badge derived from the row's position. A shopping icon appears only for
 * entries whose is_pro is 1. Ranks 1 to 3 are styled apart and later ranks share num_bg_more. The
 * divider is hidden only on the first row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResHomeVideo;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class VideoAdapter extends BaseListAdapter<ResHomeVideo> {

    public Context context;

    public VideoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(parent, R.layout.item_recycler_home_video);
    }

    public class VideoHolder extends BaseViewHolder {

        public ImageView cover;
        public TextView titleView;
        public NumberTextView workNumView;
        public NumberTextView fansNumView;
        public ImageView numIcon;
        public ImageView shoppingIcon;
        public TextView numView;
        public View divider;

        public VideoHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            cover = (ImageView) findView(R.id.iv_pic);
            titleView = (TextView) findView(R.id.tv_name);
            workNumView = (NumberTextView) findView(R.id.tv_work_num);
            fansNumView = (NumberTextView) findView(R.id.tv_fans_num);
            numIcon = (ImageView) findView(R.id.iv_num);
            shoppingIcon = (ImageView) findView(R.id.iv_shopping);
            numView = (TextView) findView(R.id.tv_num);
            divider = findView(R.id.line);
        }

        @Override
        public void bindData(Object model, int position) {
            ResHomeVideo video = (ResHomeVideo) model;
            if(video != null) {
                GlideUtils.loadRoundedCornersWithPlaceholder(mContext, video.getThum_pic(), R.drawable.live_error, cover, 8,
                        true, true, true, true);

                // A null title shows empty text, so a reused row never keeps the previous video's
                // title.
                if (video.getTitle() != null) {
                    titleView.setText(video.getTitle());
                } else {
                    titleView.setText("");
                }
                // The comment count goes behind a comment-count label and the favourite count goes
                // bare, both via AppUtils.formatCountDouble.
                workNumView.setText("评论数: " + AppUtils.formatCountDouble(video.getComment_count()));
                fansNumView.setText(AppUtils.formatCountDouble(video.getFavorite_count()));

                // One-based rank from the zero-based position; for example, position 0 gives rank
                // 1, the only rank that hides the divider.
                int rank = position + 1;
                numView.setText(new StringBuilder().append(rank).append("").toString());

                // Made visible on every bind before the rank check, so a holder reused after
                // showing rank 1 does not keep its divider hidden.
                divider.setVisibility(View.VISIBLE);
                if (rank == 1) {
                    divider.setVisibility(View.GONE);
                    numIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, numView);
                } else if (rank == 2) {
                    numIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, numView);
                } else if (rank == 3) {
                    numIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, numView);
                } else {
                    numIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, numView);
                }

                // Only is_pro equal to 1 shows the shopping icon, and 0 or any other value hides
                // it. Both branches run, so reused holders reset.
                if(video.getIs_pro() == 1) {
                    shoppingIcon.setVisibility(View.VISIBLE);
                } else {
                    shoppingIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
