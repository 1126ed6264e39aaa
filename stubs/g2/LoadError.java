// Stand-in for the ad service's load error.
package g2;

public class LoadError {
}
