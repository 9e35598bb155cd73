package app.view;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import tasks.DispatchRunnable;
import viewcompat.ViewPostHelper;

/**
 * A {@link View.OnTouchListener} that scrolls a {@link ListView} while the
 * pointer is held close to its top or bottom edge.
 */
public final class AutoScroller implements View.OnTouchListener {

  /**
   * Index used to indicate x-axis influence and scrolling.
   */
  private static final int HORIZONTAL = 0;

  /**
   * Index used to indicate y-axis influence and scrolling.
   */
  private static final int VERTICAL = 1;

  /**
   * The {@link ViewConfiguration#getTapTimeout() tap timeout}, used as the
   * delay before scrolling starts.
   */
  public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

  /**
   * Minimum scroll velocity per axis.
   */
  public final float[] minSpeeds;

  /**
   * Maximum scroll velocity per axis.
   */
  public final float[] maxSpeeds;

  /**
   * Maximum size of the edge area per axis, in pixels.
   */
  public final float[] maxEdges;

  /**
   * Factor applied to the size of {@link #view} to get the velocity per axis.
   */
  public final float[] speedScales;

  /**
   * Size of the edge area per axis, as a fraction of the touched view's size.
   */
  public final float[] edgeRatios;

  /**
   * The list whose visible children decide in canScroll whether scrolling is still possible.
   */
  public final ListView listView;

  /**
   * How positions are weighted in {@link #computeEdgeWeight(float, float)}.
   */
  public final int edgeType;

  /**
   * Shapes the edge weight into a velocity ratio.
   */
  public final AccelerateInterpolator interpolator;

  /**
   * Whether scrolling stops at once when the pointer is released, instead of
   * ramping down.
   */
  public boolean stopRequested;

  /**
   * The runnable that performs the scrolling.
   */
  public DispatchRunnable scrollRunnable;

  /**
   * Flag used for controlling whether we're currently scrolling.
   */
  public boolean scrolling;

  /**
   * Whether scrolling has already started during the current gesture, so that
   * no start delay is applied again.
   */
  public boolean pendingStart;

  /**
   * Set when a touch gesture starts.
   */
  public boolean touchActive;

  /**
   * Flag used for controlling whether auto-scroller is enabled.
   */
  public boolean enabled;

  /**
   * Timing and velocity state of the scroll.
   */
  public final ScrollState scrollState;

  /**
   * The {@link View} whose size scales the velocity and to which the scroll
   * runnable is posted.
   */
  public final View view;

  /**
   * Delay before scrolling starts on a new gesture.
   */
  public final int startDelay;

  /**
   * The list is both the view whose size scales the speed and the list that is scrolled.
   */
  public AutoScroller(ListView listView) {
    ScrollState state = new ScrollState();
    // Long.MIN_VALUE marks that no scroll has started yet.
    state.startTime = Long.MIN_VALUE;
    state.stopTime = -1L;
    state.deltaTime = 0L;
    this.scrollState = state;
    this.interpolator = new AccelerateInterpolator();
    this.edgeRatios = new float[]{0.0f, 0.0f};
    this.maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.speedScales = new float[]{0.0f, 0.0f};
    this.minSpeeds = new float[]{0.0f, 0.0f};
    this.maxSpeeds = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

    this.view = listView;

    // Speeds are rounded to whole pixels and then divided by 1000. At density 2.0: max
    // (int)(3150.5) / 1000 = 3.15 and min (int)(630.5) / 1000 = 0.63.
    final float density = Resources.getSystem().getDisplayMetrics().density;

    // default minimum and maximum scroll speeds

    float maxSpeed = (int) ((density * 1575.0f) + 0.5f) / 1000.0f;
    this.maxSpeeds[HORIZONTAL] = maxSpeed;
    this.maxSpeeds[VERTICAL] = maxSpeed;

    float minSpeed = (int) ((density * 315.0f) + 0.5f) / 1000.0f;
    this.minSpeeds[HORIZONTAL] = minSpeed;
    this.minSpeeds[VERTICAL] = minSpeed;

    // Type 1: the weight falls linearly across the edge area. A pointer beyond the edge counts as
    // full weight, but only while already scrolling.
    this.edgeType = 1;
    this.maxEdges[HORIZONTAL] = Float.MAX_VALUE;
    this.maxEdges[VERTICAL] = Float.MAX_VALUE;
    // The edge area is 20% of the touched view's size, e.g. 200px on a 1000px tall list. The size
    // is uncapped because maxEdges is Float.MAX_VALUE.
    this.edgeRatios[HORIZONTAL] = 0.2f;
    this.edgeRatios[VERTICAL] = 0.2f;

    // The speed ratio is multiplied by 0.001 of the view's size, so a 1000px list scales it by
    // 1.0.
    this.speedScales[HORIZONTAL] = 0.001f;
    this.speedScales[VERTICAL] = 0.001f;
    // The first start in a gesture waits one tap timeout.
    this.startDelay = TAP_TIMEOUT;
    this.scrollState.rampUpDuration = 500;
    this.scrollState.duration = 500;
    this.listView = listView;
  }

