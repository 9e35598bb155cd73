// Stand-in for AndroidX AccessibilityDelegateCompat: forwards to a plain platform delegate.
package viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import accessibility.NodeInfoWrapper;

public class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    /**
     * Unlike AndroidX, this skips custom-action and clickable-span handling and goes straight to
     * the platform.
     */
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return originalDelegate.performAccessibilityAction(host, action, args);
    }
}
