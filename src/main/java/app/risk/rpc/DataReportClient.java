/*
 * Groups the two service references with one static result slot that every client shares.
 */
package app.risk.rpc;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Holds Alipay's report and log services; lastResult is the slot ReportRunnable fills.
 */
public class DataReportClient implements DataReportBridge {
    /**
     * Static and volatile, so a result written on the runnable's thread is visible to another
     * thread reading it, and each later report overwrites it.
     */
    public static volatile DataReportResult lastResult;
    public DataReportService reportService;
    public BugTrackMessageService bugTrackService;
}
