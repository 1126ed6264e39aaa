// Stand-in for the crash reporter's core: when it started and its controller.
package crashreport;

public class CrashCore {
    public final long startTime;
    public final CrashController controller;

    public CrashCore(long startTime, CrashController controller) {
        this.startTime = startTime;
        this.controller = controller;
    }
}
