/*
 * Holds the collect id and module for a cancel request, and getMap flattens them together with the
 * account id into a string map. The constructor sets only the first two, so AccountId stays null
 * unless setAccountId runs before getMap.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqCollectionCancel implements Serializable {

    private String AccountId;
    private String CollectId;
    private int Module;

    public ReqCollectionCancel(String collectId, int module) {
        CollectId = collectId;
        Module = module;
    }

    public String getAccountId() {
        return AccountId;
    }

    public String getCollectId() {
        return CollectId;
    }

    /**
     * Module is written as text, so 1 becomes "1"; a null AccountId is kept as a null value under
     * its key.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CollectId", this.CollectId);
        map.put("Module", String.valueOf(this.Module));
        map.put("AccountId", this.AccountId);
        return map;
    }

    public int getModule() {
        return Module;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setCollectId(String collectId) {
        CollectId = collectId;
    }

    public void setModule(int module) {
        Module = module;
    }
}
