/*
 * Registers a CradActivity as the card list's click listener, holding only the activity reference.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.CradActivity;

import app.adapter.CardListAdapter;

public class CradCallbackAdapter implements CardListAdapter.CardClickListener {

    public final CradActivity activity;

    public CradCallbackAdapter(CradActivity activity) {
        this.activity = activity;
    }
}
