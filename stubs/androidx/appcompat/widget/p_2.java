// Stand-in for the support library action menu view's presenter type.
package androidx.appcompat.widget;

public interface p_2 {
}
