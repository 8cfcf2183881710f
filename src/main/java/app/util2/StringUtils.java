/*
 * Static text helpers shared by the one-key-login classes. Results built by formatResult reach the
 * login listeners as JSON text. extractMessage, getErrorMsg and getErrorCode read replies that
 * name their fields differently, trying several names in order. buildKey and aesEncrypt work
 * together: the 32-character hex digest supplies the key and IV strings the cipher takes.
 */
package app.util2;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * String helpers of the one-key-login code: emptiness checks, the JSON result text handed to the
 * login listeners ({"code", "message", "detail"}), and reading codes and messages out of the
 * carrier SDKs' replies.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        // trim drops every character up to U+0020, so tabs and newlines count as blank too.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Holds some text other than whitespace.
     */
    public static boolean isValid(String str) {
        return !isBlank(str);
    }

    /**
     * Non-empty and made of decimal digits only.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A MAC address in the form XX:XX:XX:XX:XX:XX, other than the 02:00:00:00:00:00 that Android
     * reports when the real address is hidden.
     */
    public static boolean isValidMac(String mac) {
        // matches checks the whole string: "aA:01:ff:00:12:9B" passes, while "aa-01-ff-00-12-9b"
        // and an address with seven groups fail.
        return isNotEmpty(mac) && mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")
                && !"02:00:00:00:00:00".equals(mac);
    }

    /**
     * The result text of a login step: a JSON object with the code, the message shown to the user
     * and the detail for diagnosis.
     */
    public static String formatResult(int code, String message, String detail) {
        // For example, formatResult(1023, "m", "d") gives
        // {"code":1023,"message":"m","detail":"d"}. A null message or detail leaves that key out,
        // since put with null removes the mapping.
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
            json.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The result text of a failed login step, in the same form as {@link #formatResult}.
     */
    public static String buildErrorMessage(int code, String message, String detail) {
        return formatResult(code, message, detail);
    }

    /**
     * The message of a carrier reply ("msg", else "resultMsg", else "desc"); a reply that is not
     * JSON is returned as it is.
     */
    public static String extractMessage(String reply) {
        if (isEmpty(reply)) {
            // A null or empty reply comes back unchanged, so the caller may get null.
            return reply;
        }
        try {
            JSONObject json = new JSONObject(reply);
            // A JSON reply with none of the three fields gives "", because optString returns ""
            // for absent keys.
            return getErrorMsg(json);
        } catch (JSONException e) {
            return reply;
        }
    }

    /**
     * The message of a carrier reply object: "msg", else "resultMsg", else "desc".
     */
    public static String getErrorMsg(JSONObject json) {
        if (json == null) {
            return "";
        }
        String msg = json.optString("msg");
        if (isEmpty(msg)) {
            // Each fallback runs only when the previous name was absent or empty, so
            // {"msg":"","desc":"d"} gives "d".
            msg = json.optString("resultMsg");
        }
        if (isEmpty(msg)) {
            msg = json.optString("desc");
        }
        return msg;
    }

    /**
     * The code of a carrier reply object: "resultCode", else "result", else "code".
     */
    public static String getErrorCode(JSONObject json) {
        if (json == null) {
            return "";
        }
        String code = json.optString("resultCode");
        if (isEmpty(code)) {
            // optString also turns a numeric code into text, so {"code":0} gives "0".
            code = json.optString("result");
        }
        if (isEmpty(code)) {
            code = json.optString("code");
        }
        return code;
    }

    /**
     * The 32 lowercase hex characters of the MD5 of the session key: the first 16 serve as AES
     * key, the other 16 as IV.
     */
    public static String buildKey(String sessionKey) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // A null sessionKey throws NullPointerException here, which the catch below wraps in a
            // RuntimeException.
            byte[] digest = md5.digest(sessionKey.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF makes each byte unsigned, so -1 prints as "ff" and 10 as "0a";
                // the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * AES/CBC/PKCS5Padding of data with the given key and IV (their UTF-8 bytes).
     */
    public static byte[] aesEncrypt(byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws. Sixteen hex
        // characters give 16 bytes, which is an AES-128 key.
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // Padding grows the output to the next multiple of 16 bytes: 20 input bytes give 32, and
        // exactly 16 also give 32.
        return cipher.doFinal(data);
    }

    /**
     * The text as Base64 of its UTF-8 bytes, without line breaks, for the log upload.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
