/*
 * Contract interface with no members of its own; it only groups the session listener type.
 */
package carrier.auth;

public interface SessionContract {
    /**
     * Implemented by app.login.sdk.SessionInfoHolder.
     */
    interface SessionListener {
    }
}
