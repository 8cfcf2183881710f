// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api.a;

import android.util.Base64;

public class c_2 {
    /** Base64 text to bytes (the reverse of Helper.eneulret). */
    public static byte[] a(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
