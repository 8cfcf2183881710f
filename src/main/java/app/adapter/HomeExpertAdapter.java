/*
 * Binds the home screen's expert ranking rows: a rounded avatar, nickname, work count, formatted
 * fan count and a rank number over a badge. RankTextUtil.appendSum produces the rank text from the
 * row's position. Its returned number selects the badge and rank color. The inner holder reads the
 * adapter's context for Glide, drawables and colors.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResFansRank;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 首页达人排行
 */
public class HomeExpertAdapter extends BaseListAdapter<ResFansRank.Fans> {
    /**
     * Read by the inner holder for image loading, getDrawable calls and TextColorUtil.
     */
    public Context context;

    public HomeExpertAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeExpertHolder(parent, R.layout.item_recycler_home_expert);
    }

    public class HomeExpertHolder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView;
        public NumberTextView workNumView;
        public NumberTextView fansNumView;
        public ImageView rankIconView;
        public TextView rankNumView;

        public View dividerView;

        public HomeExpertHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            nameView = (TextView) findView(R.id.tv_name);
            workNumView = (NumberTextView) findView(R.id.tv_work_num);
            fansNumView = (NumberTextView) findView(R.id.tv_fans_num);
            rankIconView = (ImageView) findView(R.id.iv_num);
            rankNumView = (TextView) findView(R.id.tv_num);
            dividerView = findView(R.id.line);
        }

        @Override
        public void bindData(Object data, final int position) {
            // The item is cast to ResFansRank.Fans. A null item means none of the row's views are
            // written.
            ResFansRank.Fans resData = (ResFansRank.Fans) data;
            if (resData != null) {
                // The avatar is loaded with 60 as the rounding value and expert_error as the
                // placeholder.
                GlideUtils.loadRoundedImage(context, resData.getLogo(), R.drawable.expert_error, picView, 60);
                // Both branches call setText, so nameView is written for every non-null item.
                if (resData.getNickName() != null) {
                    nameView.setText(resData.getNickName());
                } else {
                    nameView.setText("");
                }
                // The work count is shown unformatted after the label 作品数 (number of works). Only
                // the fan count goes through formatCountDouble.
                workNumView.setText("作品数: " + resData.getTotalVideo());
                fansNumView.setText(AppUtils.formatCountDouble(resData.getTotalFans()));
                StringBuilder builder = new StringBuilder();
                // appendSum fills builder for rankNumView and returns the number the branches
                // test.
                int sum = RankTextUtil.appendSum(position, 1, builder, "");
                rankNumView.setText(builder.toString());
                // There is no separate case for 10 and above. Every return other than 1, 2 or 3
                // gets num_bg_more with cl_666666, so 4 and 25 look the same. A return of 1 also
                // sets dividerView to GONE.
                if (sum == 1) {
                    dividerView.setVisibility(View.GONE);
                    rankIconView.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, rankNumView);
                } else if (sum == 2) {
                    rankIconView.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, rankNumView);
                } else if (sum == 3) {
                    rankIconView.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, rankNumView);
                } else {
                    rankIconView.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankNumView);
                }
            }
        }
    }
}
