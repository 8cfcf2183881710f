/*
 * Drives the ranking tabs through Robolectric as a user would: openTab builds MainActivity and
 * taps a bottom tab, and the other helpers then tap sub-tabs, type searches, open DropDownMenu
 * popups and tap list rows on that screen. After each tap the main looper is run, either by a
 * direct idle or by runUntil, so that posted work lands before the test reads views. The menu
 * helpers assume that the DropDownMenu tab bar holds tabs at even child indexes with dividers
 * between them. They also assume that contentContainer holds one popup per tab, in the same order.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.view.CustomSearchView;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.flyco.tablayout.SlidingTabLayout;

import org.robolectric.Robolectric;

/** The user's steps on the ranking tabs (Expert, Goods, Live), shared by their tests. */
final class RankTabs {
    private RankTabs() {
    }

    /** Starts the main screen as the app does and taps a bottom tab (the caller has logged in). */
    static MainActivity openTab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        // idle() runs only the tasks already due on the paused looper, so the fragment switch
        // posted by the click is applied before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a sub-tab title of the tab's SlidingTabLayout. */
    static void tapSubTab(SlidingTabLayout tabs, int index) {
        ((View) tabs.getTitleView(index).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a keyword into a search box and taps its search icon. */
    static void search(CustomSearchView box, String keyword) {
        box.etSearch.setText(keyword);
        // Nothing idles the looper here, so the caller must wait for the results, for example with
        // runUntil.
        box.ivSearch.performClick();
    }

    /** Opens menu tab `tab` of a DropDownMenu; returns its popup. */
    static View openMenu(DropDownMenu menu, int tab) {
        // a moment passes, as it does for a user (the app drops taps and toasts closer than 1 s apart)
        // (AppUtils.isFastClick reads the real clock)
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The sleep covers the wall clock, and idleFor moves Robolectric's looper clock by the
        // same 1100 ms, so delayed posts left by the previous tap run as well.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // Tab n sits at child 2n because dividers fill the odd slots, so tab 1 is child 2. The
        // popups in contentContainer have no dividers, so popup n is simply child n.
        menu.tabBar.getChildAt(tab * 2).performClick();
        return menu.contentContainer.getChildAt(tab);
    }

    /** Opens a menu and taps row `row` of the list `listId` in its popup. */
    static void choose(DropDownMenu menu, int tab, int listId, int row) {
        tapRow(openMenu(menu, tab).findViewById(listId), row);
    }

    /** The title shown on a DropDownMenu tab. */
    static String menuText(DropDownMenu menu, int tab) {
        // Uses the same 2n index as openMenu; the first child of the tab view is the TextView that
        // holds the title.
        return ((TextView) ((android.view.ViewGroup) menu.tabBar.getChildAt(tab * 2)).getChildAt(0)).getText().toString();
    }

    /** Lays a list out (as a frame would) and taps one row. */
    static void tapRow(RecyclerView list, int row) {
        // An exact 1080x1920 measure and layout make the RecyclerView bind its visible rows. A row
        // that falls below that height gets no holder and fails the assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " not shown", holder);
        holder.itemView.performClick();
    }

    /** Lets the main looper's clock run (animations, delayed posts) until the condition holds. */
    static void runUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is 10 s of wall time and each pass sleeps at least 10 ms, so there are at
        // most about 1000 passes, moving the looper clock by at most about 50 s in 50 ms steps.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so one that became true on the last
        // pass still passes; otherwise the test fails with "timed out".
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the app's last toast (AppUtils.showToastView puts it in its own view); null if none. */
    /** The activity the screen started last, or fails. */
    static Intent started(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // started activity, or null if there is none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }
}
