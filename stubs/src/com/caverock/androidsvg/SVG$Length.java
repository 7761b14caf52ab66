// Stand-in for the SVG library's length: a number and its unit ("" for user units, "%" for percent).
package com.caverock.androidsvg;

public final class SVG$Length {
    public final float value;
    public final String unit;

    public SVG$Length(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }
}
