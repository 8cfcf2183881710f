/*
 * Sends the include request for the expert bound to a row, building a ReqAuthorInclude from its
 * uid and sec_uid and posting it with an AddExpertCallback as the reply handler.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.bean.req.ReqAuthorInclude;
import com.dorvovik.douyin_android.bean.result.ResAddExpert;

import com.google.gson.Gson;
import net.ellazo.ApiClient;

/**
 * 添加专家收录
 */
public class AddExpertClickListener implements View.OnClickListener {

    public final AddExpertAdapter.AddExpertHolder holder;
    public final ResAddExpert expert;

    public AddExpertClickListener(AddExpertAdapter.AddExpertHolder holder, ResAddExpert expert) {
        this.holder = holder;
        this.expert = expert;
    }

    @Override
    public void onClick(View view) {
        // Only entries in state 0 trigger a request; taps on rows in state 1, state 2 or any other
        // state do nothing.
        if(expert.getExsit() == 0) {
            ReqAuthorInclude reqAuthorInclude = new ReqAuthorInclude();
            reqAuthorInclude.setUid(expert.getUid());
            reqAuthorInclude.setSec_uid(expert.getSec_uid());
            BaseActivity activity = (BaseActivity) holder.adapter.context;
            ApiClient apiClient = holder.adapter.collectManager;
            AddExpertCallback callback = new AddExpertCallback(this);
            // The endpoint URL is looked up under the key API_INCLUDE, and the request is passed
            // both as Gson JSON text and as the map from getMap.
            apiClient.postAsync(apiClient.prefs.getUrl("API_INCLUDE"), new Gson().toJson(reqAuthorInclude),
                    reqAuthorInclude.getMap(), callback);
        }
    }
}
