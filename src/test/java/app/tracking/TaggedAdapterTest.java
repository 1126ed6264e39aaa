/*
 * Robolectric tests for TaggedAdapter, whose integer kind selects the object it acts for. The
 * kinds covered are crash breadcrumbs and uncaught exceptions, connection results, ad requests,
 * task continuations, value maps, measurement sessions and listeners, and a few view wrappers. The
 * tests build a target, wrap it with the matching kind, then call the adapter method its library
 * would call and check the target's state. Work queued on a worker or queue is awaited through an
 * empty job submitted after it. Log output is read back through ShadowLog.
 */
package app.tracking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapters.AdapterHost;
import adrequest.RequestParams;
import ads.LoadResult;
import api.ConnectionCallback;
import appset.AppSetIdProvider;
import callbacks.EventCallback;
import client.ServiceClient;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import common.ConnectionStatus;
import crashreport.BreadcrumbSink;
import crashreport.CrashController;
import crashreport.CrashCore;
import crashreport.TaskWaiter;
import errors.ApiFailure;
import measurement.Flags;
import measurement.MeasurementService;
import measurement.SessionComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import sdk.MeasurementSdk;
import tasks.CompletionSource;
import tasks.ForwardingContinuation;
import tasks.TaskHandle;
import tasks.TaskImpl;
import taskutil.TaskFactory;
import text.TextViewHelper;

/** TaggedAdapter's roles, each called the way its library calls it. */
@RunWith(RobolectricTestRunner.class)
public class TaggedAdapterTest {
    /**
     * Records callback calls in order, for the tests that check them.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Messages Robolectric captured for the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        return messages;
    }

    /**
     * A task already completed with result.
     */
    private static TaskHandle succeeded(Object result) {
        CompletionSource source = new CompletionSource();
        source.setResult(result);
        return source.task;
    }

    /**
     * A task already failed with an ApiFailure carrying the given status code.
     */
    private static TaskHandle failed(int code) {
        return TaskFactory.forException(new ApiFailure(new ConnectionStatus(code)));
    }

    @Test
    public void analyticsEventBecomesABreadcrumbOnTheWorker() throws Exception {
        CrashController controller = new CrashController();
        // Kind 10 with a null target. The event logged before any receiver is registered is
        // dropped, so only one breadcrumb appears.
        TaggedAdapter adapter = new TaggedAdapter(null, 10);
        Bundle params = new Bundle();
        params.putInt("value", 3);
        adapter.logAnalyticsEvent("purchase", params);
        // The crash core starts 5000 ms in the past, so the breadcrumb's leading elapsed time
        // falls between 5000 and 6000 ms.
        adapter.registerBreadcrumbReceiver(new BreadcrumbSink(new CrashCore(System.currentTimeMillis() - 5000, controller)));
        adapter.logAnalyticsEvent("purchase", params);
        // The test relies on the empty job finishing only after the breadcrumb write queued before
        // it on the worker.
        TaskWaiter.await(controller.worker.submit(() -> null));
        assertEquals(1, controller.breadcrumbs.size());
        String[] breadcrumb = controller.breadcrumbs.get(0).split(" ", 2);
        assertTrue(Long.parseLong(breadcrumb[0]) >= 5000 && Long.parseLong(breadcrumb[0]) < 6000);
        // The rest of the breadcrumb is a fixed prefix followed by JSON holding the event name and
        // its parameters.
        assertEquals("$A$:{\"name\":\"purchase\",\"parameters\":{\"value\":3}}", breadcrumb[1]);
    }

