/*
 * Binds collected product rows. onCreateHolder inflates item_user_product into a
 * CollectProductHolder that caches its views, and bindData copies a ResCollectProductBean's logo,
 * title, price, volume, amount and commission rate into them. Each bind wires the delete area to a
 * new CancelCollectListener, which reaches back to this adapter's listener through the holder's
 * adapter field to open the cancel dialog.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * 收藏商品的适配器
 */
public class CollectProductAdapter extends BaseListAdapter<ResCollectProductBean> {

    public Context context;
    /**
     * CancelCollectListener casts this field to UserProductListener, so the object assigned here
     * must be of that type too, and it must be set before a delete is tapped.
     */
    public CollectProductListener listener;

    public CollectProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CollectProductHolder(parent, R.layout.item_user_product);
    }

    public class CollectProductHolder extends BaseViewHolder {
        // owning adapter, reached by the delete click listener
        public final CollectProductAdapter adapter = CollectProductAdapter.this;
        public SwipeLayout swipeLayout;
        public LinearLayout deleteLayout;//删除按钮
        public ImageView avatarImage;//商品头像
        public TextView productName;//商品名称
        public NumberTextView price;//价格
        public NumberTextView volume;//成交量
        public NumberTextView amount;//成交额
        public NumberTextView commissionRate;//佣金比例

        public CollectProductHolder(ViewGroup root, int resId) {
            super(root, resId);
            swipeLayout = (SwipeLayout) findView(R.id.layout_content);
            deleteLayout = (LinearLayout) findView(R.id.ll_delete);
            avatarImage = (ImageView) findView(R.id.iv_avatar);
            productName = (TextView) findView(R.id.tv_name);
            price = (NumberTextView) findView(R.id.tv_price);
            volume = (NumberTextView) findView(R.id.tv_volume);
            amount = (NumberTextView) findView(R.id.tv_amount);
            commissionRate = (NumberTextView) findView(R.id.tv_rate);
        }

        @Override
        public void bindData(Object p, final int position) {
            final ResCollectProductBean data = (ResCollectProductBean) p;
            // With a null bean nothing is rebound, so a recycled holder keeps its previous row's
            // content and listeners.
            if (data != null) {

                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // Built per bind so the captured bean and position belong to the row now shown.
                deleteLayout.setOnClickListener(new CancelCollectListener(this,data,position));

                // Its touch handler consumes only the up event of a horizontal drag longer than 60
                // pixels.
                swipeLayout.setOnTouchListener(new SwipeTouchListener2(this));
                GlideUtils.loadRoundedCornersWithPlaceholder(context, data.getProLogo(), R.drawable.goods_error,
                        avatarImage, 8, true, true, true, true);
                productName.setText(data.getProTitle());
                price.setText(AppUtils.formatCountDouble(data.getProPrice()));
                volume.setText(AppUtils.formatCountDouble(data.getVolume()));
                amount.setText(AppUtils.formatCountDouble(data.getAmount()));
                // A rate of exactly 0 shows a dash instead of 0.0%.
                if (data.getCommissionRate() == 0) {
                    commissionRate.setText("--");
                } else {
                    // The percent pattern multiplies by 100 and keeps one decimal, so 0.2 shows as
                    // 20.0%; the BigDecimal is built from the exact stored value before
                    // formatting.
                    commissionRate.setText(new DecimalFormat("0.0%").format(new BigDecimal(data.getCommissionRate())));
                }
            }
        }
    }


    public interface CollectProductListener {

    }
}
