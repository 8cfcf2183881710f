/*
 * Shows the user's card list in a pull-to-refresh list, loading pages from the give-list endpoint.
 * onCreate wires the views and adapter, installs CradRefreshListener for refresh and load-more,
 * and starts the first load of page 1 with size 30. loadCards builds the URL and parameters and
 * handles the reply: a "refresh" load replaces the shown list and a "more" load appends to it. The
 * list field is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.dorvovik.douyin_android.activity;

import app.adapter.CardListAdapter;
import app.listener.CradCallbackAdapter;
import app.listener.CradRefreshListener;
import app.listener.UrlBuilder;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.CardListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CradActivity extends BaseActivity implements View.OnClickListener {

    public ImageButton backButton;
    public RecyclerView cardRecycler;
    public LinearLayout hintLayout;
    public PopupWindow popupWindow;
    public ArrayList<CardListBean> cardList;
    public CardListAdapter cardAdapter;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    /**
     * Starts at 1 and is passed to the first load.
     */
    public int page = 1;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Alpha runs from 0, fully transparent, to 1, opaque, and applies to the whole window.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crad);
        // Views are also fetched by id below, so the screen works without @BindView fields on this
        // class.
        ButterKnife.bind(this);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        ((TextView) findViewById(R.id.tv_title)).setText("卡券包");
        cardRecycler = (RecyclerView) findViewById(R.id.card_recy);
        hintLayout = (LinearLayout) findViewById(R.id.rela_card_hint);
        emptyLayout = (LinearLayout) findViewById(R.id.lin_null_data);
        backButton.setOnClickListener(this);
        hintLayout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        cardRecycler.setLayoutManager(linearLayoutManager);
        // The same list object is handed to the adapter, so it must be changed in place and never
        // replaced.
        cardList = new ArrayList<>();
        cardAdapter = new CardListAdapter(this,cardList);
        cardRecycler.setAdapter(cardAdapter);
        cardAdapter.setClickListener(new CradCallbackAdapter(CradActivity.this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.card_sm);
        CradRefreshListener refreshListener = new CradRefreshListener(CradActivity.this);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The first load uses "refresh", so it clears the list before filling it.
        loadCards(DEFAULT_TYPE, page, 30,"refresh");
    }

    /**
     * handleType "more" appends the reply to the list; any other value, such as "refresh",
     * replaces the list's contents.
     */
    public final void loadCards(int type, int page, int size,String handleType) {

        ApiCallback callback =  new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
            }

            @Override
            public void onError(int errorCode, String msg) {
                showError(errorCode, msg);
            }

            @Override
            public void onSuccess(String strContent) {
                try {
                    int code = new JSONObject(strContent).optInt("code");
                    String msg = new JSONObject(strContent).optString("msg");
                    String data = new JSONObject(strContent).optString("data");
                    // For these two codes a login prompt is shown; since the code is not 0, the
                    // else branch below also toasts the message.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(CradActivity.this, code);
                    }

                    // Parsing only happens when code is 0 and data is non-empty; code 0 with empty
                    // data falls to the toast branch.
                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        BaseResult<ArrayList<CardListBean>> body = new Gson().fromJson(strContent,
                                new TypeToken<BaseResult<ArrayList<CardListBean>>>() {
                                }.getType());
                        if (body.getData().isEmpty()) {
                            // An empty reply shows the empty layout on a refresh, but on "more"
                            // only tells the refresh layout there is nothing further to load.
                            if(!handleType.equals("more")){
                                emptyLayout.setVisibility(View.VISIBLE);
                                cardRecycler.setVisibility(View.GONE);
                            }else {
                                refreshLayout.setNoMoreData(true);
                            }

                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            cardRecycler.setVisibility(View.VISIBLE);
                        }

                        if (handleType.equals("more")) {
                            cardList.addAll(body.getData());
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            cardList.clear();
                            cardList.addAll(body.getData());
                            cardAdapter.notifyDataSetChanged();
                        }

                    } else {
                        AppUtils.showToast(CradActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyLayout.setVisibility(View.VISIBLE);
                    // Unparseable JSON is treated like an empty list and shows the empty layout.
                    cardRecycler.setVisibility(View.GONE);
                }
            }
        };
        // type, page and size go into both the query string and the params map passed to
        // presenter.getAsync.
        String query = "type=" + type + "&page=" + page + "&size=" + size;
        StringBuilder builder = new StringBuilder();
        // The builder is passed in empty; the query is added to the URL that UrlBuilder returns
        // for the endpoint key.
        String url = UrlBuilder.build(presenter.prefs, "API_GIVE_LIST", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        presenter.getAsync(url, params, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
