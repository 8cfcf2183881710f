/*
 * Joins an int and a string by concatenation, for example 5 and "s" give "5s".
 */
package app.login.sdk;

public final class IntStringConcat {
    public static String joinIntAndString(int number, String suffix) {
        return number + suffix;
    }
}
