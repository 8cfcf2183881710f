/*
 * Checks that the one-key login start-up, reached through MainActivity under permissions, stores
 * the device OAID under the "deviceOaid" preference.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.id.impl.IdProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import app.util2.PrefsStore;

/** The parts of the first commit that a job reaches outside the screens. */
@RunWith(RobolectricTestRunner.class)
public class RestTest extends AppTestBase {

    /**
     * The one-key login SDK's start-up (MainActivity.initServices -> OneKeyLoginManager.init ->
     * DeviceIdCollector) looks the device's OAID up through Umeng (oaid.OaidFetchTask) and keeps it.
     */
    @Test
    public void startUpKeepsTheDevicesOaid() {
        // The brand is set before any start-up work runs, because the static fields reset on the
        // next two lines are read afresh at start-up.
        ShadowBuild.setBrand("Xiaomi");
        // Umeng picks its OAID provider once per process; an earlier start-up on another brand left none.
        ReflectionHelpers.setStaticField(com.umeng.analytics.pro.ab.class, "a", null);
        ReflectionHelpers.setStaticField(com.umeng.analytics.pro.ab.class, "b", false);
        Context app = RuntimeEnvironment.getApplication();

        LoginTest.startMainWithPermissions();

        // The lookup is still running when startMainWithPermissions returns, so the test polls
        // until the preference appears and then compares it with IdProviderImpl.OAID.
        waitUntil(() -> PrefsStore.getString(app, "deviceOaid", null) != null);
        assertEquals(IdProviderImpl.OAID, PrefsStore.getString(app, "deviceOaid", null));
    }
}
