package callbacks;

/**
 * Receives the one-key login result: code 1000 with the carrier token, 1011 when the user leaves the auth page. Implemented by app.util.LoginContextHolder.
 */
public interface TokenResultListener {
}
