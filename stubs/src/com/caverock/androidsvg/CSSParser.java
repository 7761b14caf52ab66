// Stand-in for the SVG library's CSS parser: splits a ruleset into selector and declaration pairs.
package com.caverock.androidsvg;

import java.util.ArrayList;
import java.util.List;

public final class CSSParser {
    public final int source;

    public CSSParser(int source) {
        this.source = source;
    }

    public List<String[]> parseRuleset(CSSParser$CSSTextScanner scanner) {
        ArrayList<String[]> rules = new ArrayList<>();
        String rest = scanner.input.substring(scanner.position);
        // This splits at braces and leaves the selector and declaration text unparsed, unlike
        // AndroidSVG's CSS parser.
        for (String rule : rest.split("}")) {
            int open = rule.indexOf('{');
            if (open > 0) {
                rules.add(new String[] {rule.substring(0, open).trim(), rule.substring(open + 1).trim()});
            }
        }
        scanner.position = scanner.input.length();
        return rules;
    }
}
