/*
 * Appends the exception's toString to a prefix the caller supplies, then wraps the text with the
 * error code and class name through StringUtils.
 */
package app.login.sdk;

import app.util2.StringUtils;

public final class ErrorMessages {
    public static String formatError(Exception cause, StringBuilder stringBuilder, int errorCode, String className) {
        String exceptionDetail = cause.toString();
        stringBuilder.append(exceptionDetail);
        return StringUtils.buildErrorMessage(errorCode, className, stringBuilder.toString());
    }
}
