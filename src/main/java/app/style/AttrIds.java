/*
 * Holds a fixed table of integer attribute identifiers in one public static array for other code
 * to read.
 */
package app.style;

public final class AttrIds {
    public static final int[] attrIds = new int[] {
            16843071,
            16843072,
            2130968703,
            2130968704,
            2130968705,
            2130968707,
            2130968708,
            2130968709,
            2130968808,
            2130968809,
            2130968811,
            2130968812,
            2130968814
    };
}