    @Test
    public void uncaughtExceptionWaitsForTheJobAndLogsTimeoutsAndFailures() {
        CrashController controller = new CrashController();
        TaggedAdapter adapter = new TaggedAdapter(controller, 11);
        Thread thread = new Thread("ui");
        // The handler runs on the crash worker thread. The report ends with the crashing thread's
        // name and the exception.
        adapter.handleUncaughtException(() -> events.add(Thread.currentThread().getName()), thread, new IllegalStateException("boom"));
        assertEquals(List.of("crash-worker"), events);
        assertTrue(controller.reports.get(0).endsWith(" ui java.lang.IllegalStateException: boom"));

        // A settings job that throws is logged, not rethrown.
        adapter.handleUncaughtException(() -> {
            throw new IllegalStateException("no settings");
        }, thread, new RuntimeException());
        assertTrue(logs("FirebaseCrashlytics").contains("Error handling uncaught exception"));
        long timeout = TaskWaiter.timeoutMillis;
        // The waiter's static timeout is cut to 50 ms against a 500 ms job and restored in
        // finally, since other tests share it.
        TaskWaiter.timeoutMillis = 50;
        try {
            adapter.handleUncaughtException(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }, thread, new RuntimeException());
        } finally {
            TaskWaiter.timeoutMillis = timeout;
        }
        assertTrue(logs("FirebaseCrashlytics").contains("Cannot send reports. Timed out while fetching settings."));
        // Neither the failing case nor the timed-out case adds a report, so only the first
        // remains.
        assertEquals(1, controller.reports.size());
    }

    @Test
    public void connectionResultsAndEventsReachTheClient() {
        ServiceClient client = new ServiceClient(Set.of("profile"));
        // Kind 13 hands connection results to the client. The first failure arrives before a
        // listener exists and reaches no one.
        TaggedAdapter adapter = new TaggedAdapter(client, 13);
        adapter.handleResult(new ConnectionStatus(7));
        List<ConnectionStatus> failures = new ArrayList<>();
        client.failureListener = failures::add;
        ConnectionStatus failure = new ConnectionStatus(7);
        adapter.handleResult(failure);
        assertEquals(List.of(failure), failures);
        // A failing status leaves remote scopes unset; status 0 copies the client's requested
        // scopes.
        assertNull(client.remoteScopes);
        adapter.handleResult(new ConnectionStatus(0));
        assertEquals(Set.of("profile"), client.remoteScopes);

        TaggedAdapter connection = new TaggedAdapter(new ConnectionCallback() {
            public void onConnected() {
                events.add("connected");
            }

            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }
        }, 4);
        // Kind 4: release reports a connection, and onVisibilityChanged(2) reports a suspension
        // with cause 2.
        connection.release();
        connection.onVisibilityChanged(2);
        assertEquals(List.of("connected", "suspended 2"), events);
    }

    @Test
    public void adRequestKeepsItsTestDeviceUnlessExtrasAskForLiveAds() {
        TaggedAdapter builder = new TaggedAdapter(8);
        RequestParams request = (RequestParams) builder.target;
        // Kind 8 starts with one preset test device.
        assertEquals(Set.of("B3EEABB8EE11C2BE770B684D95219ECB"), request.testDevices);
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // putAdMobExtras returns the builder for chaining and stores the bundle under the adapter
        // class name. Plain extras leave the test device in place.
        assertSame(builder, builder.putAdMobExtras(extras));
        assertSame(extras, request.extras.getBundle(AdMobAdapter.class.getName()));
        assertEquals(1, request.testDevices.size());
        extras.putBoolean("_emulatorLiveAds", true);
        builder.putAdMobExtras(extras);
        // Once the extras hold _emulatorLiveAds true, the test devices are cleared.
        assertTrue(request.testDevices.isEmpty());

        // Kind 9 asks the adapter host for a banner load, which carries the host's config string.
        LoadResult banner = new TaggedAdapter(new AdapterHost("unit-config"), 9).loadBannerAd();
        assertEquals("BANNER", banner.format);
        assertEquals("unit-config", banner.config);
    }

    @Test
    public void appSetIdFailuresFallBackOrExplainThemselves() {
        AppSetIdProvider provider = new AppSetIdProvider(new AppSetIdProvider(null));
        // Kind 12 wraps an id provider that has a fallback provider.
        TaggedAdapter adapter = new TaggedAdapter(provider, 12);
        // Failures with these four codes resolve to the fallback's id.
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertEquals(provider.fallback.id, ((TaskHandle) adapter.processTask(failed(code))).getResult());
        }
        // Codes 43000 and 15 become failures with a readable message instead.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((TaskHandle) adapter.processTask(failed(43000))).getException().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((TaskHandle) adapter.processTask(failed(15))).getException().getMessage());
        // Any other case comes back as the same task: another code, a canceled task even with a
        // fallback code, a non-API exception, or a success.
        TaskHandle other = failed(8);
        assertSame(other, adapter.processTask(other));
        TaskHandle canceled = failed(43001);
        ((TaskImpl) canceled).canceled = true;
        assertSame(canceled, adapter.processTask(canceled));
        TaskHandle plain = TaskFactory.forException(new IllegalStateException());
        assertSame(plain, adapter.processTask(plain));
        TaskHandle success = succeeded("id");
        assertSame(success, adapter.processTask(success));
    }

    @Test
    public void otherKindsForwardTheTaskOutcome() {
        CompletionSource source = new CompletionSource();
        // Kind 3 returns null and copies the finished task's result into the source's task.
        assertNull(new TaggedAdapter(new ForwardingContinuation(source), 3).processTask(succeeded("done")));
        assertEquals("done", source.task.getResult());
        CompletionSource failing = new CompletionSource();
        TaskHandle failure = failed(7);
        new TaggedAdapter(new ForwardingContinuation(failing), 3).processTask(failure);
        assertFalse(failing.task.isSuccessful());
        // A failure is copied as the same exception object.
        assertSame(failure.getException(), failing.task.getException());
    }

    @Test
    public void valuesAreSanitizedValidatedAndNamed() {
        TaggedAdapter adapter = new TaggedAdapter(6);
        // LinkedHashMap keeps insertion order, which decides which entries are copied before the
        // bad key stops the copy.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("none", null);
        values.put("count", 2);
        values.put("names", new String[] {"a"});
        values.put("flags", new boolean[] {true, false});
        values.put("bytes", new byte[] {1});
        values.put("ints", new int[] {1, 2});
        values.put("longs", new long[] {3L});
        values.put("floats", new float[0]);
        values.put("doubles", new double[] {0.5});
        values.put("k", (short) 1);
        values.put("after", "never copied");
        // The short under k is rejected with IllegalArgumentException. Entries before it stay
        // copied, the null value included, and primitive arrays are stored as boxed arrays.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> adapter.putAllSanitized(values));
        assertEquals("Key k has invalid type class java.lang.Short", error.getMessage());
        Map<?, ?> target = (Map<?, ?>) adapter.target;
        assertTrue(target.containsKey("none"));
        assertNull(target.get("none"));
        assertEquals(2, target.get("count"));
        assertArrayEquals(new Boolean[] {true, false}, (Boolean[]) target.get("flags"));
        assertArrayEquals(new Byte[] {1}, (Byte[]) target.get("bytes"));
        assertArrayEquals(new Integer[] {1, 2}, (Integer[]) target.get("ints"));
        assertArrayEquals(new Long[] {3L}, (Long[]) target.get("longs"));
        assertArrayEquals(new Float[0], (Float[]) target.get("floats"));
        assertArrayEquals(new Double[] {0.5}, (Double[]) target.get("doubles"));
        // The entry after the rejected key is never copied.
        assertFalse(target.containsKey("after"));

        adapter.putWorkerClassName("app.Worker");
        // putWorkerClassName stores the name under the worker argument key.
        assertEquals("app.Worker", target.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"));
        data.ArrayMap copy = adapter.createValueMap();
        // createValueMap returns a new map with the same keys as the target.
        assertNotSame(target, copy.values);
        assertEquals(target.keySet(), copy.values.keySet());
        // After a 20000-character value is added, createValueMap throws IllegalStateException.
        adapter.putAllSanitized(Map.of("big", "x".repeat(20000)));
        assertThrows(IllegalStateException.class, adapter::createValueMap);
    }

    /**
     * Makes the shadow ActivityManager list only this process, with the given importance.
     */
    private static void setImportance(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("app", Process.myPid(), null);
        process.importance = importance;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(List.of(process));
    }

    @Test
    public void sessionStartWritesTheIdAndItsEvents() {
        MeasurementService service = new MeasurementService();
        // Kind 16 wraps a session component bound to the test thread.
        TaggedAdapter adapter = new TaggedAdapter(new SessionComponent(service, Thread.currentThread()), 16);
        service.config.enabledFlags.addAll(List.of(Flags.SESSION_START_EXTRAS, Flags.SESSION_REFERRER_EVENT));
        service.prefs().sessionReferrer.set("campaign");
        service.prefs().newSessionPending.set(true);
        // The session id is the timestamp in whole seconds: 12345678 ms / 1000 = 12345 by integer
        // division.
        adapter.startSession(12345678L, true);
        assertEquals(12345L, service.events().userProperties.get("_sid"));
        assertFalse(service.prefs().newSessionPending.get());
        assertEquals(12345678L, service.prefs().lastActiveTime.get());
        // With both flags on, "_s" carries the id and _aib = 1, and "_ssr" carries the stored
        // referrer under _ffr.
        assertEquals("_s", service.events().events.get(0).first);
        assertEquals(12345L, service.events().events.get(0).second.getLong("_sid"));
        assertEquals(1L, service.events().events.get(0).second.getLong("_aib"));
        assertEquals("_ssr", service.events().events.get(1).first);
        assertEquals("campaign", service.events().events.get(1).second.getString("_ffr"));

        service.events().resetData();
        service.config.enabledFlags.clear();
        adapter.startSession(2000L, true);
        // With the flags cleared, only "_s" is logged, and it has no _aib.
        assertEquals(1, service.events().events.size());
        assertFalse(service.events().events.get(0).second.containsKey("_aib"));

        service.events().resetData();
        service.enabled = false;
        service.prefs().newSessionPending.set(true);
        adapter.startSession(3000L, false);
        // When the service is disabled, nothing is logged and the pending flag stays set.
        assertTrue(service.events().events.isEmpty());
        assertTrue(service.prefs().newSessionPending.get());
    }

    @Test
    public void expiredSessionStartsOnlyInTheForeground() {
        MeasurementService service = new MeasurementService();
        TaggedAdapter adapter = new TaggedAdapter(new SessionComponent(service, Thread.currentThread()), 16);
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
        // A process that is visible but not in the foreground only marks a new session pending.
        adapter.checkSessionInForeground();
        assertTrue(service.prefs().newSessionPending.get());
        assertTrue(service.events().events.isEmpty());

        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // In the foreground the pending session starts, logging "_s" and clearing the flag; a
        // second check adds no event.
        adapter.checkSessionInForeground();
        assertFalse(service.prefs().newSessionPending.get());
        assertEquals("_s", service.events().events.get(0).first);
        adapter.checkSessionInForeground();
        assertEquals(1, service.events().events.size());
    }

    @Test
    public void resumeResetsAnExpiredSessionAndStartsThePendingOne() {
        MeasurementService service = new MeasurementService();
        SessionComponent component = new SessionComponent(service, Thread.currentThread());
        TaggedAdapter adapter = new TaggedAdapter(component, 16);
        // Resuming throws IllegalStateException while the component is not active.
        assertThrows(IllegalStateException.class, () -> adapter.resumeSession(1000L, false));
        component.active = true;
        service.config.enabledFlags.add(Flags.RESET_ON_NEW_SESSION);
        service.events().setUserProperty("app", "level", 4L, 0L);
        // 40 minutes after a last active time the test never set.
        long now = 40 * 60 * 1000;
        adapter.resumeSession(now, false);
        // With RESET_ON_NEW_SESSION, the resumed session removes the stored user property and logs
        // "_s".
        assertFalse(service.events().userProperties.containsKey("level"));
        assertEquals("_s", service.events().events.get(0).first);
        assertEquals(now, service.prefs().lastActiveTime.get());

        adapter.resumeSession(now + 1000, false);
        // One second later no new session starts, but a pending flag forces one at two seconds.
        assertEquals(1, service.events().events.size());
        service.prefs().newSessionPending.set(true);
        adapter.resumeSession(now + 2000, false);
        assertEquals(2, service.events().events.size());
    }

    @Test
    public void measurementEventsAndListenersGoThroughTheQueue() throws Exception {
        MeasurementSdk sdk = new MeasurementSdk();
        TaggedAdapter adapter = new TaggedAdapter(sdk, 18);
        EventCallback callback = (origin, name, params, timestamp) -> events.add(origin + " " + name);
        adapter.registerEventListener(callback);
        // Registering the same callback twice keeps one listener and logs a warning under the FA
        // tag.
        adapter.registerEventListener(callback);
        adapter.logEvent("app", "purchase", new Bundle());
        // Waits on an empty queue job so the registration and event work have run.
        sdk.queue.submit(() -> null).get();
        assertEquals(1, sdk.listeners.size());
        assertEquals(List.of("OnEventListener already registered."), logs("FA"));
        assertEquals("purchase", sdk.store.events.get(0).first);
        // The event is stored and passed to the listener with its origin and name.
        assertEquals(List.of("app purchase"), events);

        List<Object> remote = new ArrayList<>();
        sdk.remoteService = remote::add;
        adapter.registerEventListener((origin, name, params, timestamp) -> { });
        sdk.queue.submit(() -> null).get();
        // With a remote service set, a new listener is sent to it, and the store holds 1 listener.
        assertEquals(1, remote.size());
        assertEquals(1, sdk.store.listeners.size());
        sdk.remoteService = listener -> {
            throw new RemoteException();
        };
        adapter.registerEventListener((origin, name, params, timestamp) -> { });
        sdk.queue.submit(() -> null).get();
        // A RemoteException from the remote service still leaves the listener in the store, which
        // grows to 2.
        assertEquals(2, sdk.store.listeners.size());
    }

    @Test
    public void wrapperKindsKeepOrConfigureTheirTarget() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The one-argument constructors pick the kind from the argument: a TextView is wrapped in
        // a TextViewHelper, and null throws a NullPointerException with a message.
        assertSame(view, ((TextViewHelper) new TaggedAdapter(view).target).textView);
        NullPointerException error = assertThrows(NullPointerException.class, () -> new TaggedAdapter((TextView) null));
        assertEquals("textView cannot be null", error.getMessage());

        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = 2;
        // Wrapping a swipe behavior sets its alpha distances to 0.1 and 0.6 and its direction to
        // 0, replacing the 2 set above.
        new TaggedAdapter(behavior);
        assertEquals(0.1f, behavior.alphaStartSwipeDistance, 0);
        assertEquals(0.6f, behavior.alphaEndSwipeDistance, 0);
        assertEquals(0, behavior.swipeDirection);

        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup();
        TaggedAdapter toggle = new TaggedAdapter(group);
        assertSame(group, toggle.target);
        // A toggle group is kept as the target itself, with kind 15.
        assertEquals(15, toggle.kind);
    }
}
