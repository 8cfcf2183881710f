/*
 * Lists home navigation entries with an icon, a name and an action button. Entries already
 * selected show a fixed image with no click handler, while the rest show an add image wired to a
 * NavigationAddListener that reports the entry and its position to listener. The editable flag is
 * read only in bindData, so after changing it the rows must be rebound before the button appears
 * or hides.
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

public class HomeEditAdapter extends BaseListAdapter<ResNavitation.HomeTitleNavigation> {
    public Context context;
    /**
     * Read through the holder by NavigationAddListener on each tap; left null, a tap on an add
     * button throws.
     */
    public ItemActionListener listener;
    public boolean editable=false;
    public HomeEditAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeEditHolder(parent, R.layout.item_recycler_homemanager);
    }

    public class HomeEditHolder extends BaseViewHolder {
        // owning adapter, reached by the click listener
        public final HomeEditAdapter adapter = HomeEditAdapter.this;
        public ImageView icon;//图标
        public ImageView editButton;//编辑按钮
        public TextView nameText;//名字

        public HomeEditHolder(ViewGroup root, int resId) {
            super(root, resId);
            icon = (ImageView) findView(R.id.iv_icon);
            editButton = (ImageView) findView(R.id.iv_redact);
            nameText = (TextView) findView(R.id.tv_name);
        }

        @Override
        public void bindData(Object p, final int position) {
            final ResNavitation.HomeTitleNavigation homeTitleNavigation = (ResNavitation.HomeTitleNavigation) p;
            if (homeTitleNavigation != null) {
                nameText.setText(homeTitleNavigation.getName());

                GlideUtils.loadImage(context, homeTitleNavigation.getIcon(), icon);

                // isSelect picks both the image and whether a tap does anything.
                if (homeTitleNavigation.isSelect()){
                    editButton.setImageDrawable(context.getDrawable(R.drawable.selected));
                    // Clears any add handler left from the row this recycled holder showed before.
                    editButton.setOnClickListener(null);
                }else {
                    editButton.setImageDrawable(context.getDrawable(R.drawable.add));

                    editButton.setOnClickListener(new NavigationAddListener(this,homeTitleNavigation,position));
                }
                /**
                * Description: 根据Editable控制编辑状态的显示
                */
                if (editable) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    // GONE also removes the button's space from the row layout.
                    editButton.setVisibility(View.GONE);

                }
            }
        }
    }



}
