// Stand-in for the China Unicom account SDK, which no package registry serves.
package com.unikuwei.mianmi.account.shield;

public interface ResultListener {
    void onResult(String result);
}
