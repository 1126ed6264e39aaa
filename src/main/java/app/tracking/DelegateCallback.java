package app.tracking;

/**
 * Told by the window delegate when its action mode has finished.
 */
public interface DelegateCallback {
    void onActionModeFinished();
}
