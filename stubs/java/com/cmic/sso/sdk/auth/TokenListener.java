// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk), which no package registry serves.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
