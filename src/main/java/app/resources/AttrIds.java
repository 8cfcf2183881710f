/*
 * Holds four fixed arrays of integer attribute ids for other code to read by position, with no
 * behaviour of its own.
 */
package app.resources;

/** Attribute resource id arrays, as used for styleable lookups. */
public final class AttrIds {
    /**
     * Ten consecutive ascending ids.
     */
    public static final int[] attrIdsFirst = {2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859,
            2130968860, 2130968861, 2130968862, 2130968863};

    public static final int[] attrIdsSecond = {2130969291, 2130969292, 2130969293, 2130969294};

    /**
     * Sixteen ids in ascending order.
     */
    public static final int[] attrIdsThird = {2130968641, 2130968647, 2130968648, 2130969016, 2130969017, 2130969018,
            2130969020, 2130969021, 2130969024, 2130969029, 2130969307, 2130969495, 2130969520, 2130969521,
            2130969523, 2130969528};

    public static final int[] attrIdsFourth = {2130968622, 2130968987};
}
