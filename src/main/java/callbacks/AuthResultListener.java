package callbacks;

/**
 * Receives the result of the one-key login SDK's initialisation (code 1022 = ready). Implemented by app.util.ContextBoundCallback.
 */
public interface AuthResultListener {
}
