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
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import accessibility.NodeInfoWrapper;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import viewcompat.ContentDetails;
import viewcompat.ContentPayload;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private static final int UP = android.R.id.accessibilityActionScrollUp;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Runs the main looper for ms, one 15 ms frame at a time. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    private static boolean touch(AutoScroller a, ListView list, int action, float y) {
        a.onTouch(list, MotionEvent.obtain(0, 0, action, 50, y, 0));
        return a.scrolling;
    }

    @Test
    public void autoScrollerScrollsNearTheEdges() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(200, "row")));
        activity.setContentView(list);
        idle(10);
        // Frames now come only as idle() moves the clock, not at once for as long as the scroll runs.
        ShadowChoreographer.setPaused(true);
        AutoScroller a = new AutoScroller(list);
        a.enabled = true;
        float bottom = list.getHeight() - 2;
        assertFalse(touch(a, list, ACTION_DOWN, bottom / 2) || touch(a, list, ACTION_DOWN, 2));
        assertTrue(touch(a, list, ACTION_DOWN, bottom));
        assertFalse(touch(a, list, ACTION_UP, bottom));
        idle(200);
        touch(a, list, ACTION_DOWN, bottom);
        idle(1000);
        int down = list.getFirstVisiblePosition();
        assertTrue(down > 0);
        touch(a, list, ACTION_UP, bottom);
        idle(100);
        assertTrue(a.scrolling);
        idle(500);
        assertFalse(a.scrolling);
        touch(a, list, ACTION_DOWN, 2);
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() < down);
    }

    private static ContentPayload payload(int source, int flags, ClipData clip) {
        return new ContentPayload(new ContentDetails() {
            public int getSource() { return source; }
            public ClipData getClip() { return clip; }
            public int getFlags() { return flags; }
        });
    }

    @Test
    public void contentReceiverPastesEachItem() {
        SpannableString bold = new SpannableString("A");
        bold.setSpan(new StyleSpan(1), 0, 1, 0);
        ClipData clip = new ClipData("c", new String[] {"text/plain"}, new ClipData.Item(bold));
        clip.addItem(new ClipData.Item("B"));
        for (int flags = 0; flags < 2; flags++) {
            EditText text = new EditText(activity);
            text.setText("hello world");
            text.setSelection(6, 11);
            assertNull(new ContentReceiver().onReceive(text, payload(1, flags, clip)));
            assertEquals("hello A\nB", text.getText().toString());
            assertEquals(1 - flags, text.getText().getSpans(0, 9, StyleSpan.class).length);
        }
        ContentPayload ime = payload(2, 0, clip);
        assertSame(ime, new ContentReceiver().onReceive(new EditText(activity), ime));
    }

    private static AccessibilityNodeInfo node(ScrollAccessibilityDelegate d, View v, AccessibilityNodeInfo n) {
        d.onInitializeAccessibilityNodeInfo(v, new NodeInfoWrapper(n));
        return n;
    }

    private static int page(ScrollAccessibilityDelegate d, View v, int action) {
        return d.performAccessibilityAction(v, action, null) ? v.getScrollY() : -1;
    }

    @Test
    public void scrollDelegateReportsAndPages() {
        NestedScrollView v = new NestedScrollView(activity);
        v.addView(new View(activity), 100, 2500);
        v.measure(1000 | View.MeasureSpec.EXACTLY, 1000 | View.MeasureSpec.EXACTLY);
        v.layout(0, 0, 1000, 1000);
        ScrollAccessibilityDelegate d = new ScrollAccessibilityDelegate(0);
        AccessibilityEvent ev = new AccessibilityEvent();
        d.onInitializeAccessibilityEvent(v, ev);
        assertEquals(List.of("android.widget.ScrollView", true, 1500), List.of(ev.getClassName(), ev.isScrollable(), ev.getMaxScrollY()));
        List<?> top = node(d, v, new AccessibilityNodeInfo()).getActionList().stream().map(a -> a.getId()).toList();
        assertTrue(top.contains(ACTION_SCROLL_FORWARD) && !top.contains(ACTION_SCROLL_BACKWARD) && !top.contains(UP));
        assertEquals(List.of(1000, 1500, -1), List.of(page(d, v, ACTION_SCROLL_FORWARD), page(d, v, ACTION_SCROLL_FORWARD), page(d, v, ACTION_SCROLL_FORWARD)));
        List<?> end = node(d, v, new AccessibilityNodeInfo()).getActionList().stream().map(a -> a.getId()).toList();
        assertTrue(end.contains(UP) && !end.contains(ACTION_SCROLL_FORWARD));
        assertEquals(List.of(500, 0, -1), List.of(page(d, v, UP), page(d, v, ACTION_SCROLL_BACKWARD), page(d, v, UP)));

        AccessibilityNodeInfo n = new AccessibilityNodeInfo();
        n.setCollectionInfo(new AccessibilityNodeInfo.CollectionInfo(2, 1, false));
        n.setScrollable(true);
        assertNull(node(new ScrollAccessibilityDelegate(1), v, n).getCollectionInfo());
        assertFalse(node(new ScrollAccessibilityDelegate(2), v, n).isScrollable());
    }
}
