/*
 * Turns the include request's outcome into user feedback, using the context reached through
 * clickListener.holder.adapter. HTTP errors and network failures become toasts, and a parsed body
 * with code 0 opens a confirmation alert wired to ConfirmDialogListener.
 */
package app.adapter;

import com.dorvovik.douyin_android.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AlertDialogHelper;
import app.util.AppUtils;
import net.ellazo.ApiCallback;

/**
 * 请求回调
 */
public class AddExpertCallback implements ApiCallback {

    public final AddExpertClickListener clickListener;

    public AddExpertCallback(AddExpertClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(int responseCode, String responseBody) {
        AppUtils.showToastView(clickListener.holder.adapter.context,
                "Error：[code=" + responseCode + " ; msg=" + responseBody +"]");
    }

    @Override
    public void onFailure(IOException exception) {
        AppUtils.showToastView(clickListener.holder.adapter.context,
        clickListener.holder.adapter.context.getResources().getString(R.string.hint_network_disconnected));
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // optInt yields 0 when "code" is absent or not numeric, so such a body also takes the
            // success branch.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                AlertDialogHelper.showAlertDialog(clickListener.holder.adapter.context, "收录成功",
                        "我们将在10分钟内完成部分数据收录请您稍后再试",
                        "确定", true, new ConfirmDialogListener(this));
            } else {
                AppUtils.showToastView(clickListener.holder.adapter.context, "添加失败");
            }
        } catch (JSONException e) {
            // A body that is not valid JSON only prints the stack trace; no toast or dialog
            // appears.
            e.printStackTrace();
        }
    }
}
