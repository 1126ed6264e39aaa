// Stand-in for the crash reporter's breadcrumb source.
package breadcrumbs;

import crashreport.BreadcrumbSink;

public interface BreadcrumbSource {
    void registerBreadcrumbReceiver(BreadcrumbSink sink);
}