  /**
   * Checks max before min. A NaN value fails both tests and is returned unchanged.
   */
  public static float clamp(final float value, final float min, final float max) {
    if (value > max) {
        return max;
    } else if (value < min) {
        return min;
    }
    return value;
  }

  /**
   * Computes how strongly a position lies in the edge area.
   *
   * @param pos the position, measured from the edge.
   * @param lowerThreshold the size of the edge area.
   *
   * @return the weight of the position; 0 when it is outside the edge area or
   * the edge area is empty.
   */
  public final float computeEdgeWeight(final float pos, final float lowerThreshold) {
    // A zero-sized edge area would divide by zero below.
    if (lowerThreshold == 0) {
      return 0.0f;
    }
    switch (this.edgeType) {
      case 0:
      case 1: {
        // With a threshold of 200 and pos 50 the weight is 1 - 50/200 = 0.75. A negative pos is
        // outside the view: type 0 gives 0 there.
        if (pos < lowerThreshold) {
          return pos >= 0
            ? 1 - pos / lowerThreshold
            : (this.scrolling && this.edgeType == 1
              ? 1 : 0);
        }
        return 0;
      }
      // Type 2 weights only positions beyond the edge, and without an upper bound. For example pos
      // -100 with threshold 200 gives 0.5.
      case 2: {
        if (pos < 0) {
          return pos / -lowerThreshold;
        }
        return 0;
      }
    }
    return 0;
  }

  /**
   * Computes the scroll velocity for a single axis from the pointer position.
   * The sign gives the direction.
   *
   * @param axis the axis index.
   * @param pos the pointer position on that axis.
   * @param pointerMax the size of the touched view on that axis.
   * @param size the size of {@link #view} on that axis.
   * @return the velocity, clamped to the axis' minimum and maximum speed, or
   * 0 when no scrolling is necessary.
   */
  public final float computeTargetVelocity(final int axis, final float pos,
                                      final float pointerMax, final float size) {
    // A ratio of 0.2 on an 800px view gives a 160px edge area, capped at maxEdges.
    float edgeThreshold = this.edgeRatios[axis] * pointerMax;
    edgeThreshold = clamp(edgeThreshold, 0, this.maxEdges[axis]);
    final float edgeWeight = computeEdgeWeight(pos, edgeThreshold);
    // Distance from the far edge. The result is the far weight minus the near weight, so the top
    // edge gives a negative (upward) value and the bottom a positive one.
    final float antiEdgeWeight = computeEdgeWeight(
        pointerMax - pos, edgeThreshold);
    final float weight = antiEdgeWeight - edgeWeight;

    float speed = 0;

    // The interpolator works on the magnitude only. With the default factor it squares it: 0.75
    // becomes 0.5625.
    if (weight < 0) {
      speed = -this.interpolator.getInterpolation(-weight);
      speed = clamp(speed, -1, 1);
    } else if (weight > 0) {
      speed = this.interpolator.getInterpolation(weight);
      speed = clamp(speed, -1, 1);
    }

    // Returning here keeps the minimum speed from applying outside the edge areas.
    if (speed == 0) {
      return 0;
    }

    final float scale = this.speedScales[axis];
    final float minSpeed = this.minSpeeds[axis];
    final float maxSpeed = this.maxSpeeds[axis];
    final float relative = scale * size;

    // The magnitude is clamped and the sign restored. For example 0.5625 × 1.0 is raised to the
    // 0.63 minimum.
    if (speed > 0) {
      speed = clamp(speed * relative, minSpeed, maxSpeed);
    } else {
      speed = -clamp(-speed * relative, minSpeed, maxSpeed);
    }
    return speed;
  }

