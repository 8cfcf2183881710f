/*
 * Mutable holder for a risk report's reply. Every field except success is kept as text,
 * timeInterval included.
 */
package app.risk.model;

public class RiskResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String extra;
    public String drmSwitchFirst;
    public String drmSwitchThird;
    public String apseDegrade;
}
