// Stand-in for the crash reporter's settings.
package settings;

public interface SettingsSource {
    boolean collectReports();
}
