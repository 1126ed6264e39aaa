// Stand-in for the support library's view animation listener.
package anim;

public abstract class AnimationCallbacks {
    public abstract void onStart();

    public abstract void onEnd();
}
