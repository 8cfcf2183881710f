/*
 * Binds home navigation entries into item_recycler_homemanager rows, showing each entry's name,
 * icon and an action button. Entries whose isSelect is true get the selected image and no click
 * handler; others get the add image and a NavigationClickListener built with the holder, entry and
 * position. The editable flag only decides the button's visibility during bind, so a change takes
 * effect once rows are rebound.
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

public class HomeManagerAdapter2 extends BaseListAdapter<ResNavitation.HomeTitleNavigation> {
    public Context context;
    /**
     * Reachable from click listeners through the holder's adapter field; nothing in this class
     * calls it.
     */
    public ItemActionListener listener;
    public boolean editable=false;
    public HomeManagerAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeManagerHolder(parent, R.layout.item_recycler_homemanager);
    }

    public class HomeManagerHolder extends BaseViewHolder {
        // owning adapter, reached by the click listener
        public final HomeManagerAdapter2 adapter = HomeManagerAdapter2.this;
        public ImageView icon;//图标
        public ImageView editButton;//编辑按钮
        public TextView nameText;//名字

        public HomeManagerHolder(ViewGroup root, int resId) {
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

                if (homeTitleNavigation.isSelect()){
                    editButton.setImageDrawable(context.getDrawable(R.drawable.selected));
                    // A null handler is set so a recycled holder stops reacting with the listener
                    // from its earlier row.
                    editButton.setOnClickListener(null);
                }else {
                    editButton.setImageDrawable(context.getDrawable(R.drawable.add));
                    // A new listener per bind keeps the captured entry and position in step with
                    // the row shown.
                    editButton.setOnClickListener(new NavigationClickListener(this,homeTitleNavigation,position));
                }
                /**
                * Description: 根据Editable控制编辑状态的显示
                */
                if (editable){
                    editButton.setVisibility(View.VISIBLE);
                }else {
                    // GONE hides the button and frees its space when not editing.
                    editButton.setVisibility(View.GONE);

                }
            }
        }
    }

}
