/*
 * Sends signed HTTP requests to paths under baseUrl and delivers each result on the main thread.
 * Each endpoint method gets its path from a PrefsStore entry, gathers the values to sign and calls
 * postAsync or getAsync. Those run on a five-thread pool, build headers with buildHeaders, issue
 * the call through OkHttp and post the callback through mainHandler. buildHeaders adds account,
 * platform, version and timestamp to the params, joins all values in key order, and sends the hex
 * HMAC-SHA256 of that text as the Sign header.
 */
package net.ellazo;

import android.content.Context;
import android.os.Handler;

import com.dorvovik.douyin_android.MainApplication;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.bean.req.OneKeyBodyBean;
import com.dorvovik.douyin_android.bean.req.PwdLoginBean;
import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.req.SmsLoginBean;

import format.ParamFormatter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.listener.UrlBuilder;
import app.util.AppUtils;
import app.util.DeviceUtils;
import app.util.PrefsStore;
import app.util.PrefsUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.Gson;

public class ApiClient {

    /**
     * Shared instance created by getInstance; the constructor is also public, so other instances
     * can exist.
     */
    public static ApiClient instance;
    public String baseUrl;
    public MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Bound to the main looper of MainApplication.instance, which must already be set when the
     * first client is built.
     */
    public Handler mainHandler = new Handler(MainApplication.instance.getMainLooper());
    /**
     * At most five request tasks build headers at once; the HTTP calls themselves are enqueued to
     * OkHttp and finish on its threads.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5); // 限制5个线程
    public Context context;
    public PrefsStore prefs;

    /**
     * Double-checked creation: the context from the first call is kept, and contexts passed later
     * are ignored.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(context);
                }
            }
        }
        return instance;
    }

    public ApiClient(Context context) {
        this.context = context;
        // Shares the PrefsStore singleton, creating it with this context when it is absent, so
        // endpoint paths can be read from prefs.
        if (PrefsStore.instance == null) {
            synchronized (PrefsStore.class) {
                if (PrefsStore.instance == null) {
                    PrefsStore.instance = new PrefsStore(context);
                }
            }
        }
        prefs = PrefsStore.instance;
        // The default base is used unless the "api.base.url" system property is set; paths are
        // appended with no separator, so the base needs its trailing "/".
        baseUrl = System.getProperty("api.base.url", "https://api.service.example/");
    }

    /**
     * Adds four entries to the caller's params map, so the map passed in is changed. Example:
     * {keyword=abc} with AccountId 7, Version 12 and timestamp T sorts as AccountId, Platform,
     * Timestamp, Version, keyword, because uppercase sorts before lowercase. That signs the text
     * "73" + T + "12abc".
     */
    public Headers buildHeaders(HashMap<String, String> params){
        String signSource = null; // 即：链接当中所有参数的值，对应关系不变，将各参数的值按字母先后顺序连接起来
        // Seconds, not milliseconds; the same value is signed and sent in the Timestamp header.
        long timestamp = System.currentTimeMillis()/1000; // 当前时间戳（秒）
        Headers.Builder builder = new Headers.Builder();
        params.put("AccountId", AppUtils.getAccountId(context)+"");
        params.put("Platform", "3");
        params.put("Version", AppUtils.getVersionCode(MainApplication.instance)+"");
        params.put("Timestamp", timestamp+"");

        if (params.isEmpty()) {
            signSource = null;
        } else {
            // 按参数名字典排序
            TreeMap<String, String> treeMap = new TreeMap<String, String>();
            // TreeMap orders the keys by String.compareTo, so the signed text does not depend on
            // HashMap iteration order.
            treeMap.putAll(params);

            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(treeMap.entrySet());

            StringBuffer mapStr = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                Map.Entry<String, String> entry = list.get(i);
                mapStr.append(entry.getValue());
            }
            signSource = mapStr.toString();

        }
        String sign = null;
        String key = "YOUR_SIGN_KEY";

        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            // Only the values are signed, not the keys, so moving a value between two adjacent
            // keys would give the same text.
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(signSource.getBytes("UTF-8"));
            byte[] hexArray = {
                    (byte)'0', (byte)'1', (byte)'2', (byte)'3',
                    (byte)'4', (byte)'5', (byte)'6', (byte)'7',
                    (byte)'8', (byte)'9', (byte)'a', (byte)'b',
                    (byte)'c', (byte)'d', (byte)'e', (byte)'f'
            }; // 对应的加密方式转十六进制
            byte[] hexChars = new byte[rawHmac.length * 2];
            for ( int j = 0; j < rawHmac.length; j++ ) {
                // Masking with 0xFF turns a negative byte into 0..255. For example, -91 becomes
                // 165 (0xA5), which gives 'a' from the high nibble and '5' from the low one. The
                // 32-byte HMAC becomes 64 lowercase hex chars.
                int v = rawHmac[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            sign = new  String(hexChars);

        } catch (Exception e) {
            // A signing failure is rethrown unchecked; inside the executor task this ends the task
            // before any callback is called.
            throw new RuntimeException(e);
        }

        // The header values are computed again rather than read from params, so they must match
        // what was signed.
        builder.add("AccountId", AppUtils.getAccountId(context)+"");
        builder.add("Platform", "3");
        builder.add("Version", AppUtils.getVersionCode(MainApplication.instance)+"");
        builder.add("Timestamp", timestamp+"");
        builder.add("Sign", sign);
        // The User-Agent ends with BaseActivity.deviceId followed by a fixed suffix.
        builder.add("User-Agent", "Mozilla/5.0 (Linux; Android 10; Redmi 7 Build/QKQ1.191008.001; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/83.0.4103.101 Mobile Safari/537.36"+ BaseActivity.deviceId+"_DEMOAPP_");

        AppUtils.getAccountId(context);
        String deviceId = BaseActivity.deviceId;
        return builder.build();
    }
    /**
     * POST请求（异步，带回调）, code码非200-299都可以访问到这里
     */
    public final void postAsync(String url,
                         String json,
                         HashMap<String,String> params,
                         ApiCallback callback) {
        // Headers, and so the timestamp, are built when the pool runs the task, not when postAsync
        // is called.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .headers(buildHeaders(params))
                        .url(baseUrl + url)
                        .post(RequestBody.create(json, jsonType))
                        .build();
                // A new OkHttpClient is made for each request, so no connection pool or settings
                // are shared between calls.
                OkHttpClient client = new OkHttpClient();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Every callback is posted to the main thread, so ApiCallback code may
                        // touch views.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Headers responseHeaders = response.headers();
                        for (int i = 0; i < responseHeaders.size(); i++) {
                            String key = responseHeaders.name(i);
                            String value = responseHeaders.value(i);
                        }
                        int code = response.code();
                        String msg = response.message();
                        // The body is read fully on OkHttp's thread before the switch to the main
                        // thread.
                        final String result = response.body().string();
                        // Only exactly 200 counts as success; any other status, even 201, goes to
                        // onError with the status message.
                        if(code == 200){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(result);
                                }
                            });
                        }else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(code, msg);
                                }
                            });
                        }
                        response.close();
                    }
                });
            }
        });
    }

    /**
     * GET请求（异步，带回调）, code码非200-299都可以访问到这里
     */
    public final void getAsync(String url,
                         HashMap<String,String> params,
                         ApiCallback callback) {
        // The GET is run by RequestTask, which behaves like postAsync apart from the method and
        // the missing body.
        executor.execute(new RequestTask(this, params, url, callback));
    }

    /**
     * One GET request for a path relative to baseUrl, run on the client's executor.
     */
    public static class RequestTask implements Runnable {
        private final ApiClient client;
        private final HashMap<String,String> params;
        private final String url;
        private final ApiCallback callback;

        public RequestTask(ApiClient client, HashMap<String,String> params, String url, ApiCallback callback) {
            this.client = client;
            this.params = params;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            Request request = new Request.Builder()
                    .headers(client.buildHeaders(params))
                    .url(client.baseUrl + url)
                    .get()
                    .build();
            OkHttpClient okHttpClient = new OkHttpClient();
            // enqueue returns at once, so the pool thread is freed while OkHttp waits for the
            // response.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    client.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    String msg = response.message();
                    // The body is read for every status, but only the 200 branch passes it on.
                    final String result = response.body().string();
                    if(code == 200){
                        client.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }else {
                        client.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(code, msg);
                            }
                        });
                    }
                    response.close();
                }
            });
        }
    }

    // 一键登录
    public void oneKeyLogin(String token, String operatorCode, ApiCallback callback) {
        // A missing CDID becomes empty. The same bean gives both the JSON body and, through
        // getMap, the values to sign.
        String cdid = PrefsUtils.getValue(context,"CDID","");
        String channel = DeviceUtils.getMetaDataValue(context,"UMENG_CHANNEL");
        String deviceId2 = DeviceUtils.getDeviceId2(context);
        String url = prefs.getString("API_ONEKEY_LOGIN");

        OneKeyBodyBean bean = new OneKeyBodyBean(token, operatorCode, cdid, channel, deviceId2);
        this.postAsync(url,
                new Gson().toJson(bean),
                bean.getMap(),
                callback);
    }

    // 获取验证码
    public void getSmsCode(String mobile,ApiCallback callback) {
        // Unlike search, the mobile number goes into the query and the signed params as given,
        // without percent-encoding.
        String query = ParamFormatter.concat("mobile=", mobile);
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(prefs, "API_GET_SMS_CODE", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        this.getAsync(url, params, callback);
    }

    // 账号密码登录
    public void passwordLogin(String account, String password, ApiCallback callback) {
        // Only the bean's getMap values plus the four standard entries are signed; the JSON body
        // itself is not.
        String url = prefs.getString("API_PASSWORD_LOGIN");
        PwdLoginBean bean = new PwdLoginBean(account, password);
        this.postAsync(
                url,
                new Gson().toJson(bean),
                bean.getMap(),
                callback);
    }

    // 短信登录
    public void smsLogin(String mobile, String code, String InviteCode, ApiCallback callback) {
        String cdid = PrefsUtils.getValue(context,"CDID","");
        String channel = DeviceUtils.getMetaDataValue(context,"UMENG_CHANNEL");
        String deviceId2 = DeviceUtils.getDeviceId2(context);
        String url = prefs.getString("API_SMS_LOGIN");
        SmsLoginBean bean = new SmsLoginBean(mobile, code, InviteCode, cdid, channel, deviceId2);

        this.postAsync(
                url,
                new Gson().toJson(bean),
                bean.getMap(),
                callback);
    }

    // 领取剩余可领取
    public void giveUsable(int vipType, int duration, ApiCallback callback) {
        // Example: vipType 2 and duration 30 give the query "VipType=2&duration=30", and the
        // strings "2" and "30" are signed after the standard values, because "VipType" sorts
        // before "duration".
        String query = "VipType=" + vipType + "&duration=" + duration;
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(prefs, "API_GIVE_USABLE", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("VipType", String.valueOf(vipType));
        params.put("duration", String.valueOf(duration));
        this.getAsync(url, params, callback);
    }

    /**
     * Percent-encodes a query value as UTF-8; null stays null. URLEncoder writes a space as "+",
     * which a query reads as a plus, so it becomes "%20".
     */
    private static String percentEncode(String value) {
        if (value != null){
            try {
                value = URLEncoder.encode(value,"UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    // 搜索
    public void search(String keyword, ApiCallback callback) {
        // The keyword is percent-encoded before it goes into the query, and the encoded form is
        // what gets signed.
        keyword = percentEncode(keyword);
        String query = ParamFormatter.concat("keyword=", keyword);
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(prefs, "API_SEARCH", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        this.getAsync(url, params, callback);
    }

    // 记录搜索
    public void recordSearch(String key, ApiCallback callback) {
        // As in search, the key is percent-encoded, and the encoded form goes into both the query
        // and the signed params.
        key = percentEncode(key);
        String query = ParamFormatter.concat("key=", key);
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(prefs, "API_REACODRD_SEARCH_LOG", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        this.getAsync(url, params, callback);
    }

    // 获取博主分类
    public void getAuthorCategory(ApiCallback callback) {
        // Even with an empty map, buildHeaders adds and signs the four standard values.
        this.getAsync(prefs.getString("API_GET_AUTHOR_CATEGORY"),
                new HashMap<String, String>(),
                callback);
    }

    // 检查奖励
    public void checkBonus(ApiCallback callback) {
        // Like getAuthorCategory, this sends no parameters of its own, only the standard signed
        // ones.
        this.getAsync(prefs.getString("API_CHECK_BONUS"),
                new HashMap<String, String>(),
                callback);
    }

    // 取消收藏
    public void cancelCollection(ReqCollectionCancel req, ApiCallback callback) {
        // The request object supplies both the JSON body and, through getMap, the values to sign.
        this.postAsync(
                prefs.getString("API_COLLECTION_CANCEL"),
                new Gson().toJson(req),
                req.getMap(),
                callback);
    }

    // 删除搜索记录
    public void deleteSearchLog(String ids, ApiCallback callback) {
        // ids goes into the query and the signed params without percent-encoding, unlike the keys
        // in search and recordSearch.
        String query = ParamFormatter.concat("ids=", ids);
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(prefs, "API_DELETE_SEARCH_LOG", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        this.getAsync(url, params, callback);
    }

}
