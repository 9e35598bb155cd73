package tasks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import app.view.AutoScroller;
import app.view.ScrollState;

/**
 * A Runnable chosen by mode. Mode 6 is one frame of an AutoScroller's scroll animation: it scrolls
 * the list by the ramped velocity and posts itself for the next frame until the scroll ends.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public DispatchRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 6) {
            scrollFrame((AutoScroller) target);
        }
    }

    private void scrollFrame(AutoScroller scroller) {
        if (!scroller.scrolling) {
            return;
        }
        ScrollState state = scroller.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        if (scroller.stopRequested) {
            // First frame of a scroll: the ramp-up starts now.
            scroller.stopRequested = false;
            state.startTime = now;
            state.deltaTime = now;
            state.stopTime = -1;
            state.stopValue = 0.5f;
        }
        if ((state.stopTime > 0 && now > state.stopTime + state.elapsed) || !scroller.canScroll()) {
            scroller.scrolling = false;
            return;
        }
        if (scroller.touchActive) {
            // The list stops handling the gesture itself once it auto-scrolls.
            scroller.touchActive = false;
            long time = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            scroller.view.onTouchEvent(cancel);
            cancel.recycle();
        }
        float value = state.getValueAt(now);
        float scale = 4 * value - 4 * value * value;
        scroller.listView.scrollListBy((int) ((now - state.deltaTime) * scale * state.deltaY));
        state.deltaTime = now;
        scroller.view.postOnAnimation(this);
    }
}
