/*
 * Runs one upload round. It loads the stored backlog together with the given records and posts
 * them in one batch. If the server's reply has "code" 0, it clears storage. Otherwise it saves the
 * queue back for a later round.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.e.c_2;

import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

public final class UploadTask implements Runnable {

    public List records;
    public Context context;
    public int mode;

    @Override
    public final void run() {
        try {
            Queue queue = LogUploader.loadQueue(this.context,this.records,this.mode);
            if(!queue.isEmpty()){
                String upload = LogUploader.postBatch(this.context, queue);
                JSONObject jsonObject = null;
                int code = -1;
                try {
                    // An empty reply, or one without an integer "code", leaves code at -1, which
                    // counts as a failure.
                    if (!TextUtils.isEmpty(upload)){
                        jsonObject = new JSONObject(upload);
                        code = jsonObject.getInt("code");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(jsonObject != null && code == 0){
                    c_2.a(this.context,"");
                    queue.clear();
                }else{
                    // saveQueue gets the same mode, so with mode -1, records whose rt is 0 are
                    // dropped even when the upload failed.
                    LogUploader.saveQueue(this.context, queue, this.mode);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public UploadTask(Context context, List records, int mode) {
        super();
        this.context = context;
        this.records = records;
        this.mode = mode;
    }
}
