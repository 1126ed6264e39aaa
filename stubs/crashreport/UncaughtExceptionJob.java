// Stand-in for the crash reporter's uncaught exception job: it records a report when the
// settings collect reports.
package crashreport;

import java.util.concurrent.Callable;

import settings.SettingsSource;

public class UncaughtExceptionJob implements Callable<Object> {
    public final CrashController controller;
    public final long time;
    public final Throwable exception;
    public final Thread thread;
    public final SettingsSource settings;

    public UncaughtExceptionJob(CrashController controller, long time, Throwable exception, Thread thread, SettingsSource settings) {
        this.controller = controller;
        this.time = time;
        this.exception = exception;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        if (settings.collectReports()) {
            controller.reports.add(time + " " + thread.getName() + " " + exception);
        }
        return null;
    }
}
