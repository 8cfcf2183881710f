/*
 * Receives one of three outcomes from ApiClient: a 200 body, another status with its message, or
 * an I/O failure.
 */
package net.ellazo;

import java.io.IOException;

public interface ApiCallback {

    void onSuccess(String body);
    void onError(int code, String msg);
    void onFailure(IOException e);

}
