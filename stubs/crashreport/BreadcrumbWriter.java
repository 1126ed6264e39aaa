// Stand-in for the crash reporter's breadcrumb write: the time and text added to the log.
package crashreport;

public class BreadcrumbWriter implements Runnable {
    public final CrashController controller;
    public final long time;
    public final String message;

    public BreadcrumbWriter(CrashController controller, long time, String message) {
        this.controller = controller;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        controller.breadcrumbs.add(time + " " + message);
    }
}
