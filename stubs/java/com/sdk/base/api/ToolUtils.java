// Stand-in for the China Unicom account SDK, which no package registry serves.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    /** The stand-in caches nothing. */
    public static void clearCache(Context context) {
    }
}
