// Stand-in for the crash reporter's controller: its worker, the breadcrumb log and the crash reports.
package crashreport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashController {
    public final CrashWorker worker = new CrashWorker();
    public final List<String> breadcrumbs = Collections.synchronizedList(new ArrayList<>());
    public final List<String> reports = Collections.synchronizedList(new ArrayList<>());
}
