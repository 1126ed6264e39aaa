// Stand-in for the crash reporter's breadcrumb receiver.
package crashreport;

public class BreadcrumbSink {
    public final CrashCore core;

    public BreadcrumbSink(CrashCore core) {
        this.core = core;
    }
}
