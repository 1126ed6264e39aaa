// Stand-in for the material library's swipe-dismiss behaviour: its thresholds and swipe direction.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float e;
    public float f;
    public int c;

    /** The fraction clamped to 0 to 1. */
    public static float s(float fraction) {
        return Math.min(Math.max(0f, fraction), 1f);
    }
}
