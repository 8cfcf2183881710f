/*
 * One-shot result callback that takes a numeric code and the JSON result text.
 */
package callbacks;

/**
 * Receives one result (code and JSON text) and is then dropped by OneKeyLoginManager.
 */
public interface ErrorListener {
    void onError(int code, String result);
}
