/*
 * List adapter for a ranking of live rooms. Each row shows the room cover, a live indicator, and a
 * rank whose icon and colour depend on the rank. It also shows red-packet and shopping icons, the
 * host's avatar and name, the room title, and formatted volume, sales and score. The rank is
 * position plus one, computed through RankTextUtil.appendSum.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResLiveProHourRank;
import com.dorvovik.douyin_android.view.LivingView;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class LiveHotListAdapter extends BaseListAdapter<ResLiveProHourRank> {
    public Context context;

    public LiveHotListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The view fields are filled in field initializers, which run after super(parent, layoutId)
     * returns.
     */
    public class LiveHotListHolder extends BaseViewHolder {
        public ImageView picView = (ImageView) this.findView(R.id.iv_pic);    //直播封面
        public LivingView liveStatus = (LivingView) this.findView(R.id.iv_live_status);    //直播状态

        public ImageView rankIcon = (ImageView) this.findView(R.id.iv_rank);    //排名图标
        public TextView rankText = (TextView) this.findView(R.id.tv_rank);      //排名文本
        public ImageView shoppingIcon = (ImageView) this.findView(R.id.iv_shopping);    //购物车图标
        public ImageView redPacketIcon = (ImageView) this.findView(R.id.iv_redpacket);    //红包图标

        public ImageView avatarView = (ImageView) this.findView(R.id.iv_avatar);    //人物头像
        public TextView nameText = (TextView) this.findView(R.id.tv_name);    //人物名称
        public TextView titleText = (TextView) this.findView(R.id.tv_title);    //直播标题
        public NumberTextView volumeText = (NumberTextView) this.findView(R.id.ntv_volume);    //成交金额
        public NumberTextView salesText = (NumberTextView) this.findView(R.id.ntv_sales);    //销量
        public NumberTextView scoreText = (NumberTextView) this.findView(R.id.ntv_score);    //分数

        public LiveHotListHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(Object item, int position) {
            // A null item leaves every view in the holder unchanged.
            final ResLiveProHourRank liveProHourRank = (ResLiveProHourRank) item;
            if (liveProHourRank != null) {
                // Radius 5 with the first and last corner flags false and the middle two true, and
                // live_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context,liveProHourRank.getRoom_logo(),R.drawable.live_error,picView,5,false,true,true,false);
                // Only a status of 1 shows the live indicator, and its animation is restarted
                // before it becomes visible; any other status hides it.
                if (liveProHourRank.getStatus() == 1) {
                    liveStatus.restartAnimations();
                    liveStatus.setVisibility(View.VISIBLE);
                } else {
                    liveStatus.setVisibility(View.GONE);
                }

                // appendSum returns position + 1 and its StringBuilder is thrown away; position 0
                // shows 1.
                rankText.setText(""+ RankTextUtil.appendSum(position,1,new StringBuilder(),""));
                // Same rules as the goods ranking: 1, 2 and 3 each get their own icon and colour,
                // and 4 to 9 share num_bg_more. Rank 10 or more, starting at position 9, gets the
                // gray shape.
                if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==1 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context,R.color.cl_1779ff,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==2 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context,R.color.cl_fd7f2c,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==3 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context,R.color.cl_09d2a0,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") < 10 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
                }else {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
                }

                // Both flags are tested against 1 only. Each sets visibility in both branches, so
                // a holder bound again shows this item's flags, not the previous one's.
                if (liveProHourRank.getIs_red() == 1)
                redPacketIcon.setVisibility(View.VISIBLE);
                else
                    redPacketIcon.setVisibility(View.GONE);

                if (liveProHourRank.getIs_shop() == 1)
                shoppingIcon.setVisibility(View.VISIBLE);
                else
                shoppingIcon.setVisibility(View.GONE);

                // The avatar uses expert_error as its placeholder.
                GlideUtils.loadImageWithPlaceholder(context,liveProHourRank.getLogo(),R.drawable.expert_error,avatarView);
                nameText.setText(liveProHourRank.getNickname());
                titleText.setText(liveProHourRank.getRoom_title());
                // Volume, sales and score all go through formatCountDouble.
                volumeText.setText(AppUtils.formatCountDouble(liveProHourRank.getLive_volume()));
                salesText.setText(AppUtils.formatCountDouble(liveProHourRank.getLive_sales()));
                scoreText.setText(AppUtils.formatCountDouble(liveProHourRank.getScore()));

            }

        }

    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LiveHotListHolder(parent,R.layout.item_recycler_live_hotlist);
    }
}
