package callbacks;

/**
 * Receives the result of fetching this device's number in advance (pre-fetch). Implemented by app.util.NoOpCallback.
 */
public interface TokenErrorListener {
}
