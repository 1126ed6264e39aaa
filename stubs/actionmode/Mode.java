// Stand-in for the support library's action mode.
package actionmode;

public class Mode {
}
