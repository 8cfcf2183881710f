package app.risk.rpc;

/**
 * The report service holder RiskDataReporter talks to; DataReportClient is the one in use.
 */
public interface DataReportBridge {
}
