/*
 * Handles a tap on a card's give button by reading the card at the stored position and building a
 * popup with a text field and two buttons, then showing it over the activity. The activity is the
 * CradActivity reached through the adapter's click listener, which must be a CradCallbackAdapter.
 * The popup is stored on that activity so the cancel, confirm and dismiss listeners, which all
 * receive the activity, can reach it.
 */
package app.adapter;

import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.CradActivity;

import java.text.DecimalFormat;
import java.util.Objects;

import app.listener.CradCallbackAdapter;
import app.listener.CradDismissClickListener;
import app.listener.GiveDiscountClickListener;
import app.listener.WindowDismissListener;

public class CardGiveClickListener implements View.OnClickListener {
    public final CardListAdapter adapter;
    public final int position;

    public CardGiveClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CardListAdapter.CardClickListener listener = adapter.clickListener;
        int pos = position;

        // The position is the one captured at bind time, so the list must still hold an entry at
        // that index when the tap arrives.
        Double amount = adapter.cards.get(pos).getAmount();
        Double enough = adapter.cards.get(pos).getEnough();
        Integer id = adapter.cards.get(pos).getId();

        CradCallbackAdapter callbackAdapter = (CradCallbackAdapter) listener;
        CradActivity activity = callbackAdapter.activity;
        int type = CradActivity.DEFAULT_TYPE;

        Objects.requireNonNull(activity);

        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.popwindow_give_discount, null);

        EditText popGiveEd = contentView.findViewById(R.id.pop_give_ed);
        Button popCheckBt = contentView.findViewById(R.id.pop_checl_bt);
        Button popOkBt = contentView.findViewById(R.id.pop_ok_bt);
        TextView manJianPrice = contentView.findViewById(R.id.manjian_price_pop);
        TextView manJianCond = contentView.findViewById(R.id.manjian_condtions_txt_pop);

        // DecimalFormat("0") rounds to a whole number with half-even rounding before parsing, so
        // 12.5 shows as 12 and 13.5 as 14. A value beyond int range makes parseInt throw.
        int amountInt = Integer.parseInt(new DecimalFormat("0").format(amount));
        int enoughInt = Integer.parseInt(new DecimalFormat("0").format(enough));
        manJianPrice.setText("" + amountInt);
        manJianCond.setText("满" + enoughInt + "元可用");

        // Caps the typed input at 11 characters.
        popGiveEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // The last argument makes the popup focusable, so its text field can take keyboard input.
        activity.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.setContentView(contentView);
        activity.popupWindow.setTouchable(true);

        View rootView = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        // Sets the activity's window alpha to 0.3 before the popup is shown; the dismiss listener
        // set below is handed the same activity.
        activity.setWindowAlpha(0.3f);

        popCheckBt.setOnClickListener(new CradDismissClickListener(activity));
        popOkBt.setOnClickListener(new GiveDiscountClickListener(activity, popGiveEd, id));
        activity.popupWindow.setOnDismissListener(new WindowDismissListener(activity));
        activity.popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
