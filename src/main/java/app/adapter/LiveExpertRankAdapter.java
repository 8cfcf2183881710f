/*
 * Binds live-stream author rank rows: avatar, nickname, a rank badge, a shop mark, and fan count,
 * forecast volume, forecast sales and peak viewer figures. Each bind rewrites every view,
 * including an explicit empty title for a missing nickname, because holders are reused across
 * rows. The rank label comes from RankTextUtil.appendSum, whose return value alone picks the badge
 * image and color.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResLiveAuthorRank;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * 直播榜排行
 */
public class LiveExpertRankAdapter extends BaseListAdapter<ResLiveAuthorRank.LiveAuthorRank> {

    public Context context;

    public LiveExpertRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LiveExpertRankHolder(parent, R.layout.item_recycler_live_expert);
    }

    public class LiveExpertRankHolder extends BaseViewHolder {

        public ImageView picture;
        public ImageView rankIcon;
        public TextView rankText;
        public ImageView shoppingIcon;
        public TextView title;
        public NumberTextView fanNum;
        public NumberTextView forecastVolume;
        public NumberTextView forecastSaleroom;
        public NumberTextView peoplePeak;

        public LiveExpertRankHolder(ViewGroup root, int resId) {
            super(root, resId);
            picture = (ImageView) findView(R.id.iv_pic);
            rankIcon = (ImageView) findView(R.id.iv_rank);
            rankText = (TextView) findView(R.id.tv_rank);
            shoppingIcon = (ImageView) findView(R.id.iv_shopping);
            title = (TextView) findView(R.id.tv_title);
            fanNum = (NumberTextView) findView(R.id.ntv_fun_num);
            forecastVolume = (NumberTextView) findView(R.id.ntv_forecast_volume);
            forecastSaleroom = (NumberTextView) findView(R.id.ntv_forecast_saleroom);
            peoplePeak = (NumberTextView) findView(R.id.ntv_people_eak);
        }

        @Override
        public void bindData(Object p, int pos) {
            final ResLiveAuthorRank.LiveAuthorRank data = (ResLiveAuthorRank.LiveAuthorRank) p;
            // A null entry skips all binding, leaving whatever the recycled holder last showed.
            if (data != null) {

                GlideUtils.loadImageWithPlaceholder(context, data.getLogo(), R.drawable.expert_error, picture);
                // The null check writes an empty title so a reused holder does not keep the
                // previous author's name.
                if (data.getNickName() != null) {
                    title.setText(data.getNickName());
                } else {
                    title.setText("");
                }
                StringBuilder builder = new StringBuilder();
                // The label is whatever appendSum wrote into builder for this pos; it is set
                // before the badge so both come from one call.
                int sum = RankTextUtil.appendSum(pos, 1, builder, "");
                rankText.setText(builder.toString());

                // Badge rule: returns 1, 2 and 3 each have their own image and color, any other
                // value under 10 gets num_bg_more, and 10 or more gets the gray shape; a returned
                // 10 therefore falls to the last branch.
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

                // Only an isShop of exactly 1 shows the mark; GONE otherwise removes its space.
                if (data.getIsShop() == 1) {
                    shoppingIcon.setVisibility(View.VISIBLE);
                } else {
                    shoppingIcon.setVisibility(View.GONE);
                }

                // Only the fan count carries a text prefix; the other three figures are bare
                // formatted numbers.
                fanNum.setText(new StringBuilder("粉丝数：").append(AppUtils.formatCountDouble(data.getTotalFans())).toString());
                forecastVolume.setText(AppUtils.formatCountDouble(data.getForecastVolume()));
                forecastSaleroom.setText(AppUtils.formatCountDouble(data.getForecastSaleroom()));
                peoplePeak.setText(AppUtils.formatCountDouble(data.getPeoplePeak()));

            }
        }
    }
}
