/*
 * Binds hot video rows: a rounded cover, an optional shopping mark, title, author avatar and
 * nickname, a formatted release time, like, comment and share counts, and a rank badge. The
 * release time arrives in seconds and is turned into milliseconds before a date pattern formats
 * it. The rank label is written by RankTextUtil.appendSum, whose returned number alone selects the
 * badge image and label color.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResHotVideo;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.text.SimpleDateFormat;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class HotVideoAdapter extends BaseListAdapter<ResHotVideo> {

    public Context context;

    public HotVideoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HotVideoHolder(parent, R.layout.item_recycler_hot_video);
    }

    public class HotVideoHolder extends BaseViewHolder {

        public ImageView coverImage;//封面
        public ImageView shoppingIcon;//购
        public TextView title; //标题
        public ImageView avatarImage;//头像
        public TextView nickname; //姓名
        public TextView releaseTime;//发布时间
        public NumberTextView thumbsUpNum;//点赞
        public NumberTextView commentNum;//评论
        public NumberTextView shareNum;
        public ImageView rankIcon;
        public TextView rankText;

        public HotVideoHolder(ViewGroup root, int resId) {
            super(root, resId);
            coverImage=(ImageView) findView(R.id.iv_video);
            shoppingIcon=(ImageView) findView(R.id.iv_shopping);
            title=(TextView) findView(R.id.tv_title);
            avatarImage=(ImageView) findView(R.id.iv_avatar_small);
            nickname=(TextView) findView(R.id.tv_username);
            releaseTime=(TextView) findView(R.id.tv_time);
            thumbsUpNum=(NumberTextView) findView(R.id.tv_thumbsup_num);
            commentNum=(NumberTextView) findView(R.id.tv_comment_num);
            shareNum=(NumberTextView) findView(R.id.tv_trans_num);
            rankIcon=(ImageView) findView(R.id.iv_rank);
            rankText=(TextView) findView(R.id.tv_rank);

        }

        @Override
        public void bindData(Object p, int pos) {
            final ResHotVideo data = (ResHotVideo) p;
            // With a null video nothing is reset, so the holder keeps its last row's content.
            if (data != null) {

                GlideUtils.loadRoundedCornersWithPlaceholder(context, data.getThum_pic(), R.drawable.live_error,
                        coverImage, 8, true, true, true, true);
                // Only an is_pro of exactly 1 shows the shopping mark; every other value hides it
                // and frees its space.
                if (data.getIs_pro() == 1) {
                    shoppingIcon.setVisibility(View.VISIBLE);
                } else {
                    shoppingIcon.setVisibility(View.GONE);
                }
                title.setText(data.getTitle());
                GlideUtils.loadImageWithPlaceholder(context, data.getLogo(), R.drawable.expert_error,
                        avatarImage);
                nickname.setText(data.getNickname());
                // release time is in seconds
                long releaseSeconds = data.getRelease_time();
                // Built per bind with the device's default locale and time zone, so the same
                // release time can show differently on other devices.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeText = null;
                try {
                    // SimpleDateFormat accepts a Number and treats it as epoch milliseconds, hence
                    // the multiply by 1000; a value of 90 seconds becomes 90000 milliseconds, one
                    // and a half minutes past the epoch.
                    timeText = format.format(Long.valueOf(releaseSeconds * 1000L));
                } catch (Exception e) {
                    // leave the time empty when it cannot be formatted
                }
                // setText runs even after a failure, so the recycled holder's old time is replaced
                // rather than kept.
                releaseTime.setText(timeText);


                // Counts here go through formatCountDouble, unlike the topic list's
                // formatCountLong.
                thumbsUpNum.setText(AppUtils.formatCountDouble(data.getFavorite_count()));
                commentNum.setText(AppUtils.formatCountDouble(data.getComment_count()));
                shareNum.setText(AppUtils.formatCountDouble(data.getShare_count()));


                StringBuilder builder = new StringBuilder();
                int sum = RankTextUtil.appendSum(pos, 1, builder, "");
                rankText.setText(builder.toString());

                // 1, 2 and 3 get distinct badges and colors, other values under 10 get
                // num_bg_more, and anything from 10 up gets the gray shape; a returned 4 therefore
                // shows num_bg_more with cl_666666 text.
                if (sum == 1) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, rankText);
                } else if (sum == 2) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, rankText);
                } else if (sum == 3) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, rankText);
                } else if (sum < 10) {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankText);
                } else {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankText);
                }
            }
        }
    }
}
