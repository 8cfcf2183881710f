/*
 * Follows the start chain on a clean install. LauncherActivity starts nothing at once and opens
 * GuideActivity after its delay. Confirming the privacy dialog there stores is_first_init as 1, so
 * a second launch in the same test goes to MainActivity instead.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dorvovik.douyin_android.activity.GuideActivity;
import com.dorvovik.douyin_android.activity.LauncherActivity;
import com.dorvovik.douyin_android.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private static Intent launchAndWait() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // peek does not remove anything, so this only checks that the launcher's next screen waits
        // for the delay.
        assertEquals(null, shadowOf(launcher).peekNextStartedActivity());
        // 3 s of looper time is enough for the launcher's delayed start to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheGuideAndConfirmingPrivacyIsRemembered() {
        assertEquals(GuideActivity.class.getName(), launchAndWait().getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The flag defaults to 0 when absent, so reading 1 shows that the confirm tap stored it.
        assertEquals(Integer.valueOf(1), PrefsUtils.getValue(guide, "is_first_init", 0));
        assertEquals(MainActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }
}
