/*
 * On click, reads a recipient mobile number from an input field. If the number is non-blank, it
 * posts a give request for the stored id through the activity's API client, and
 * VoucherRequestCallback handles the reply. A blank entry only shows a toast asking for the
 * recipient's number.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorvovik.douyin_android.activity.ToastRunnable;
import com.dorvovik.douyin_android.activity.CradActivity;
import com.dorvovik.douyin_android.bean.GiveBean;

import com.google.gson.Gson;
import net.ellazo.ApiClient;

public class GiveDiscountClickListener implements View.OnClickListener {

    private final CradActivity activity;
    private final EditText editText;
    private final Integer giveId;

    public GiveDiscountClickListener(CradActivity activity, EditText editText, Integer giveId) {
        this.activity = activity;
        this.editText = editText;
        this.giveId = giveId;
    }

    @Override
    public void onClick(View v) {
        // trim() makes an entry of only spaces count as empty.
        String mobile = editText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            activity.runOnUiThread(new ToastRunnable(activity, "请输入受赠方手机号"));
        } else {
            Integer id = giveId;
            GiveBean bean = new GiveBean();
            // The id is sent as text, so a null giveId becomes the string "null" through
            // String.valueOf.
            bean.setId(String.valueOf(id));
            bean.setMobile(mobile);
            ApiClient apiClient = activity.presenter;
            VoucherRequestCallback callback = new VoucherRequestCallback(activity);
            apiClient.postAsync(apiClient.prefs.getUrl("API_GIVE_DISCOUNT"), new Gson().toJson(bean),
                    bean.getMap(), callback);
        }
    }
}
