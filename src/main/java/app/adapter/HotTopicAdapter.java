/*
 * Binds ranked hot topic rows: each row shows a rounded thumbnail, title, use and play counts, and
 * a rank badge. RankTextUtil.appendSum writes the rank label into a builder for position pos and
 * returns a number, and that number alone chooses the badge image and the label color. Every
 * branch sets both image and color, so a recycled holder does not keep its earlier badge.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResHotTopic;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class HotTopicAdapter extends BaseListAdapter<ResHotTopic.Topic> {

    public Context context;

    public HotTopicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HotTopicHolder(parent, R.layout.item_recycler_hot_topic);
    }

    public class HotTopicHolder extends BaseViewHolder {

        public ImageView avatar;
        public TextView title;
        public NumberTextView useNumber;
        public NumberTextView playNumber;
        public ImageView rankIcon;
        public TextView rankText;

        public HotTopicHolder(ViewGroup root, int resId) {
            super(root, resId);
            avatar = (ImageView) findView(R.id.iv_avatar);
            title = (TextView) findView(R.id.tv_title);
            useNumber=(NumberTextView) findView(R.id.tv_number);
            playNumber=(NumberTextView) findView(R.id.tv_volume);
            rankIcon =(ImageView) findView(R.id.iv_rank);
            rankText=(TextView) findView(R.id.tv_rank);
        }

        @Override
        public void bindData(Object p, int pos) {
            final ResHotTopic.Topic data = (ResHotTopic.Topic) p;
            // A null topic leaves the holder untouched, rank badge included.
            if (data != null) {

                GlideUtils.loadRoundedCornersWithPlaceholder(context, data.getThumPic(), R.drawable.goods_error,
                        avatar, 8, true, true, true, true);
                title.setText(data.getTitle());
                useNumber.setText(AppUtils.formatCountLong(data.getUseCount()));
                playNumber.setText(AppUtils.formatCountLong(data.getPlayCount()));
                StringBuilder builder = new StringBuilder();
                // The label shown is whatever appendSum wrote into the builder; its return value
                // is used only for the badge below.
                int sum = RankTextUtil.appendSum(pos, 1, builder, "");
                rankText.setText(builder.toString());

                // Values 1, 2 and 3 each get their own badge and color; any other value below 10,
                // zero and negatives included, gets num_bg_more; 10 and above get the plain gray
                // shape. For example, a returned 7 picks num_bg_more with cl_666666 text, and 12
                // picks the gray shape.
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
