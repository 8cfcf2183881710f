/*
 * Binds expert search results: a rounded avatar, the nickname, the formatted fan count, and a live
 * indicator shown only when live_status is 1. Each holder takes these from a ResSearchRexpert. The
 * inner holder uses the adapter's context for image loading.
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
import com.dorvovik.douyin_android.bean.result.ResSearchRexpert;
import com.dorvovik.douyin_android.view.LivingView;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 搜索结果达人
 */
public class SearchExpertAdapter2 extends BaseListAdapter<ResSearchRexpert> {
    /**
     * Read by the inner holder when loading the avatar through GlideUtils.
     */
    public Context context;

    public SearchExpertAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchExpertHolder(parent, R.layout.item_recycler_search_expert);
    }

    public class SearchExpertHolder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView;
        public NumberTextView fansView;
        public LivingView liveStatusView;

        public SearchExpertHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            nameView = (TextView) findView(R.id.tv_name);
            fansView = (NumberTextView) findView(R.id.tv_fans_num);
            liveStatusView = (LivingView) findView(R.id.iv_live_status);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResSearchRexpert. A null item leaves the row's views unchanged.
            ResSearchRexpert resData = (ResSearchRexpert) data;
            if (resData != null) {
                // The avatar is loaded with 60 as the rounding value and expert_error as the
                // placeholder.
                GlideUtils.loadRoundedImage(context, resData.getLogo(), R.drawable.expert_error, picView, 60);
                if (resData.getNickname() != null) {
                    nameView.setText(resData.getNickname());
                } else {
                    nameView.setText("");
                }
                // The fan count is formatted by AppUtils.formatCountDouble and follows the label
                // 粉丝数 (fan count).
                fansView.setText("粉丝数 " + AppUtils.formatCountDouble(resData.getTotal_fans()));
                // Only a live_status of exactly 1 shows the LivingView. Any other value, including
                // 0, sets it to INVISIBLE, which keeps its space in the layout.
                if (resData.getLive_status() == 1){
                    liveStatusView.setVisibility(View.VISIBLE);
                } else {
                    liveStatusView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
