// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api;

public class CtSetting {
    /** The stand-in answers at once, so it reads no timeouts. */
    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
    }
}
