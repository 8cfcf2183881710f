/*
 * Sends a device risk report through a shared RPC client and turns the reply into a RiskResult,
 * and separately uploads log text through the same client. report copies the caller's fields into
 * a request and hands it to a background ReportRunnable. It then polls the static
 * DataReportClient.lastResult slot until that slot is filled. Both methods cast the static
 * dataService to DataReportClient, so it must hold one before either is called.
 */
package app.risk;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util2.StringUtils;
import app.risk.rpc.DataReportBridge;
import app.risk.rpc.DataReportClient;
import app.risk.rpc.ReportRunnable;

import app.risk.model.RiskRequest;
import app.risk.model.RiskResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RiskDataReporter implements RiskReporter {

    public static RiskReporter reporter;
    public static DataReportBridge dataService;

    /**
     * Serializes report calls so each one clears, waits on and reads DataReportClient.lastResult
     * without another call overwriting the slot in between.
     */
    private static final Object REPORT_LOCK = new Object();


    /**
     * Blocks the calling thread until a reply arrives or about five minutes pass, and returns null
     * when no reply is available; an interrupted sleep propagates InterruptedException.
     */
    @Override
    public RiskResult report(RiskRequest request) throws InterruptedException {
        DataReportRequest req = new DataReportRequest();
        req.os = request.os;
        req.rpcVersion = request.rpcVersion;
        // bizData carries only the four identity strings; the device data travels in its own
        // field.
        req.bizType = "1";
        req.bizData = new HashMap<>();
        req.bizData.put("apdid", request.apdid);
        req.bizData.put("apdidToken", request.apdidToken);
        req.bizData.put("umidToken", request.umidToken);
        req.bizData.put("dynamicKey", request.dynamicKey);
        req.deviceData = request.deviceData;

        DataReportClient client = (DataReportClient) dataService;
        DataReportService reportService = client.reportService;
        DataReportResult result;
        synchronized (REPORT_LOCK) {
            // A request is sent only when reportService is present; otherwise nothing is cleared
            // and the slot's current value is read below.
            if (reportService != null) {
                // Clearing the slot first makes the loop wait for this call's reply rather than
                // return an earlier one.
                DataReportClient.lastResult = null;
                new Thread(new ReportRunnable(client, req)).start();
                // 轮询等待上报结果
                for (int i = 300000; DataReportClient.lastResult == null && i >= 0; i -= 50) {
                    // The counter falls by 50 from 300000 to 0, so the loop sleeps at most 6001
                    // times for 50 ms, about 300 s, and ends sooner once the runnable stores a
                    // result.
                    Thread.sleep(50L);
                }
            }
            // Read inside the lock so a later call cannot clear the slot before this call copies
            // it.
            result = DataReportClient.lastResult;
        }
        RiskResult resultResponse = new RiskResult();
        // A missing reply yields null rather than an empty RiskResult; a reply without resultData
        // fills only success and resultCode.
        if (result != null) {
            resultResponse.success = result.success;
            resultResponse.resultCode = result.resultCode;
            if (result.resultData != null) {
                resultResponse.apdid = result.resultData.get("apdid");
                resultResponse.apdidToken = result.resultData.get("apdidToken");
                resultResponse.dynamicKey = result.resultData.get("dynamicKey");

                resultResponse.timeInterval = result.resultData.get("timeInterval");
                resultResponse.webrtcUrl = result.resultData.get("webrtcUrl");
                resultResponse.extra = "";

                String drmSwitch = result.resultData.get("drmSwitch");
                // drmSwitch is read digit by digit: for "105" drmSwitchFirst becomes "1" and
                // drmSwitchThird "5", while for "12" only drmSwitchFirst is set.
                if (StringUtils.isNumeric(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        resultResponse.drmSwitchFirst = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        resultResponse.drmSwitchThird = "" + drmSwitch.charAt(2);
                    }
                }
                // An absent key leaves apseDegrade as RiskResult initialised it.
                if (result.resultData.containsKey("apse_degrade")) {
                    resultResponse.apseDegrade = result.resultData.get("apse_degrade");
                }
            }
        } else {
            resultResponse = null;
        }

        return resultResponse;
    }

    // 上传日志
    @Override
    public boolean uploadLog(String logInfo) throws JSONException {
        // Returns false for blank input, a missing bug-track service, a failed call or a blank
        // reply; otherwise the reply's success value decides the result.
        DataReportClient client = (DataReportClient) dataService;
        boolean empty = StringUtils.isBlank(logInfo);
        boolean success = false;
        if (!empty) {
            BugTrackMessageService bugTrackService = client.bugTrackService;
            if (bugTrackService != null) {
                String response = null;
                try {
                    // Any Throwable from the call is swallowed and leaves response null, which the
                    // blank check turns into false.
                    response = bugTrackService.logCollect(StringUtils.encode(logInfo));
                } catch (Throwable e) {
                    // 上传失败时按未成功处理
                }
                if (!StringUtils.isBlank(response)) {
                    // A non-JSON reply, or one without success, throws JSONException to the
                    // caller; the value must be a Boolean for the cast.
                    success = (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return success;
    }
}
