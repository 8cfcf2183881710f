// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api.d;

public class a_2 {
    public a_2() {
    }
}
