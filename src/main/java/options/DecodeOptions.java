/*
 * Holds one final int set at construction, so its kind never changes once shared.
 */
package options;

/**
 * Decode settings shared by every app.image.decode.DecodeContext; only the kind given at
 * construction is known.
 */
public class DecodeOptions {
    public final int kind;

    public DecodeOptions(int kind) {
        this.kind = kind;
    }
}
