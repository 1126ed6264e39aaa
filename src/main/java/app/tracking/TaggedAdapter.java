/*
 * One adapter plays many roles, chosen by kind and by what target holds. Most methods cast target
 * to the type they need and ignore kind, so a caller must pair each instance with the matching
 * methods. Roles include toolbar and cascading-menu callbacks, a breadcrumb receiver that writes
 * analytics events as JSON through a crash controller's worker, service connection results, task
 * continuations, blocking uncaught-exception handling, builders for request or worker argument
 * maps, and session start and resume for a measurement component. Builder methods return this so
 * calls can be chained.
 */
package app.tracking;

import android.app.ActivityManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d1_2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import adapters.AdapterHost;
import adrequest.RequestParams;
import ads.BannerLoader;
import ads.LoadResult;
import analytics.AnalyticsEventReceiver;
import api.ConnectionCallback;
import appset.AppSetIdProvider;
import breadcrumbs.BreadcrumbSource;
import callbacks.EventCallback;
import checks.Checks;
import client.ConnectionEvents;
import client.FailureHandler;
import client.ServiceClient;
import common.ConnectionStatus;
import crashreport.BreadcrumbSink;
import crashreport.BreadcrumbWriter;
import crashreport.CrashController;
import crashreport.CrashCore;
import crashreport.TaskWaiter;
import crashreport.UncaughtExceptionJob;
import data.ArrayMap;
import errors.ApiFailure;
import events.EventHook;
import hooks.Hook;
import measurement.Flags;
import measurement.MeasurementPrefs;
import measurement.SessionComponent;
import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuTree;
import sdk.ListenerProxy;
import sdk.LogEventTask;
import sdk.MeasurementSdk;
import sdk.RegisterListenerTask;
import sdk.SessionReferrerFlags;
import sdk.SessionResetFlags;
import settings.SettingsSource;
import tasks.ForwardingContinuation;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskImpl;
import taskutil.TaskFactory;
import text.TextViewHelper;
import views.MenuItemHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose adapter; the kind selects which role it plays and what the target holds.
 */
public final class TaggedAdapter implements d1_2, MenuItemHoverListener, MenuCallback, BannerLoader, ConnectionEvents, FailureHandler, TaskContinuation, Hook, EventHook, BreadcrumbSource, AnalyticsEventReceiver {

    /**
     * Read by the constructor and by processTask; the other methods trust target's runtime type,
     * and a wrong pairing fails with ClassCastException.
     */
    public int kind;
    public Object target;
    public TaggedAdapter(int kind) {
        this.kind = kind;

        // The two switches together set target: kinds 6 and 7 get a HashMap, 8 gets RequestParams
        // with one test device, 18 stays null, and every other kind gets an empty ArrayDeque.
        switch (this.kind) {
            case 6:
            case 7:
            case 8:
            case 18:
                break;
            default:
                this.target = new ArrayDeque();
                break;
        }

        switch (this.kind) {
            case 6:
                this.target = new HashMap<String, Object>();
                return;
            case 7:
                this.target = new HashMap<String, Object>();
                break;
            case 8:
                // This test device entry is the one putAdMobExtras removes when the extras ask for
                // live ads on an emulator.
                this.target = new RequestParams();
                ((RequestParams) this.target).testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            default:
                return;
        }
    }

    /**
     * Returns true when a menu provider or the toolbar's item click listener handles the item.
     * Returns false when the action menu view has no item click listener.
     */
    @Override
    public final boolean onMenuItemSelected(MenuTree menu, MenuItem item) {
        boolean selected = false;

        ActionMenuView.OnMenuItemClickListener menuItemClickListener = ((ActionMenuView) target).onMenuItemClickListener;

        if (menuItemClickListener != null) {
            ToolbarClickListener clickListener = (ToolbarClickListener) menuItemClickListener;
            Iterator iterator = clickListener.toolbar.menuHost.menuProviders.iterator();
            boolean handled = false;

            // The menu providers get the first chance to handle the item.
            while (iterator.hasNext()) {
                if (((MenuItemHandler) iterator.next()).handle()) {
                    handled = true;
                    break;
                }
            }

            if (handled) {
                selected = true;
            } else {
                // The toolbar's own item click listener is asked only when no provider handled the
                // item; with neither listener the result stays false.
                Toolbar.OnMenuItemClickListener itemClickListener = clickListener.toolbar.onMenuItemClickListener;

                if (itemClickListener != null) {
                    selected = itemClickListener.onMenuItemClick();
                }
            }
        }
        return selected;
    }

