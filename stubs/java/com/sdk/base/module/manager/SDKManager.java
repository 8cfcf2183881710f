// Stand-in for the China Unicom account SDK, which no package registry serves.
package com.sdk.base.module.manager;

import android.content.Context;

public class SDKManager {
    public static void init(Context context, String appKey, String appId) {
    }
}
