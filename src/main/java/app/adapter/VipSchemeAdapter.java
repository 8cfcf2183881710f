/*
 * Lays out membership plan cards and styles them by availability and selection. Each holder first
 * chooses its colors from the plan's status. Status 0 is always shown in gray. Any other status is
 * shown in orange when its position equals the adapter's selectedPosition, and dark otherwise. The
 * holder then fills in the duration, the price, the original or per-day price, and the optional
 * discount and gift badges. The adapter-wide showDayPrice flag decides whether the secondary price
 * is a struck-through market price or a per-day price.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.VipSchemeBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员
 */

public class VipSchemeAdapter extends BaseListAdapter<VipSchemeBean> {
    public Context context;
    /**
     * Defaults to 0, so the first plan is highlighted unless its status is 0. Status-0 plans
     * ignore this index entirely.
     */
    public int selectedPosition;
    List<VipSchemeBean> mList = new ArrayList<>();
    /**
     * When true, the secondary price shows the per-day price without strike-through. When false,
     * it shows the market price struck through with a currency sign.
     */
    public boolean showDayPrice = false;


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row lets the old selection return to the dark style.
        notifyDataSetChanged();
    }

    public VipSchemeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new VipSchemeViewHolder(parent, R.layout.item_recycler_vipscheme);
    }

    public class VipSchemeViewHolder extends BaseViewHolder {
        public LinearLayout layoutItem;
        public TextView tvMonth;
        public TextView tvMoneyMark;
        public TextView tvPrice;
        public TextView tvOriginPrice;
        public TextView tvDiscount;
        public View viewDotLine;
        public TextView tvGive;
        public TextView tvDiscount2;

        public VipSchemeViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // Looked up but not kept; only the views stored in fields are used in bindData.
            RelativeLayout layoutAll = findView(R.id.layout_all);
            layoutItem = findView(R.id.layout);
            tvMonth = findView(R.id.tv_month);
            tvMoneyMark = findView(R.id.tv_money_mark);
            tvPrice = findView(R.id.tv_price);
            tvOriginPrice = findView(R.id.tv_origin_price);
            tvDiscount = findView(R.id.tv_discount);
            viewDotLine = findView(R.id.view_dot_line);
            tvGive = findView(R.id.tv_give);
            tvDiscount2 = findView(R.id.tv_discount2);
        }

        @Override
        public void bindData(Object data, int position) {
            VipSchemeBean item = (VipSchemeBean) data;
            if (item != null) {
                // A status of 0 is treated as a disabled plan: gray text, a blank background and a
                // gray discount badge, whatever the selection is.
                switch (item.getStatus()) {
                    case 0:
                        layoutItem.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_vipblank));
                        TextColorUtil.applyTextColor(context, R.color.cl_888888, tvMonth);
                        TextColorUtil.applyTextColor(context, R.color.cl_888888, tvMoneyMark);
                        TextColorUtil.applyTextColor(context, R.color.cl_888888, tvPrice);
                        tvDiscount.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_vip_discount_gray));
                        TextColorUtil.applyTextColor(context, R.color.cl_888888, tvGive);
                        break;
                    default:
                        // The selection highlight applies only to plans whose status is not 0, and
                        // it also recolors the dotted divider.
                        if (selectedPosition == position) {
                            layoutItem.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_vipblank_chosen));
                            TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvMonth);
                            TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvMoneyMark);
                            TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvPrice);
                            viewDotLine.setBackground(context.getResources().getDrawable(R.drawable.shape_dot_line_fd7f2c));
                            TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvGive);
                        } else {
                            layoutItem.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_vipblank));
                            TextColorUtil.applyTextColor(context, R.color.cl_222222, tvMonth);
                            TextColorUtil.applyTextColor(context, R.color.cl_222222, tvMoneyMark);
                            TextColorUtil.applyTextColor(context, R.color.cl_222222, tvPrice);
                            viewDotLine.setBackground(context.getResources().getDrawable(R.drawable.shape_dot_line_efefef));
                            TextColorUtil.applyTextColor(context, R.color.cl_222222, tvGive);
                        }
                        break;
                }
                if (showDayPrice) {
                    // setFlags replaces every paint flag, so passing 0 removes the strike-through
                    // but also clears anti-aliasing.
                    tvOriginPrice.getPaint().setFlags(0);
                    tvOriginPrice.setText(item.getDayPrice() + "/天");
                } else {
                    // This also replaces all flags, leaving only strike-through set.
                    tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginPrice.setText("￥" + AppUtils.trimTrailingZeros(item.getMarketPrice() + ""));
                }
                tvMonth.setText(item.getDuration() + "个月");
                // This runs after either setFlags branch, to turn anti-aliasing back on after it
                // was cleared.
                tvOriginPrice.getPaint().setAntiAlias(true);
                tvPrice.setText("" + AppUtils.trimTrailingZeros(item.getPayAmount() + ""));
                if (TextUtils.isEmpty(item.getDisCount())) {
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    // The first two characters of the discount string are dropped, so "0.8"
                    // becomes "8" inside the label.
                    tvDiscount.setText("限时" + item.getDisCount().substring(2) + "折起");
                }
                DecimalFormat df = new DecimalFormat("0");
                // The "0" pattern rounds the pay amount to a whole number using HALF_EVEN, so
                // 199.6 gives "200", which is then parsed as 200.
                int give = Integer.parseInt(df.format(item.getPayAmount()));
                // Whether the gift badge is shown depends only on the description being non-empty.
                // The badge text itself uses the rounded pay amount, not the description.
                if (TextUtils.isEmpty(item.getDescription())) {
                    tvDiscount2.setVisibility(View.GONE);
                } else {
                    tvDiscount2.setVisibility(View.VISIBLE);
                    tvDiscount2.setText("送" + give + "大礼包");
                }
            }
        }
    }

}
