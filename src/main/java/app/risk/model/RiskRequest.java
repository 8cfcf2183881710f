/*
 * Mutable data holder for one risk report request; all fields are public and none is checked here.
 */
package app.risk.model;

import java.util.Map;

public class RiskRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
