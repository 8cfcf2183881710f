// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api.e;

public class h_2 {
    /** The log upload address; set with the System property "ctcc.log.url". */
    public static String c() {
        return System.getProperty("ctcc.log.url", "https://log.ctcc.example/upload");
    }
}
