/*
 * Every setting is a static field, so all code in the process shares one copy without any
 * instance. The plain ints, strings and boolean have no synchronisation. The flags that several
 * threads touch are final atomics, so each can be read and changed atomically.
 */
package config;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import callbacks.SdkEventListener;

/**
 * Static state of the one-key login SDK, shared by app.login.sdk and carrier.auth.
 */
public class SdkConfig {
    /** Log levels read before logging; the SDK keeps them at 0. */
    public static int logLevel;
    /**
     * As static ints these start at 0, and nothing in this class changes them.
     */
    public static int debugLevel;
    public static int sdkFlag;
    public static int sdkVersion;
    /** Retries left for the carrier request; MainActivity resets it. */
    public static int retryCount;
    /** Relative folder under Downloads where DeviceIdCollector keeps its device-id folder. */
    public static String storageDirectory = "/";
    /** Prefix of that folder's name; "m_-1" in the preferences records a failed lookup. */
    public static String macPrefix = "m_";
    public static boolean macEnabled;
    /** Cleared by OneKeyLoginManager.notifyError when a result reaches the error listener. */
    public static final AtomicBoolean authBusy = new AtomicBoolean(false);
    /** Set while a getPhoneInfo request runs; cleared when its result is delivered. */
    public static final AtomicBoolean authStarted = new AtomicBoolean(false);
    /** Set when the auth page was asked for while a pre-fetch was running. */
    public static final AtomicBoolean retryFlag = new AtomicBoolean(false);
    /**
     * Each starts false; because the fields are final, the atomic objects are never replaced and
     * only their values change.
     */
    public static final AtomicBoolean authEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean authRunning = new AtomicBoolean(false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** 0 = ask the carrier through CarrierAuthManager, 1 = waiting, 2 = through AuthConfigHolder. */
    public static final AtomicInteger authMode = new AtomicInteger(0);
    /** 0 = check through CarrierAuthManager, 1 = enable only, 2 = straight to the carrier. */
    public static final AtomicInteger authState = new AtomicInteger(0);
    /**
     * Starts null and holds one listener at a time, so assigning a new one replaces the previous
     * one for every caller.
     */
    public static SdkEventListener sdkListener;
}
