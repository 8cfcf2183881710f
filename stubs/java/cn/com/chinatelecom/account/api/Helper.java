// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
// The SDK's own cipher is not available; the stand-in encodes with Base64 only.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Helper {
    /** Encodes a log batch for upload. */
    public static String guulam(Context context, String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Decodes bytes produced by a.c_2.a(String). */
    public static byte[] dneulret(byte[] data) {
        // Hands the bytes back unchanged, where the SDK's own version undoes its cipher.
        return data;
    }

    /** Encodes stored log records. */
    public static String eneulret(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
