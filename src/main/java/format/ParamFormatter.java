/*
 * Plain concatenation with no encoding or separator, so callers supply "=" and "&" themselves, and
 * a null part becomes the text "null".
 */
package format;

/**
 * Joins the parts of a query string in order, e.g. concat("mobile=", mobile).
 */
public class ParamFormatter {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
