// Stand-in for the SVG library's element with a view box.
package com.caverock.androidsvg;

public class SVG$SvgViewBoxContainer {
    public SVG$Box viewBox;
}
