// Stand-in for the material library's toggle button group.
package com.google.android.material.button;

public class MaterialButtonToggleGroup {
}
