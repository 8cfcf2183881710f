/*
 * Returns a fixed OAID for any Context and null for the other three ids, so code reading ids
 * through this class sees exactly one known value.
 */
package com.android.id.impl;

import android.content.Context;

/**
 * Test stand-in for the system id provider of a Xiaomi phone, which the served Umeng package
 * looks up by this name to read the device's OAID.
 */
public class IdProviderImpl {
    public static final String OAID = "oaid-of-this-phone";

    public String getOAID(Context context) {
        return OAID;
    }

    public String getUDID(Context context) {
        return null;
    }

    public String getVAID(Context context) {
        return null;
    }

    public String getAAID(Context context) {
        return null;
    }
}
