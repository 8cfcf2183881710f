/*
 * Singleton that keeps three auth page configs: portrait, landscape and a fallback. applyConfigs
 * replaces all three together.
 */
package carrier.auth;

/**
 * The auth page configs in force; the auth page reads them when it opens.
 */
public class ThemeRegistry {
    public static volatile ThemeRegistry instance;
    public AuthPageConfig portraitConfig;
    public AuthPageConfig landscapeConfig;
    public AuthPageConfig defaultConfig;

    public static ThemeRegistry getInstance() {
        if (instance == null) {
            synchronized (ThemeRegistry.class) {
                if (instance == null) {
                    instance = new ThemeRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * All three slots are overwritten on every call, so passing null for one clears that slot.
     */
    public void applyConfigs(AuthPageConfig portrait, AuthPageConfig landscape, AuthPageConfig other) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
        this.defaultConfig = other;
    }
}
