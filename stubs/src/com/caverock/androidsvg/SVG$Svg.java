// Stand-in for the SVG library's <svg> element: its width and height.
package com.caverock.androidsvg;

public class SVG$Svg extends SVG$SvgViewBoxContainer {
    public SVG$Length width;
    public SVG$Length height;
}
