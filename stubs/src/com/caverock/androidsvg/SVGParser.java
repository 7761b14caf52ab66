// Stand-in for the SVG library's parser: reads a length such as "100%", "24" or "24px".
package com.caverock.androidsvg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SVGParser {
    private static final Pattern LENGTH = Pattern.compile("\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*(px|%)?\\s*");

    public static SVG$Length parseLength(String text) {
        Matcher matcher = LENGTH.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid length value: " + text);
        }
        return new SVG$Length(Float.parseFloat(matcher.group(1)), "%".equals(matcher.group(2)) ? "%" : "");
    }
}