    @Override
    public final void registerBreadcrumbReceiver(BreadcrumbSink breadcrumbReceiver) {
        // Stores the sink that logAnalyticsEvent reads; while target is null, logAnalyticsEvent
        // drops every event.
        target = breadcrumbReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void handleResult(ConnectionStatus result) {
        // On success the client requests its remote service with a null first argument and its own
        // scopes. On failure the status goes to the failure listener if one is set; otherwise it
        // is dropped.
        if (result.isSuccess()) {
            ServiceClient client = (ServiceClient) target;
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (((ServiceClient) target).failureListener != null) {
            ((ServiceClient) target).failureListener.onConnectionFailed(result);
        }
    }

    @Override
    public final void logAnalyticsEvent(String name, Bundle bundle) {
        BreadcrumbSink breadcrumbSink = (BreadcrumbSink) target;
        if (breadcrumbSink != null) {
            try {
                // For the name purchase and a bundle holding value 3, the breadcrumb text is like
                // $A$:{"name":"purchase","parameters":{"value":3}}.
                String serializedEvent = "$A$:" + buildEventJson(name, bundle);

                CrashCore core = breadcrumbSink.core;
                Objects.requireNonNull(core);
                // The breadcrumb time is milliseconds since the core's startTime, not wall-clock
                // time. The write is queued on the controller's worker, so this caller does not
                // wait for it.
                long breadcrumbTime = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                controller.worker.execute(new BreadcrumbWriter(controller, breadcrumbTime, serializedEvent));
            } catch (JSONException exception) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Stores the bundle in the request extras under the AdMobAdapter class name. A true
     * _emulatorLiveAds flag removes the test device added by the kind 8 constructor. Target must
     * be RequestParams.
     */
    public final TaggedAdapter putAdMobExtras(Bundle bundle) {
        ((RequestParams) target).extras.putBundle(AdMobAdapter.class.getName(), bundle);

        if (bundle.getBoolean("_emulatorLiveAds")) {
            ((RequestParams) target).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return this;
    }

    @Override
    public final Object processTask(TaskHandle task) {
        // Kind 12 remaps app set ID failures and returns a task; every other kind forwards the
        // outcome and returns null.
        switch (this.kind) {
            case 12:
                AppSetIdProvider provider = (AppSetIdProvider) target;

                // Successful and canceled tasks pass through unchanged. Only a non-canceled
                // failure whose exception is an ApiFailure is remapped, and any other status code
                // keeps the original task: 17 goes to provider.fallback, 43000 and 15 become new
                // failed tasks with readable messages.
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    Exception exception = task.getException();

                    if (exception instanceof ApiFailure) {
                        int statusCode = ((ApiFailure) exception).status.code;

                        // Some status codes fall back to the other provider, two map to descriptive errors.
                        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                            task = provider.fallback.requestId();
                        } else if (statusCode == 43000) {
                            task = TaskFactory.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (statusCode == 15) {
                            task = TaskFactory.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    }
                }
                return task;
            default:
                // The finished task's outcome is copied into the continuation's completion: its
                // result when successful, its exception otherwise.
                if (task.isSuccessful()) {
                    ((ForwardingContinuation) target).completion.setResult(task.getResult());
                } else {
                    ((ForwardingContinuation) target).completion.setException(task.getException());
                }
                break;
        }
        return null;
    }

    public final void handleUncaughtException(final SettingsSource settingsDataProvider, final Thread thread, final Throwable ex) {
        final CrashController crashlyticsController = (CrashController) target;

        // Holding the controller's monitor serializes concurrent crashes, since each caller
        // submits its job and waits for it before the next thread can enter.
        synchronized (crashlyticsController) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // Taken on the crashing thread before the job is queued, so the job gets the crash
            // time, not the time the worker runs it.
            final long timestampMillis = System.currentTimeMillis();
            TaskHandle handleUncaughtExceptionTask = crashlyticsController.worker.submit(new UncaughtExceptionJob(crashlyticsController, timestampMillis, ex, thread, settingsDataProvider));

            try {
                // Blocks the crashing thread until the job completes. A timeout or any other
                // failure is logged and not rethrown, so this method always returns normally.
                TaskWaiter.await(handleUncaughtExceptionTask);
            } catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Kind 5 wraps the view in a TextViewHelper; a null view fails checkNotNull with the given
     * message.
     */
    public TaggedAdapter(TextView view) {
        kind = 5;
        Checks.checkNotNull(view, "textView cannot be null");
        target = new TextViewHelper(view);
    }

    /**
     * Kind 17 only configures the behavior: both alpha fade distances pass through clamp and
     * swipeDirection is set to 0. No reference is kept, so target stays null.
     */
    public TaggedAdapter(SwipeDismissBehavior behavior) {
        kind = 17;
        Objects.requireNonNull(behavior);
        behavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0.1F);
        behavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0.6F);
        behavior.swipeDirection = 0;
    }

    /**
     * The toggle group becomes target with kind 15.
     */
    public TaggedAdapter(MaterialButtonToggleGroup group) {
        this(group, 15);
    }

    /**
     * Stores both values with no checks; later casts decide whether the pairing fits.
     */
    public TaggedAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies the entries into the target map, boxing primitive arrays and rejecting unsupported value types.
     */
    public final TaggedAdapter putAllSanitized(Map map) {
        Iterator iterator = map.entrySet().iterator();

        while (true) {
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                String key = entry.getKey();
                Object value = entry.getValue();

                // A null value is put as null, so the target map must accept null values.
                if (value == null) {
                    ((Map) target).put(key, null);
                } else {
                    Class valueClass = value.getClass();

                    // The class must match exactly, so other boxed types such as Short or
                    // Character fall through to the primitive array checks and then to the
                    // exception.
                    if (valueClass == Boolean.class
                            || valueClass == Byte.class
                            || valueClass == Integer.class
                            || valueClass == Long.class
                            || valueClass == Float.class
                            || valueClass == Double.class
                            || valueClass == String.class
                            || valueClass == Boolean[].class
                            || valueClass == Byte[].class
                            || valueClass == Integer[].class
                            || valueClass == Long[].class
                            || valueClass == Float[].class
                            || valueClass == Double[].class
                            || valueClass == String[].class) {
                        ((Map) target).put(key, value);
                    } else {
                        // Each primitive array branch copies element by element into a new boxed
                        // array of the same length; int[]{1, 2} becomes Integer[]{1, 2}, and an
                        // empty array becomes an empty boxed array.
                        int index = 0;

                        if (valueClass == boolean[].class) {
                            Map values = (Map) target;

                            boolean[] array = (boolean[]) value;

                            int length = array.length;

                            Boolean[] boxed = new Boolean[length];

                            while (true) {
                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }
                                values.put(key, boxed);
                                break;
                            }
                        } else if (valueClass == byte[].class) {
                            Map values = (Map) target;

                            byte[] array = (byte[]) value;

                            int length = array.length;

                            Byte[] boxed = new Byte[length];
                            while (true) {

                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }

                                values.put(key, boxed);
                                break;
                            }
                        } else if (valueClass == int[].class) {
                            Map values = (Map) target;

                            int[] array = (int[]) value;

                            int length = array.length;

                            Integer[] boxed = new Integer[length];

                            while (true) {

                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }
                                values.put(key, boxed);
                                break;
                            }
                        } else if (valueClass == long[].class) {
                            Map values = (Map) target;

                            long[] array = (long[]) value;

                            int length = array.length;

                            Long[] boxed = new Long[length];

                            while (true) {
                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }
                                values.put(key, boxed);
                                break;
                            }
                        } else if (valueClass == float[].class) {
                            Map values = (Map) target;

                            float[] array = (float[]) value;

                            int length = array.length;

                            Float[] boxed = new Float[length];

                            while (true) {
                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }
                                values.put(key, boxed);
                                break;
                            }
                        } else if (valueClass == double[].class) {
                            Map values = (Map) target;

                            double[] array = (double[]) value;

                            int length = array.length;

                            Double[] boxed = new Double[length];

                            while (true) {

                                while (index < array.length) {
                                    boxed[index] = array[index];
                                    ++index;
                                }
                                values.put(key, boxed);
                                break;
                            }
                        } else {
                            // The exception stops the copy partway, and entries already put stay
                            // in the target map.
                            throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueClass));
                        }
                    }
                }
            }
            break;
        }
        return this;
    }

    /**
     * Starts a new session when the previous one expired while the app is in the foreground.
     */
    public final void checkSessionInForeground() {
        ((SessionComponent) target).checkOnWorkerThread();
        // The clock is only null-checked; expiry is tested against the current wall-clock time.
        MeasurementPrefs prefs = ((SessionComponent) target).service.prefs();
        Objects.requireNonNull(((SessionComponent) target).service.clock);

        // newSessionPending is set even when the app is not in the foreground, so a later
        // resumeSession sees it and starts the session.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((SessionComponent) target).service.prefs().newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);

            // Only foreground importance starts a session now, with the current time and
            // splashScreen false.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                ((SessionComponent) target).service.log().verbose.log("Detected application was in foreground");
                Objects.requireNonNull(((SessionComponent) target).service.clock);
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    public final void startSession(long timestamp, boolean splashScreen) {
        ((SessionComponent) target).checkOnWorkerThread();

        // With the service disabled nothing is recorded and newSessionPending keeps its value.
        if (!((SessionComponent) target).service.isEnabled()) {
            return;
        }
        ((SessionComponent) target).service.prefs().lastActiveTime.set(timestamp);
        Objects.requireNonNull(((SessionComponent) target).service.clock);
        // elapsedRealtime is only logged; every stored value uses timestamp.
        long sessionStartTimestamp = SystemClock.elapsedRealtime();
        ((SessionComponent) target).service.log().verbose.log("Session started, time", sessionStartTimestamp);
        // The session id is the timestamp in whole seconds: 12345678 ms gives 12345.
        Long sessionId = timestamp / 1000L;

        ((SessionComponent) target).service.events().setUserProperty("auto", "_sid", sessionId, timestamp);
        ((SessionComponent) target).service.prefs().newSessionPending.set(false);
        Bundle eventData = new Bundle();

        eventData.putLong("_sid", sessionId);

        // _aib is added only when the session extras flag is on and splashScreen is true.
        if (((SessionComponent) target).service.config.isEnabled(null, Flags.SESSION_START_EXTRAS) && splashScreen) {
            eventData.putLong("_aib", 1L);
        }
        ((SessionComponent) target).service.events().logEvent("auto", "_s", timestamp, eventData);

        SessionReferrerFlags.load();

        // The _ssr event is logged only when its flag is on and a non-empty referrer is stored,
        // which it carries as _ffr.
        if (((SessionComponent) target).service.config.isEnabled(null, Flags.SESSION_REFERRER_EVENT)) {
            String sessionReferrer = ((SessionComponent) target).service.prefs().sessionReferrer.get();

            if (!TextUtils.isEmpty(sessionReferrer)) {
                Bundle referrerData = new Bundle();

                referrerData.putString("_ffr", sessionReferrer);
                ((SessionComponent) target).service.events().logEvent("auto", "_ssr", timestamp, referrerData);
            }
        }
    }

    @Override
    public final void release() {
        ((ConnectionCallback) target).onConnected();
    }

    @Override
    public final void onMenuOpened(MenuTree menu) {
        MenuCallback listener = ((ActionMenuView) target).menuCallback;

        if (listener != null) {
            listener.onMenuOpened(menu);
        }
    }

    /**
     * The visibility value is passed unchanged as the suspension argument.
     */
    @Override
    public final void onVisibilityChanged(int visibility) {
        ((ConnectionCallback) target).onConnectionSuspended(visibility);
    }

    /**
     * Copies the target map into a new ArrayMap and validates it before returning; a validation
     * failure reaches the caller.
     */
    public final ArrayMap createValueMap() {
        ArrayMap valueMap = new ArrayMap((Map) target);
        ArrayMap.validate(valueMap);
        return valueMap;
    }

    @Override
    public final void onItemHoverEnter(MenuTree menu, MenuItem item) {
        Handler handler = ((CascadingPopup) target).handler;

        // A null token removes every pending callback and message, so only the latest hover's
        // delayed action can run.
        handler.removeCallbacksAndMessages(null);

        int count = ((CascadingPopup) target).showingMenus.size();
        int offset = 0;

        // Finds the index of menu among the showing menus. The index is -1 when it is not shown,
        // and then nothing is posted.
        while (true) {
            if (offset >= count) {
                offset = -1;
                break;
            } else if (menu == ((CascadingPopup) target).showingMenus.get(offset).menu) {
                break;
            } else {
                ++offset;
            }
        }
        // With menus A and B showing, a hover in A gives index 0 and next B; a hover in B gives
        // next null.
        if (offset != -1) {
            ++offset;

            // Takes the menu shown after this one, or null when this one is the last.
            MenuInfo next = offset < ((CascadingPopup) target).showingMenus.size() ? ((CascadingPopup) target).showingMenus.get(offset) : null;
            long time = SystemClock.uptimeMillis() + 200L;

            // menu is the token, so onItemHoverExit can cancel this callback for the same menu. It
            // runs 200 ms after now in uptime.
            handler.postAtTime(new HoverRunnable(this, next, item, menu, 0), menu, time);
        }
    }

    @Override
    public final LoadResult loadBannerAd() {
        AdapterHost host = (AdapterHost) target;
        // Builds a banner request from the host's config, with the other arguments null, and
        // returns the built result.
        return host.createRequest(host.config, null, "BANNER", null, null).build();
    }

    public final void logEvent(String origin, String name, Bundle bundle) {
        MeasurementSdk service = ((MeasurementSdk) target);

        Objects.requireNonNull(service);
        // The event is queued on the service, so it is logged later and the caller does not wait.
        service.enqueue(new LogEventTask(service, origin, name, bundle));
    }

    /**
     * Removes only callbacks posted with this menu as token, which cancels onItemHoverEnter's
     * delayed post for the same menu.
     */
    @Override
    public final void onItemHoverExit(MenuTree menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Each bundle key becomes a parameter holding the value from bundle.get; an empty bundle gives
     * parameters {}. A JSONException from put reaches the caller.
     */
    public static String buildEventJson(String eventName, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();

        Iterator keys = bundle.keySet().iterator();
        while (true) {
            if (keys.hasNext()) {
                String next = (String) keys.next();
                parameters.put(next, bundle.get(next));
            } else {
                event.put("name", eventName);
                event.put("parameters", parameters);
                return event.toString();
            }
        }
    }

    public final void registerEventListener(EventCallback eventListener) {
        MeasurementSdk service = (MeasurementSdk) target;
        ArrayList listeners;

        Objects.requireNonNull(service);
        listeners = service.listeners;

        ListenerProxy listener;
        // Duplicates are found by equals on the first element of each pair, under the list's lock;
        // a duplicate logs a warning and returns without registering remotely.
        synchronized (listeners) {
            for (int cursor = 0; cursor < service.listeners.size(); cursor++) {
                if (eventListener.equals(((Pair) service.listeners.get(cursor)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            listener = new ListenerProxy(eventListener);
            service.listeners.add(new Pair(eventListener, listener));
        }

        // With a remote service the proxy is registered on the calling thread. Any of the listed
        // exceptions falls back to a queued RegisterListenerTask, and with no remote service
        // registration is always queued.
        if (service.remoteService != null) {
            try {
                service.remoteService.registerOnMeasurementEventListener(listener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exception) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        service.enqueue(new RegisterListenerTask(service, listener, 2));

    }


    /**
     * The worker class name goes under the ConstraintTrackingWorker argument key; target must be a
     * Map.
     */
    public final TaggedAdapter putWorkerClassName(String workerClassName) {
        ((Map) target).put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName);
        return this;
    }

    public final void resumeSession(long timestamp, boolean splashScreen) {
        ((SessionComponent) target).checkOnWorkerThread();
        ((SessionComponent) target).checkActive();

        // Expiry is tested before lastActiveTime is updated, so it compares against the previous
        // activity time.
        if (((SessionComponent) target).service.prefs().isSessionExpired(timestamp)) {
            ((SessionComponent) target).service.prefs().newSessionPending.set(true);
            SessionResetFlags.load();

            if (((SessionComponent) target).service.config.isEnabled(null, Flags.RESET_ON_NEW_SESSION)) {
                ((SessionComponent) target).service.storage().resetData();
            }
        }
        ((SessionComponent) target).service.prefs().lastActiveTime.set(timestamp);
        // Also true when an earlier checkSessionInForeground marked a session pending, so that
        // pending session starts here.
        if (((SessionComponent) target).service.prefs().newSessionPending.get()) {
            startSession(timestamp, splashScreen);
        }
    }
}
