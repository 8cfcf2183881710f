/*
 * Fills rows of ResAddExpert entries: each holder loads a rounded avatar, shows the title and fan
 * text, and styles a single button by the entry's getExsit state. The button gets an
 * AddExpertClickListener, which posts through this adapter's collectManager and hands the reply to
 * AddExpertCallback. Both of those reach the context by walking holder.adapter back to the public
 * fields here.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResAddExpert;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.GlideUtils;
import net.ellazo.ApiClient;

public class AddExpertAdapter extends BaseListAdapter<ResAddExpert> {

    public Context context;

    /**
     * Obtained from ApiClient.getInstance with this adapter's context; AddExpertClickListener
     * reads it to post the include request.
     */
    public ApiClient collectManager;

    public AddExpertAdapter(Context context) {
        super(context);
        this.context = context;
        collectManager = ApiClient.getInstance(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new AddExpertHolder(parent, R.layout.item_recycler_add_expert);
    }

    public class AddExpertHolder extends BaseViewHolder {

        // 所属适配器，供点击监听与请求回调使用
        public final AddExpertAdapter adapter = AddExpertAdapter.this;

        public ImageView cover;
        public TextView titleView;
        public TextView fansNumView;
        public TextView addButton;

        public AddExpertHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            cover = (ImageView) findView(R.id.iv_pic);
            titleView = (TextView) findView(R.id.tv_name);
            fansNumView = (TextView) findView(R.id.tv_fans_num);
            addButton = (TextView) findView(R.id.tv_add);
        }

        @Override
        public void bindData(Object model, int position) {
            ResAddExpert expert = (ResAddExpert) model;
            if(expert != null) {
                GlideUtils.loadRoundedImage(context, expert.getAvatar_larger(),
                        R.drawable.expert_error, cover, 60);
                // A null title is replaced by empty text, so a reused row never keeps the previous
                // entry's title.
                if (expert.getTitle() != null) {
                    titleView.setText(expert.getTitle());
                } else {
                    titleView.setText("");
                }
                fansNumView.setText(expert.getText_fans());

                // State 0 shows the add button, while states 1 and 2 share one background and
                // colour and differ only in their labels. Any other value leaves the button's
                // background, label and colour as they were before this bind.
                if(expert.getExsit() == 0) {
                    addButton.setBackground(context.getDrawable(R.drawable.shape_bg_add_expert_5));
                    addButton.setText("添加收录");
                    TextColorUtil.applyTextColor(context, R.color.white, addButton);
                } else if(expert.getExsit() == 1) {
                    addButton.setBackground(context.getDrawable(R.drawable.shape_bg_adding_expert_5));
                    addButton.setText("已收录");
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, addButton);
                } else if(expert.getExsit() == 2) {
                    addButton.setBackground(context.getDrawable(R.drawable.shape_bg_adding_expert_5));
                    addButton.setText("正在收录");
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, addButton);
                }

                // 收录专家
                addButton.setOnClickListener(new AddExpertClickListener(this, expert));
            }
        }
    }
}
