/*
 * Binds the top navigation entries of the home screen as a name plus an icon, where the icon
 * string may hold either a drawable resource id or an image address.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.GlideUtils;

/**
 * 首页顶部导航块
 */
public class HomeTitleAdapter extends BaseListAdapter<ResNavitation.HomeTitleNavigation> {

    public Context context;

    public HomeTitleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeTitleHolder(parent, R.layout.item_recycler_hometitle);
    }

    public class HomeTitleHolder extends BaseViewHolder {

        public ImageView icon;
        public TextView nameView;

        public HomeTitleHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            icon = (ImageView) findView(R.id.iv_icon);
            nameView = (TextView) findView(R.id.tv_name);
        }

        @Override
        public void bindData(Object model, int position) {
            ResNavitation.HomeTitleNavigation navigation = (ResNavitation.HomeTitleNavigation) model;
            if(navigation != null) {
                nameView.setText(navigation.getName());
                // A numeric string such as "123" parses to resource id 123, and Glide loads that
                // drawable directly. Text that fails parsing, including null, throws
                // NumberFormatException and is handed to GlideUtils.loadImage instead.
                try {
                    int resId = Integer.parseInt(navigation.getIcon());
                    Glide.with(context).load(resId).into(icon);
                } catch (NumberFormatException e) {
                    GlideUtils.loadImage(context, navigation.getIcon(), icon);
                }
            }
        }
    }
}
