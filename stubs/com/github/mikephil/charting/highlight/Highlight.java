// Stand-in for MPAndroidChart 3.1 (not served by any registry): a selected point, named by the
// selection listener.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
