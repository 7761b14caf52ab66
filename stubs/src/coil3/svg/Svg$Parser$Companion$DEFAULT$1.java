// Stand-in for the image loader's default SVG parser: reads the root <svg> element's width, height and viewBox.
package coil3.svg;

import coil3.svg.internal.AndroidSvg;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVG$Box;
import com.caverock.androidsvg.SVG$Svg;
import com.caverock.androidsvg.SVGParser;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.BufferedSource;

public final class Svg$Parser$Companion$DEFAULT$1 {
    public static final Svg$Parser$Companion$DEFAULT$1 INSTANCE = new Svg$Parser$Companion$DEFAULT$1();

    private static final Pattern ROOT = Pattern.compile("<svg\\b([^>]*)>");

    public AndroidSvg parse(BufferedSource source) throws IOException {
        // Only the first <svg> tag's width, height and viewBox are read, by regex, unlike the
        // image loader's default parser, which reads the whole document through AndroidSVG.
        Matcher root = ROOT.matcher(source.readUtf8());
        if (!root.find()) {
            return new AndroidSvg(new SVG(), null);
        }
        String attributes = root.group(1);
        SVG$Svg element = new SVG$Svg();
        String width = attribute(attributes, "width");
        String height = attribute(attributes, "height");
        String viewBox = attribute(attributes, "viewBox");
        element.width = width == null ? null : SVGParser.parseLength(width);
        element.height = height == null ? null : SVGParser.parseLength(height);
        if (viewBox != null) {
            String[] parts = viewBox.trim().split("[\\s,]+");
            element.viewBox = new SVG$Box(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                    Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
        }
        return new AndroidSvg(new SVG(element), null);
    }

    private static String attribute(String attributes, String name) {
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(attributes);
        return matcher.find() ? matcher.group(1) : null;
    }
}
