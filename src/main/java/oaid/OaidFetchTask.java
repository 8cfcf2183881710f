/*
 * run only starts an asynchronous Umeng lookup and returns at once; the OAID arrives later in the
 * listener, possibly after run has finished.
 */
package oaid;

import android.content.Context;

import app.util2.PrefsStore;
import app.util2.StringUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Reads the device's OAID through Umeng and stores it as "deviceOaid", where DeviceIdCollector
 * looks for it.
 */
public class OaidFetchTask implements Runnable {
    public final OaidManager manager;
    public final Context context;

    public OaidFetchTask(OaidManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // A null or empty OAID is not written, so a value stored earlier is kept rather
                // than overwritten.
                if (StringUtils.isNotEmpty(oaid)) {
                    PrefsStore.putString(context, "deviceOaid", oaid);
                }
            }
        });
    }
}
