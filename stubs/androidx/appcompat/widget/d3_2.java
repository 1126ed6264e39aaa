// Stand-in for the support library toolbar's item click listener.
package androidx.appcompat.widget;

public interface d3_2 {
    boolean a();
}
