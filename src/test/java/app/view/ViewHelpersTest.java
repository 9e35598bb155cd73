/*
 * Robolectric tests for view helpers: AutoScroller edge scrolling on a ListView, ContentReceiver
 * pasting clip items, and ScrollAccessibilityDelegate reporting scroll state and paging. Animation
 * frames run only as idle() advances the paused clock. This makes the scroll distances depend on
 * simulated time alone.
 */
package app.view;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.*;
import android.view.accessibility.*;
import android.widget.*;

import androidx.core.widget.NestedScrollView;

import accessibility.NodeInfoWrapper;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import viewcompat.ContentPayload;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    /**
     * These are the framework ids of the up and down scroll actions, checked next to the legacy
     * backward and forward constants.
     */
    private static final int UP = android.R.id.accessibilityActionScrollUp;
    private static final int DOWN = android.R.id.accessibilityActionScrollDown;
    /**
     * Each test gets its own resumed activity to host views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long ms) {
        // The clock advances in 15 ms steps so posted frames run repeatedly. For example,
        // idle(200) runs 14 steps, which is 210 ms.
        for (long t = 0; t < ms; t += 15) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
    }

    private static boolean touch(AutoScroller a, ListView list, int action, float y) {
        // The event is placed at x 50 with the given y, to land near an edge or the middle.
        a.onTouch(list, MotionEvent.obtain(0, 0, action, 50, y, 0));
        // The helper returns the scroller's flag right after the event is handled.
        return a.scrolling;
    }

    @Test
    public void autoScrollerScrollsNearTheEdges() {
        ListView list = new ListView(activity);
        // 200 rows make the list long enough to scroll both down and back up.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, java.util.Collections.nCopies(200, "row")));
        activity.setContentView(list);
        // Idling first lets layout run, so getHeight is valid below.
        idle(10);
        ShadowChoreographer.setPaused(true); // frames only as idle() moves the clock
        AutoScroller a = new AutoScroller(list);
        a.enabled = true;
        // This y sits 2 px above the bottom edge, inside the scroll zone.
        float bottom = list.getHeight() - 2;
        // Neither the middle nor the top edge, with the list still at its first row, may start a
        // scroll.
        assertFalse(touch(a, list, ACTION_DOWN, bottom / 2) || touch(a, list, ACTION_DOWN, 2));
        assertTrue(touch(a, list, ACTION_DOWN, bottom));
        // Releasing before any frame has run ends the scroll at once.
        assertFalse(touch(a, list, ACTION_UP, bottom));
        idle(200);
        touch(a, list, ACTION_DOWN, bottom);
        // One second of frames while pressed at the bottom must move the list past row 0.
        idle(1000);
        int down = list.getFirstVisiblePosition();
        assertTrue(down > 0);
        // Releasing after scrolling starts the ramp-down, so the flag stays true until it ends.
        assertTrue(touch(a, list, ACTION_UP, bottom));
        // Within 500 ms the ramp-down has finished and scrolling stops.
        idle(500);
        assertFalse(a.scrolling);
        touch(a, list, ACTION_DOWN, 2);
        idle(1000);
        // Pressing the top edge then scrolls back above the position reached going down.
        assertTrue(list.getFirstVisiblePosition() < down);
    }

    @Test
    public void contentReceiverPastesEachItem() {
        SpannableString bold = new SpannableString("A");
        // Only the "A" item carries a StyleSpan, so the span count shows whether styling survives.
        bold.setSpan(new StyleSpan(1), 0, 1, 0);
        ClipData clip = new ClipData("c", new String[0], new ClipData.Item(bold));
        clip.addItem(new ClipData.Item("B"));
        // flags 0 keeps styling, and flags 1 pastes plain text.
        for (int flags = 0; flags < 2; flags++) {
            EditText text = new EditText(activity);
            text.setText("hello world");
            // The selection covers "world", which the pasted items replace.
            text.setSelection(6, 11);
            // A source 1 payload is consumed, with null left over, and the items are joined by a
            // newline.
            assertNull(new ContentReceiver().onReceive(text, new ContentPayload(clip, 1, flags)));
            assertEquals("hello A\nB", text.getText().toString());
            // One StyleSpan remains with flags 0, and none with flags 1.
            assertEquals(1 - flags, text.getText().getSpans(0, 9, StyleSpan.class).length);
        }
        ContentPayload ime = new ContentPayload(clip, 2, 0);
        // A source 2 payload is returned unhandled as the same object, even with a null view.
        assertSame(ime, new ContentReceiver().onReceive(null, ime));
    }

    private static List<Boolean> offers(ScrollAccessibilityDelegate d, View v) {
        NodeInfoWrapper info = new NodeInfoWrapper(new AccessibilityNodeInfo());
        d.onInitializeAccessibilityNodeInfo(v, info);
        List<Integer> ids = info.nodeInfo.getActionList().stream().map(a -> a.getId()).toList();
        // The result reports which of backward, up, forward and down the node offers, in that
        // order.
        return Stream.of(ACTION_SCROLL_BACKWARD, UP, ACTION_SCROLL_FORWARD, DOWN).map(ids::contains).toList();
    }

    private static int page(ScrollAccessibilityDelegate d, View v, int action) {
        // The helper returns the new scrollY, or -1 when the delegate refuses the action.
        return d.performAccessibilityAction(v, action, null) ? v.getScrollY() : -1;
    }

    @Test
    public void scrollDelegateReportsAndPages() {
        NestedScrollView v = new NestedScrollView(activity);
        v.addView(new View(activity), 100, 2500);
        // A 1000 px viewport over a 2500 px child gives a maximum scroll of 1500.
        v.measure(1000 | View.MeasureSpec.EXACTLY, 1000 | View.MeasureSpec.EXACTLY);
        v.layout(0, 0, 1000, 1000);
        ScrollAccessibilityDelegate d = new ScrollAccessibilityDelegate(0);
        AccessibilityEvent ev = new AccessibilityEvent();
        d.onInitializeAccessibilityEvent(v, ev);
        assertEquals(List.of("android.widget.ScrollView", true, 1500), List.of(ev.getClassName(), ev.isScrollable(), ev.getMaxScrollY()));
        // At the top, only forward and down are offered.
        assertEquals(List.of(false, false, true, true), offers(d, v));
        // Forward pages by one viewport to 1000, and down clamps at 1500. Down at the end is
        // refused.
        assertEquals(List.of(1000, 1500, -1), List.of(page(d, v, ACTION_SCROLL_FORWARD), page(d, v, DOWN), page(d, v, DOWN)));
        // At the end, only backward and up are offered.
        assertEquals(List.of(true, true, false, false), offers(d, v));
        // Up moves to 500 and backward to 0. Up at the top is refused.
        assertEquals(List.of(500, 0, -1), List.of(page(d, v, UP), page(d, v, ACTION_SCROLL_BACKWARD), page(d, v, UP)));

        AccessibilityNodeInfo n = new AccessibilityNodeInfo();
        n.setCollectionInfo(new AccessibilityNodeInfo.CollectionInfo(2, 1, false));
        n.setScrollable(true);
        new ScrollAccessibilityDelegate(1).onInitializeAccessibilityNodeInfo(v, new NodeInfoWrapper(n));
        // Mode 1 removes the collection info the node already had.
        assertNull(n.getCollectionInfo());
        new ScrollAccessibilityDelegate(2).onInitializeAccessibilityNodeInfo(v, new NodeInfoWrapper(n));
        // Mode 2 marks the node not scrollable.
        assertFalse(n.isScrollable());
    }
}
