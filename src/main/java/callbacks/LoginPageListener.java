package callbacks;

/**
 * Receives the result of opening the auth page: code 1000 when it opened, any other code sends the user to LoginActivity. Implemented by app.util.ContextBoundListener.
 */
public interface LoginPageListener {
}
