// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk), which no package registry serves.
package com.cmic.sso.sdk;

public class AuthThemeConfig {
    public static class Builder {
        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
