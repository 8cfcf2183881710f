package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.dorvovik.douyin_android.view.LivingView2;

import com.android.id.impl.IdProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import app.util2.PrefsStore;

/** The parts of the first commit outside the screens: the start-up's OAID, the live bars view. */
@RunWith(RobolectricTestRunner.class)
public class RestTest extends AppTestBase {

    /**
     * The one-key login SDK's start-up (MainActivity.initServices -> OneKeyLoginManager.init ->
     * DeviceIdCollector) looks the device's OAID up through Umeng (oaid.OaidFetchTask) and keeps it.
     */
    @Test
    public void startUpKeepsTheDevicesOaid() {
        ShadowBuild.setBrand("Xiaomi");
        // Umeng picks its OAID provider once per process; an earlier start-up on another brand left none.
        ReflectionHelpers.setStaticField(com.umeng.analytics.pro.ab.class, "a", null);
        ReflectionHelpers.setStaticField(com.umeng.analytics.pro.ab.class, "b", false);
        Context app = RuntimeEnvironment.getApplication();

        LoginTest.startMainWithPermissions();

        waitUntil(() -> PrefsStore.getString(app, "deviceOaid", null) != null);
        assertEquals(IdProviderImpl.OAID, PrefsStore.getString(app, "deviceOaid", null));
    }

    /** LivingView2 draws its three bars inside its content height, each one taller than the last. */
    @Test
    public void liveBarsStandInsideTheViewAtTheirOwnHeights() {
        LivingView2 bars = new LivingView2(RuntimeEnvironment.getApplication(), null);
        bars.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bars.layout(0, 0, 60, 40);
        Canvas canvas = new Canvas();
        bars.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(3, drawn.getRectPaintHistoryCount());
        float lastTop = 40;
        for (int i = 0; i < 3; i++) {
            float top = drawn.getDrawnRect(i).top;
            assertTrue("bar " + i + " top " + top, top >= 0 && top < lastTop);
            lastTop = top;
        }
    }
}
