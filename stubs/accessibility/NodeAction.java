// Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public class NodeAction {
    public static final NodeAction SCROLL_BACKWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_BACKWARD);
    public static final NodeAction SCROLL_FORWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_FORWARD);
    /**
     * These two platform fields exist only from API 23; AndroidX wraps null below that.
     */
    public static final NodeAction SCROLL_UP = new NodeAction(AccessibilityAction.ACTION_SCROLL_UP);
    public static final NodeAction SCROLL_DOWN = new NodeAction(AccessibilityAction.ACTION_SCROLL_DOWN);

    public final AccessibilityAction action;

    public NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
