// Stand-in for a library hook interface; TaggedAdapter overrides nothing from it.
package hooks;

public interface Hook {
}
