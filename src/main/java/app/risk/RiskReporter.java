/*
 * Contract for sending a device risk report and uploading a log line.
 */
package app.risk;

import app.risk.model.RiskRequest;
import app.risk.model.RiskResult;

import org.json.JSONException;

/**
 * Device risk report and log upload (implemented by RiskDataReporter).
 */
public interface RiskReporter {
    /**
     * Declares InterruptedException, so callers must handle being interrupted while a report is
     * pending.
     */
    RiskResult report(RiskRequest request) throws InterruptedException;

    boolean uploadLog(String logInfo) throws JSONException;
}
