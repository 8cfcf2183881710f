// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
