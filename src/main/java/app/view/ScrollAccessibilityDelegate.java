/*
 * Adjusts accessibility reporting for scrolling views, and type picks the behaviour. Type 0
 * presents a NestedScrollView as a ScrollView, exposing its scroll position and range, and offers
 * only the scroll actions that can move it. It also handles page-sized scroll actions itself. Type
 * 1 and any value above 2 remove collection info from the node, while type 2 marks the node not
 * scrollable. For every type other than 0, actions go to the base class.
 */
package app.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import accessibility.AccessibilityEventHelper;
import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import viewcompat.AccessibilityDelegateBase;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateBase {
   public final int type;
	 
	 public ScrollAccessibilityDelegate(int type) {
		 this.type = type;
	 }
	 
    @Override
  public void onInitializeAccessibilityEvent(View view, AccessibilityEvent ev) {
	   super.onInitializeAccessibilityEvent(view, ev);
	   switch (type) {
		   case 0:
        NestedScrollView host = (NestedScrollView) view;
        ev.setClassName(ScrollView.class.getName());
        ev.setScrollable(host.getScrollRange() > 0);
        ev.setScrollX(host.getScrollX());
        ev.setScrollY(host.getScrollY());
        AccessibilityEventHelper.setMaxScrollX(ev, host.getScrollX());
        AccessibilityEventHelper.setMaxScrollY(ev, host.getScrollRange());
			 break;
		 }
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    switch (type) {
			case 0:
	  // The original delegate fills the node first, so the class name and actions set below
	  // override or extend its values.
	  this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        NestedScrollView nsvHost = (NestedScrollView) host;
        info.nodeInfo.setClassName(ScrollView.class.getName());
        if (nsvHost.isEnabled()) {
            int scrollRange = nsvHost.getScrollRange();
            if (scrollRange > 0) {
                info.nodeInfo.setScrollable(true);
                // Backward actions are offered only when scrolled away from the top, and forward
                // ones only below scrollRange, so at either end one direction is left out.
                if (nsvHost.getScrollY() > 0) {
                    info.addAction(NodeAction.SCROLL_BACKWARD);
                    info.addAction(NodeAction.SCROLL_UP);
                }
                if (nsvHost.getScrollY() < scrollRange) {
                    info.addAction(NodeAction.SCROLL_FORWARD);
                    info.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
			break;
			case 1:
			this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCollectionInfo(null);
			break;
			case 2:
			this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
			info.nodeInfo.setScrollable(false);
			break;
			default:
			this.originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCollectionInfo(null);
			break;
		}
  }

  @Override
  public boolean performAccessibilityAction(View host, final int action, Bundle args) {
    switch (type) {
			case 0:
	    // The base class gets the first chance, and a true result from it ends handling here.
	    if (super.performAccessibilityAction( host, action, args)) {
            return true;
        }
        NestedScrollView nsvHost = (NestedScrollView) host;
        if (!nsvHost.isEnabled()) {
            return false;
        }
        // A page is the visible height minus top and bottom padding. The visible height is taken
        // from the global visible rect when the view has no transform.
        int targetScrollY = nsvHost.getHeight();
        Rect bounds = new Rect();
        if (nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(bounds)) {
            targetScrollY = bounds.height();
        }
        int deltaScrollY;
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
            case android.R.id.accessibilityActionScrollUp:
                // Example: scrollY 300, visible height 200 and padding 10 on each side give a 180
                // pixel page, a target of 120 and a scroll of -180. At scrollY 0 the target equals
                // the position, so false is returned.
                deltaScrollY = Math.max(nsvHost.getScrollY() - (targetScrollY - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop()), 0);
                if (deltaScrollY == nsvHost.getScrollY()) {
                    return false;
                }
                nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), deltaScrollY - nsvHost.getScrollY(), true);
                return true;
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case android.R.id.accessibilityActionScrollDown:
                // The target is capped at scrollRange, so with range 400 and scrollY 300 a 180
                // pixel page scrolls only 100.
                deltaScrollY = Math.min(nsvHost.getScrollY() + ((targetScrollY - nsvHost.getPaddingBottom()) - nsvHost.getPaddingTop()), nsvHost.getScrollRange());
                if (deltaScrollY == nsvHost.getScrollY()) {
                    return false;
                }
                nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), deltaScrollY - nsvHost.getScrollY(), true);
                return true;
            default:
                return false;
        }
			default:
			return super.performAccessibilityAction( host, action, args);
		}
  }
}