  /**
   * Stops scrolling, either at once or by recording the moment from which
   * the scroll ramps down.
   */
  public final void updateAnimation() {
    // onTouch sets stopRequested whenever it starts a scroll, so on that path release ends
    // scrolling at once.
    if (this.stopRequested) {
      this.scrolling = false;
    } else {
      final ScrollState state = this.scrollState;
      final long now = AnimationUtils.currentAnimationTimeMillis();
      // A negative time since start counts as 0 elapsed, and anything past duration is capped at
      // duration. The stop value is then taken for the ramp-down.
      final int sinceStart = (int) (now - state.startTime);
      final int duration = state.duration;
      int elapsed = 0;
      if (sinceStart > duration) {
        elapsed = duration;
      } else if (sinceStart >= 0) {
        elapsed = sinceStart;
      }
      state.elapsed = elapsed;
      state.stopValue = state.getValueAt(now);
      state.stopTime = now;
    }
  }

  /**
   * Checks if the list can scroll in the current vertical direction.
   *
   * @return True if the list can scroll; false otherwise
   */
  public final boolean canScroll() {

    // With deltaY 0 this is 0/0 = NaN, and (int) NaN is 0, so there is no direction and the method
    // returns false. Otherwise the result is 1 or -1.
    final int direction = (int) (this.scrollState.deltaY / Math.abs(this.scrollState.deltaY));
    float absX = Math.abs(this.scrollState.deltaX);
    boolean upDown = false;
    if (direction != 0) {
      final ListView listView = this.listView;
      final int itemCount = listView.getCount();
      // An empty list can never scroll.
      if (itemCount != 0) {
        final int childCount = listView.getChildCount();
        final int firstPisition = listView.getFirstVisiblePosition();

        if (direction > 0) {
            // Down is possible while items lie past the last visible child, or while that child
            // reaches below the list's bottom.
            final int lastPosition = firstPisition + childCount;
            upDown = (lastPosition < itemCount)
              || (listView.getChildAt(childCount - 1).getBottom() > listView.getHeight());
        } else {
            // Up is possible while the first item is not shown, or while the first child starts
            // above the top.
            upDown = (firstPisition > 0)
              || (listView.getChildAt(0).getTop() < 0);
        }
      }
    }

    return upDown;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // Always returns false, so the touched view still handles every event itself.
    if (!this.enabled) {
      return false;
    }

    final View target = this.view;
    final int action = event.getActionMasked();
    switch (action) {
      // A new gesture resets pendingStart so the start delay applies again. The down position then
      // falls through to velocity computation.
      case MotionEvent.ACTION_DOWN: {
        this.touchActive = true;
        this.pendingStart = false;
      }
      // fall through
      case MotionEvent.ACTION_MOVE: {
        // The touched view's size sets the edge area, and the target's size sets the speed.
        final float posX = computeTargetVelocity(
          HORIZONTAL,
          event.getX(),
          v.getWidth(),
          target.getWidth());

        final float posY = computeTargetVelocity(
          VERTICAL,
          event.getY(),
          v.getHeight(),
          target.getHeight());

        this.scrollState.deltaX=posX;
        this.scrollState.deltaY=posY;

        // Only the vertical direction is checked before starting; horizontal velocity alone never
        // starts a scroll.
        if (!this.scrolling && canScroll()) {
          if (this.scrollRunnable == null) {
            // Created once and reused for later gestures.
            this.scrollRunnable = new DispatchRunnable(this, 6);
          }
          this.scrolling = true;
          this.stopRequested = true;
          // Delay only the first start within a gesture.
          if (!this.pendingStart && (this.startDelay > 0)) {
            ViewPostHelper.postOnAnimationDelayed(this.view, this.scrollRunnable,
              this.startDelay);
          } else {
            this.scrollRunnable.run();
          }
          // Later starts within the same gesture run immediately.
          this.pendingStart = true;
        }
        break;
      }

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP: {
        // Cancel is handled the same as a release.
        this.updateAnimation();
        break;
      }
    }

    return false;
  }

}
