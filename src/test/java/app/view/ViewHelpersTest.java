package app.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import accessibility.NodeInfoWrapper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import viewcompat.ContentDetails;
import viewcompat.ContentPayload;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(AutoScroller a, ListView list, int action, float y) {
        a.onTouch(list, MotionEvent.obtain(0, 0, action, 50, y, 0));
    }

    @Test
    public void autoScrollerScrollsNearTheEdges() {
        ListView list = new ListView(activity);
        String[] rows = new String[200];
        Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        idle(10);
        AutoScroller a = new AutoScroller(list);
        a.enabled = true;
        float bottom = list.getHeight() - 2;
        touch(a, list, MotionEvent.ACTION_DOWN, list.getHeight() / 2f);
        touch(a, list, MotionEvent.ACTION_DOWN, 2);
        assertFalse(a.scrolling);
        touch(a, list, MotionEvent.ACTION_DOWN, bottom);
        assertTrue(a.scrolling);
        touch(a, list, MotionEvent.ACTION_UP, bottom);
        assertFalse(a.scrolling);
        idle(200);
        touch(a, list, MotionEvent.ACTION_DOWN, bottom);
        idle(AutoScroller.TAP_TIMEOUT - 1);
        assertEquals(0, list.getFirstVisiblePosition());
        idle(1000);
        int down = list.getFirstVisiblePosition();
        assertTrue(down > 0);
        touch(a, list, MotionEvent.ACTION_UP, bottom);
        idle(1000);
        assertFalse(a.scrolling);
        touch(a, list, MotionEvent.ACTION_DOWN, 2);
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
        bold.setSpan(new StyleSpan(1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    private static List<Integer> actions(ScrollAccessibilityDelegate d, View v) {
        NodeInfoWrapper info = new NodeInfoWrapper(new AccessibilityNodeInfo());
        d.onInitializeAccessibilityNodeInfo(v, info);
        List<Integer> ids = new ArrayList<>();
        for (AccessibilityNodeInfo.AccessibilityAction a : info.nodeInfo.getActionList()) {
            ids.add(a.getId());
        }
        return ids;
    }

    @Test
    public void scrollDelegateReportsAndPages() {
        NestedScrollView v = new NestedScrollView(activity);
        v.addView(new View(activity), 100, 2500);
        v.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        v.layout(0, 0, 100, 1000);
        ScrollAccessibilityDelegate d = new ScrollAccessibilityDelegate(0);
        AccessibilityEvent ev = new AccessibilityEvent();
        d.onInitializeAccessibilityEvent(v, ev);
        assertEquals("android.widget.ScrollView", ev.getClassName());
        assertTrue(ev.isScrollable());
        assertEquals(1500, ev.getMaxScrollY());
        int fw = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, bw = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;
        int up = android.R.id.accessibilityActionScrollUp, dn = android.R.id.accessibilityActionScrollDown;
        List<Integer> top = actions(d, v);
        assertTrue(top.contains(fw) && top.contains(dn) && !top.contains(bw) && !top.contains(up));
        assertTrue(d.performAccessibilityAction(v, fw, null));
        assertEquals(1000, v.getScrollY());
        assertTrue(actions(d, v).containsAll(List.of(fw, bw, up, dn)));
        assertTrue(d.performAccessibilityAction(v, dn, null));
        assertEquals(1500, v.getScrollY());
        assertFalse(d.performAccessibilityAction(v, fw, null));
        assertFalse(actions(d, v).contains(fw));
        assertTrue(d.performAccessibilityAction(v, up, null));
        assertTrue(d.performAccessibilityAction(v, bw, null));
        assertEquals(0, v.getScrollY());
        assertFalse(d.performAccessibilityAction(v, bw, null));

        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        node.setCollectionInfo(new AccessibilityNodeInfo.CollectionInfo(2, 1, false));
        node.setScrollable(true);
        new ScrollAccessibilityDelegate(1).onInitializeAccessibilityNodeInfo(v, new NodeInfoWrapper(node));
        assertNull(node.getCollectionInfo());
        assertTrue(node.isScrollable());
        new ScrollAccessibilityDelegate(2).onInitializeAccessibilityNodeInfo(v, new NodeInfoWrapper(node));
        assertFalse(node.isScrollable());
    }
}
