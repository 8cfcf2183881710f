/*
 * Runnable that performs one report call and publishes its outcome only through the shared static
 * slot.
 */
package app.risk.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Sends one report and leaves the result in DataReportClient.lastResult; a failure leaves a
 * result with success false, so the waiting caller stops polling.
 */
public class ReportRunnable implements Runnable {
    public final DataReportClient client;
    public final DataReportRequest request;

    public ReportRunnable(DataReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        // Catching Throwable means even an Error from the call produces a result, so lastResult is
        // always set when run returns.
        try {
            DataReportClient.lastResult = client.reportService.reportData(request);
        } catch (Throwable e) {
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            // The failure's description becomes resultCode, the only record of what went wrong.
            failed.resultCode = e.toString();
            DataReportClient.lastResult = failed;
        }
    }
}
