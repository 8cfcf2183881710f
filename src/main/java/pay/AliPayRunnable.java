/*
 * Calls PayTask.payV2 with the order string, which returns the payment result as a map, and
 * forwards that map as message 1 to PayResultHolder.resultHandler, which acts only on what == 1.
 */
package pay;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayRunnable implements Runnable {
    public final Activity activity;
    public final String payInfo;

    public AliPayRunnable(Activity act, String info){
        activity = act;
        payInfo = info;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);//构造PayTask对象
        Map<String,String> result = payTask.payV2(payInfo,true);//调用支付接口，获取支付结果
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        PayResultHolder.resultHandler.sendMessage(msg);
    }
}
