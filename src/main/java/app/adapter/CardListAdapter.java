/*
 * RecyclerView adapter that lists discount cards, each showing its amount and minimum spend as
 * whole numbers. Each bind attaches a CardGiveClickListener that carries the row position, and the
 * card's isGive value decides whether the give button or the not-givable text is shown. The
 * clickListener stored through setClickListener is the object that click listener later casts to
 * reach the activity.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.CardListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<CardListBean> cards;
    /**
     * Must be set before a give button is tapped, because CardGiveClickListener casts it to
     * CradCallbackAdapter.
     */
    public CardClickListener clickListener;

    public CardListAdapter(Context context, ArrayList<CardListBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText, conditionText;
        public TextView noGiveText;
        public Button giveButton;

        public CardViewHolder(View view) {
            super(view);
            giveButton = (Button) view.findViewById(R.id.card_give_bg);
            priceText = (TextView) view.findViewById(R.id.manjian_price);
            conditionText = (TextView) view.findViewById(R.id.manjian_condtions_txt);
            RelativeLayout relaBg = (RelativeLayout) view.findViewById(R.id.rela_bg);
            noGiveText = (TextView) view.findViewById(R.id.card_give_no_text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cardlist, parent, false));
    }

    @Override
    public int getItemCount() {
        // The constructor stores the list as given, so a null list makes this call throw.
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder) holder;

        // A new listener is created on every bind so that it carries the current position.
        cardHolder.giveButton.setOnClickListener(new CardGiveClickListener(this, position));

        int amountInt = Integer.parseInt(new DecimalFormat("0").format(cards.get(position).getAmount()));
        int enoughInt = Integer.parseInt(new DecimalFormat("0").format(cards.get(position).getEnough()));
        cardHolder.priceText.setText("" + amountInt);
        cardHolder.conditionText.setText("满" + enoughInt + "元可用");

        // Only an isGive of 0 shows the give button; any other value hides it and shows the text
        // instead. Both views are set on every bind, so a rebound holder reflects this card's
        // state.
        if (cards.get(position).getIsGive() == 0) {
            cardHolder.giveButton.setVisibility(View.VISIBLE);
            cardHolder.noGiveText.setVisibility(View.GONE);
        } else {
            cardHolder.giveButton.setVisibility(View.GONE);
            cardHolder.noGiveText.setVisibility(View.VISIBLE);
        }
    }

    public interface CardClickListener {
    }

    public void setClickListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
