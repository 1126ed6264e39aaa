// Stand-in for the material library's swipe-dismiss behaviour: its thresholds and swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    /** The fraction clamped to 0 to 1. */
    public static float clamp(float fraction) {
        return Math.min(Math.max(0f, fraction), 1f);
    }
}
