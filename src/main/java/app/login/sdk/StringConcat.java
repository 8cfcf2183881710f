/*
 * Joins a long and a string by concatenation, for example 3000 and "" give "3000".
 */
package app.login.sdk;

public final class StringConcat {
    public static String joinLongAndString(long number, String suffix) {
        return number + suffix;
    }
}
