/*
 * Shows a pop-up list of discount cards with a checkbox per card. Each bind rounds the card amount
 * and its threshold to whole numbers, sets the checkbox from selectedPosition and checkState, and
 * styles the card as usable or greyed out according to its status. It then attaches fresh checkbox
 * listeners built with this adapter and the row position. selectedPosition and checkState are
 * public fields, so code holding the adapter can change them and rebind rows to move the check
 * mark.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.GivePopListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 *
 *  优惠卷弹层
 *
 */

public class PopCardAdapter extends RecyclerView.Adapter {


    public Context context;
    public ArrayList<GivePopListBean> cards;

    /**
     * The constructor replaces this value. -1 leaves each checkbox's checked state untouched
     * during binding, while any other value lets only the row at that position be checked.
     */
    public int selectedPosition = -2;
    public CardClickListener clickListener;
    public boolean checkedFlag = false;
    /**
     * Only applies to the row at selectedPosition; any value other than 1 leaves that row
     * unchecked too.
     */
    public int checkState = 1; //当前选中项的勾选状态，1 为勾选

    public PopCardAdapter(Context context, ArrayList<GivePopListBean> cards, int selectedPos) {
        this.context = context;
        this.cards = cards;
        this.selectedPosition = selectedPos;
    }

    @Override
    public int getItemCount() {
        if (!cards.isEmpty()) {
            return cards.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CardHolder holder = (CardHolder) viewHolder;
        // The pattern "0" formats with no decimal places, so both values become whole numbers
        // before parsing. A value of 20.0 becomes 20, and a fractional value is rounded rather
        // than cut.
        DecimalFormat df = new DecimalFormat("0");
        int amount = Integer.parseInt(df.format(cards.get(position).getAmount()));
        int enough = Integer.parseInt(df.format(cards.get(position).getEnough()));

        holder.priceText.setText(amount + "");
        holder.conditionText.setText("满" + enough + "元可用");

        //选中状态
        if (selectedPosition != -1){
            if (selectedPosition == position){
                if (checkState == 1){
                    holder.selectCheckBox.setChecked(true);
                }else {
                    holder.selectCheckBox.setChecked(false);
                }
            }else {
                holder.selectCheckBox.setChecked(false);
            }
        }

        // The background follows the checked state settled just above, so this must come after the
        // selection block.
        if (holder.selectCheckBox.isChecked()){
            holder.selectCheckBox.setBackground(context.getDrawable(R.mipmap.pop_card_select));
        }else {
            holder.selectCheckBox.setBackground(context.getDrawable(R.mipmap.pop_card_unselect));
        }

        // Status 0 marks a usable card. Any other status greys out the texts and replaces the
        // checkbox background chosen above with the error image. It also makes the checkbox
        // unclickable.
        if (cards.get(position).getStatus() == 0){
            holder.cardLayout.setBackground(context.getDrawable(R.drawable.pop_card_bg));
            holder.priceText.setTextColor(context.getColor(R.color.pop_undis_ok));
            holder.conditionText.setTextColor(context.getColor(R.color.pop_undis_ok_2));
            holder.titleText.setTextColor(context.getColor(R.color.pop_undis_ok_2));
            holder.priceYText.setTextColor(context.getColor(R.color.pop_undis_ok_2));
            holder.titleText.setBackground(context.getDrawable(R.drawable.card_manjian_shape));
            holder.selectCheckBox.setClickable(true);
        }else {
            holder.cardLayout.setBackground(context.getDrawable(R.drawable.crad_no_bg));
            holder.priceText.setTextColor(context.getColor(R.color.pop_undis));
            holder.conditionText.setTextColor(context.getColor(R.color.pop_undis));
            holder.titleText.setTextColor(context.getColor(R.color.pop_undis));
            holder.priceYText.setTextColor(context.getColor(R.color.pop_undis));
            holder.titleText.setBackground(context.getDrawable(R.drawable.card_manjian_gray_shape));
            holder.selectCheckBox.setBackground(context.getDrawable(R.drawable.pop_card_errot));
            holder.selectCheckBox.setClickable(false);
        }


        // New listener objects are attached on every bind, so the position each one holds matches
        // the row a recycled holder now shows.
        holder.selectCheckBox.setOnCheckedChangeListener(new GiveSwitchCheckListener(PopCardAdapter.this));

        holder.selectCheckBox.setOnClickListener(new VipCardClickListener(PopCardAdapter.this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so layout params come from the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_adapter_card, viewGroup, false);
        CardHolder cardHolder = new CardHolder(view);
        return cardHolder;
    }


    /**
     * Only stores the listener; rows get their own listener objects in onBindViewHolder.
     */
    public void setOnClickListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class CardHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView priceText;
        public TextView conditionText;
        public CheckBox selectCheckBox;
        public RelativeLayout cardLayout;
        public TextView priceYText;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_pop_manjian);
            priceText = itemView.findViewById(R.id.manjian_price_pop);
            conditionText = itemView.findViewById(R.id.manjian_condtions_txt_pop);
            selectCheckBox = itemView.findViewById(R.id.card_ck_pop);
            cardLayout = itemView.findViewById(R.id.rela_pop_card);
            priceYText = itemView.findViewById(R.id.manjian_price_pop_Y);
        }
    }

    public interface CardClickListener {
    }
}
