/*
 * Adds delta to base, appends that sum and then the suffix to sb, and returns the sum.
 */
package app.adapter;

public final class RankTextUtil {

    public static int appendSum(int base, int delta, StringBuilder sb, String suffix) {
        int value = base + delta;
        sb.append(value);
        sb.append(suffix);
        return value;
    }
}
