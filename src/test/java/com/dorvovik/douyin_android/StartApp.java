/*
 * Runs the app interactively rather than as a test. main starts BackendServer on a free port,
 * points api.base.url at it and runs the nested Screen test through JUnitCore. Screen launches
 * LauncherActivity and then alternates follow, which idles the looper and builds each activity the
 * app starts, with taps on the ids from start.taps, looked up first in a showing dialog and then
 * across ViewPager pages. At the end it prints the visible texts and renders the screen, and any
 * dialog over it, to PNG files under target.
 */
package com.dorvovik.douyin_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvovik.douyin_android.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/**
 * The app's start in its host here: starts the backend stand-in, launches LauncherActivity in
 * Robolectric as the manifest does, lets the main looper run, follows each activity the app
 * starts, taps the views named in the start.taps setting (ids, comma separated) as a user would,
 * then prints the screen shown with its visible texts and saves it as target/screen.png.
 * Run it with: mvn -q test-compile exec:exec@start [-Dstart.taps=btn_confirm,btn_enter]
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        // Port 0 lets the server pick a free port, and the property is set before JUnitCore runs
        // Screen, so it holds for the whole run.
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        // JUnitCore runs Screen under its own RobolectricTestRunner; failure traces are printed
        // and the exit code is 0 only when the run succeeded.
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics let root.draw paint real pixels into the Bitmap that save writes out.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            Activity activity = follow(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            String taps = System.getProperty("start.taps", "");
            // An empty property gives no taps, where split would give a single empty name.
            for (String name : taps.isEmpty() ? new String[0] : taps.split(",")) {
                // getIdentifier returns 0 for an unknown name, so the lookups below find nothing
                // and the assert names the view and the current activity.
                int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog is searched first because it sits above the activity and holds
                // its own views.
                View target = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
                if (target == null) {
                    target = findOnPages(activity.getWindow().getDecorView(), id);
                }
                if (target == null) {
                    throw new AssertionError("no view " + name + " on " + activity.getClass().getSimpleName());
                }
                System.out.println("Tap: " + name);
                target.performClick();
                // A tap may start another activity, so the chain is followed again before the next
                // name is looked up.
                activity = follow(activity);
            }
            settle();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root, "  ");
            save(root, new File("target/screen.png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog over it:");
                View dialogRoot = dialog.getWindow().getDecorView();
                printTexts(dialogRoot, "  ");
                save(dialogRoot, new File("target/screen-dialog.png"));
            }
        }

        /** Lets the main looper run, then opens each activity the app starts, as the system does. */
        private static Activity follow(Activity activity) throws Exception {
            // At most 5 hops. Each hop gives 4 s of looper time plus settle, which lets a
            // launcher's delayed start fire before the started intent is read.
            for (int step = 0; step < 5; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                if (next.getComponent() == null) {
                    System.out.println("The app asked the system for: " + next);
                    // An intent with no component names no activity class to build, so it is only
                    // printed and the loop goes on to the next step.
                    continue;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The activity is built with the started intent, so the new screen receives its
                // extras.
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            return activity;
        }

        /** Finds the view, swiping through the pages of a ViewPager as a user would. */
        private static View findOnPages(View root, int id) throws InterruptedException {
            View found = root.findViewById(id);
            // findViewById already searches the attached tree, so a walk is needed only on a miss;
            // a leaf view that misses ends that branch.
            if (found != null || !(root instanceof ViewGroup)) {
                return found;
            }
            if (root instanceof ViewPager && ((ViewPager) root).getAdapter() != null) {
                ViewPager pager = (ViewPager) root;
                // A ViewPager attaches only the pages near its current item, so each page is
                // selected and settled until the id shows up. The pager is left on that page.
                for (int page = 0; page < pager.getAdapter().getCount() && found == null; page++) {
                    pager.setCurrentItem(page);
                    settle();
                    found = pager.findViewById(id);
                }
                return found;
            }
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount() && found == null; i++) {
                found = findOnPages(group.getChildAt(i), id);
            }
            return found;
        }

        private static void settle() throws InterruptedException {
            // Twenty rounds of idle with 50 ms real sleeps, about 1 s in all, let results from
            // background threads reach the main looper and run.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }

        private static void printTexts(View view, String indent) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }

        private static void save(View root, File file) throws Exception {
            int width = 1080;
            int height = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, width, Math.max(1, root.getMeasuredHeight()));
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        }
    }
}
