/*
 * Binds live-room search results: a rounded cover, the room title, the start day, and a live
 * indicator shown only when status is 1. The holder takes these from a ResSearchLive and turns
 * beginUnx into a yyyy-MM-dd day. The inner holder uses the adapter's context for image loading.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResSearchLive;
import com.dorvovik.douyin_android.view.LivingView;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.text.SimpleDateFormat;

/**
 * 搜索结果直播间
 */
public class SearchLiveAdapter2 extends BaseListAdapter<ResSearchLive> {
    /**
     * Read by the inner holder when loading the cover through GlideUtils.
     */
    public Context context;

    public SearchLiveAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchLiveHolder(parent, R.layout.item_recycler_search_live);
    }

    public class SearchLiveHolder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView;
        public NumberTextView timeView;
        public LivingView liveStatusView;

        public SearchLiveHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            nameView = (TextView) findView(R.id.tv_name);
            timeView = (NumberTextView) findView(R.id.tv_time);
            liveStatusView = (LivingView) findView(R.id.iv_live_status);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResSearchLive. A null item leaves the row's views untouched.
            ResSearchLive resData = (ResSearchLive) data;
            if (resData != null) {
                // The cover is rounded with 10 as the rounding value, all four corner flags true,
                // and live_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, resData.getLogo(), R.drawable.live_error, picView, 10, true, true, true, true);
                if (resData.getRoomTitle() != null) {
                    nameView.setText(resData.getRoomTitle());
                } else {
                    nameView.setText("");
                }
                long beginUnx = resData.getBeginUnx();
                // A new SimpleDateFormat is made on each bind. It formats in the device's default
                // time zone, so the same beginUnx can show a different day on devices in other
                // zones.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = null;
                try {
                    // beginUnx is in seconds
                    date = format.format(Long.valueOf(beginUnx * 1000L));
                } catch (Exception e) {
                    // date stays null when it cannot be formatted
                }
                // The formatted day follows the label 开播时间 (start time).
                timeView.setText("开播时间: " + date);
                // Only a status of exactly 1 shows the LivingView. Any other value sets it to
                // INVISIBLE, keeping its space in the layout.
                if (resData.getStatus() == 1) {
                    liveStatusView.setVisibility(View.VISIBLE);
                } else {
                    liveStatusView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
