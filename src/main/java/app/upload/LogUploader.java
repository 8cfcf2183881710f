/*
 * Keeps a small stored backlog of JSON log records and posts them to a server as one batch.
 * loadQueue merges the string read by c_2.a(context), after Helper.dneulret, with new records from
 * the caller, keeping at most ten. postBatch turns the queue into a JSON array, passes it through
 * Helper.guulam, URL-encodes it and POSTs it to the address from h_2.c(). saveQueue writes the
 * records worth keeping back through Helper.eneulret and c_2.a. UploadTask calls them in that
 * order.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.d.a_2;
import cn.com.chinatelecom.account.api.e.c_2;
import cn.com.chinatelecom.account.api.e.h_2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader extends a_2 {

    /**
     * Mode 0 adds every new record; mode -1, the only other value checked, adds only records whose
     * "rt" is not 0; any other mode adds none.
     */
    public static final int MODE_ADD_ALL;
    static {
        MODE_ADD_ALL = 0;
    }

    /**
     * Returns the response body, with "\n" after each line, only for HTTP 200. An empty queue, a
     * queue with no parseable entries, a network error or any other status all give an empty
     * string.
     */
    public static String postBatch(Context context, Queue queue) {
        JSONArray arr = new JSONArray();
        String upload = arr.toString();// 得到空的json数组字符串
        if (!queue.isEmpty()) {
            //队列内容不为空
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                try {
                    // Entries that are not valid JSON objects are printed and skipped, so they are
                    // left out of the batch.
                    JSONObject jsonObject = new JSONObject(next);
                    arr.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int count = arr.length();
        if(count > 0){
            String json = arr.toString();
            if(!TextUtils.isEmpty(json)) {
                try {
                    // If Helper.guulam or the encoding throws, upload keeps the empty array text
                    // set above and that is sent in place of the batch.
                    upload = URLEncoder.encode(Helper.guulam(context, json), "UTF-8");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            String urlPath = h_2.c();
            HttpURLConnection httpurlconnection = null;
            StringBuilder builder = null;
            BufferedReader bufferedReader = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(urlPath);
                httpurlconnection = (HttpURLConnection) url.openConnection();
                httpurlconnection.setRequestProperty("accept", "*/*");
                httpurlconnection.setRequestMethod("POST");
                httpurlconnection.setDoOutput(true);
                httpurlconnection.setDoInput(true);
                // Connect and read each time out after 5 seconds, and the resulting exception ends
                // in the catch below.
                httpurlconnection.setConnectTimeout(5000);
                httpurlconnection.setReadTimeout(5000);
                httpurlconnection.setUseCaches(false);

                httpurlconnection.addRequestProperty("Accept-Charset", "UTF-8");
                if (!TextUtils.isEmpty(upload)) {
                    //获取输出流
                    DataOutputStream outputStream2 = new DataOutputStream(new BufferedOutputStream(httpurlconnection.getOutputStream()));
                    outputStream2.write(upload.getBytes("UTF-8"));//写
                    outputStream2.flush(); //提交
                    outputStream2.close();
                } else {
                    httpurlconnection.connect();
                }
                int responseCode = httpurlconnection.getResponseCode();
                // Any status other than 200 skips the body and falls through to the empty return.
                if (200 == responseCode) {
                    //表示成功返回
                    inputStream = httpurlconnection.getInputStream();
                    builder = new StringBuilder();
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = null;
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line).append("\n");
                    }
                    return builder.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (inputStream != null){
                        inputStream.close();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Stored records come first, then the new ones, and the oldest are polled until at most ten
     * remain. The stored string is cleared only after it parses, so a parse failure leaves it in
     * place for the next load.
     */
    public static synchronized Queue loadQueue(Context context, List list, int mode){
        ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
        String json = c_2.a(context);
        if(!TextUtils.isEmpty(json)){
            json = new String(Helper.dneulret(cn.com.chinatelecom.account.api.a.c_2.a(json)));
            try {
                JSONArray arr = new JSONArray(json);
                int count = arr.length();
                for(int i = 0; i < count; i++){
                    // The check stops after index 10, so up to eleven stored records are read; the
                    // trim below cuts the whole queue to ten.
                    if(i > 10){
                        break;
                    }
                    JSONObject job = arr.getJSONObject(i);
                    if(job != null){
                        queue.add(job.toString());
                    }
                }
                c_2.a(context, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mode == -1){
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String next = (String) iterator.next();
                try {
                    JSONObject jsonObject = new JSONObject(next);
                    // A record that is not valid JSON or has no integer "rt" is printed and left
                    // out.
                    int rt = jsonObject.getInt("rt");
                    if(rt != 0){
                        queue.add(next);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if(mode == MODE_ADD_ALL){
            queue.addAll(list);
        }

        // Example: 4 stored plus 9 new records make 13, so three polls remove the first three
        // stored ones.
        while (queue.size() > 10){
            queue.poll();
        }
        return queue;
    }


    /**
     * Writes only when at least one record survives; an empty result leaves storage as it was
     * instead of clearing it.
     */
    public static void saveQueue(Context context, Queue queue, int mode){
        JSONArray arr = new JSONArray();
        if (!queue.isEmpty()){
            int index = 0;
            Iterator iterator = queue.iterator();
            while (iterator.hasNext()){
                String next = (String) iterator.next();
                try {
                    JSONObject jsonObject = new JSONObject(next);
                    if(mode == -1){
                        int rt = jsonObject.getInt("rt");
                        // 成功的记录不保存，也不计数
                        if(rt == 0){
                            continue;
                        }
                    }
                    arr.put(jsonObject);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Records skipped by the rt check do not count, but entries that fail to parse do.
                // The loop ends after the eleventh counted entry, so at most eleven records are
                // kept.
                if (++index > 10){
                    break;
                }
            }
        }
        String json = "";
        if(arr.length() > 0){
            try {
                // If Helper.eneulret throws, json stays empty and nothing is written.
                json = Helper.eneulret(arr.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(!TextUtils.isEmpty(json)){
            c_2.a(context, json);
        }
    }
}
