/*
 * Binds home-page navigation entries for an editing screen, showing each entry's name and icon.
 * The public editable flag decides whether a per-row edit icon is visible. That icon gets an
 * EditClickListener carrying the holder, the entry and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.listener.ItemActionListener;
import app.util.GlideUtils;

/**
 * 编辑主页-导航块
 */
public class HomeManagerAdapter extends BaseListAdapter<ResNavitation.HomeTitleNavigation> {

    public Context context;

    public ItemActionListener navigationListener;

    /**
     * Read only during bind, so after it changes, only rows bound afterwards show or hide the edit
     * icon.
     */
    public boolean editable = false;

    public HomeManagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeManagerHolder(parent, R.layout.item_recycler_homemanager);
    }

    public class HomeManagerHolder extends BaseViewHolder {
        // owning adapter, reached by the click listener
        public final HomeManagerAdapter adapter = HomeManagerAdapter.this;

        public ImageView icon;
        public ImageView redactIcon;
        public TextView nameView;

        public HomeManagerHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            icon = (ImageView) findView(R.id.iv_icon);
            redactIcon = (ImageView) findView(R.id.iv_redact);
            nameView = (TextView) findView(R.id.tv_name);
        }

        @Override
        public void bindData(Object model, int position) {
            ResNavitation.HomeTitleNavigation navigation = (ResNavitation.HomeTitleNavigation) model;
            if(navigation != null) {
                nameView.setText(navigation.getName());
                GlideUtils.loadImage(context, navigation.getIcon(), icon);
                // Both branches set visibility, so a reused holder never carries the previous
                // state over.
                if(editable) {
                    redactIcon.setVisibility(View.VISIBLE);
                } else {
                    redactIcon.setVisibility(View.GONE);
                }
                // The listener is attached even while the icon is GONE; a gone view takes no
                // touches, so it fires only in edit mode.
                redactIcon.setOnClickListener(new EditClickListener(this, navigation, position));
            }
        }
    }
}
