// Stand-in for a support library menu interface; TaggedAdapter overrides nothing from it.
package androidx.appcompat.widget;

public interface d1_2 {
}
