// Stand-in for a library event hook interface; TaggedAdapter overrides nothing from it.
package events;

public interface EventHook {
}
