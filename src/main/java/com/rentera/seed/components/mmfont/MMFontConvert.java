package com.rentera.seed.components.mmfont;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts Myanmar text between the Unicode encoding and the Zawgyi font encoding.
 * <p>
 * Unicode keeps a syllable in logical order (kinzi, consonant, stacked consonant, medials ya, ra,
 * wa, ha, then the vowel E and the other marks); Zawgyi keeps it in the order the glyphs are drawn
 * (E, medial ra, consonant, kinzi, stacked consonant, medials ya, wa, ha) and gives the marks that
 * change shape their own code points: stacked consonants, the ra medial in wide and cut forms, the
 * short na, ra, u, uu and ya, the moved dot below, and ligatures such as ha with u. Text outside
 * the Myanmar block is left as it is.
 */
public class MMFontConvert {

    private static final String CONSONANT = "[\\u1000-\\u102A\\u103F\\u104E]";

    /**
     * Unicode syllable start: kinzi, consonant, stacked consonant, ya, ra, wa, ha, E.
     */
    private static final Pattern UNI_SYLLABLE = Pattern.compile(
            "(\\u1004\\u103A\\u1039)?(" + CONSONANT + ")(\\u1039[\\u1000-\\u1021])?"
                    + "(\\u103B)?(\\u103C)?(\\u103D)?(\\u103E)?(\\u1031)?");

    /**
     * Zawgyi syllable start, after its code points became Unicode ones: E, ra, consonant, kinzi,
     * stacked consonant, the other medials in any order, and E typed after them.
     */
    private static final Pattern ZG_SYLLABLE = Pattern.compile(
            "(\\u1031)?(\\u103C)?(" + CONSONANT + ")(\\u1004\\u103A\\u1039)?(\\u1039[\\u1000-\\u1021])?"
                    + "([\\u103B\\u103D\\u103E]*)(\\u1031)?");

    /**
     * Stacked consonants: the consonant after the virama U+1039, and its Zawgyi glyph.
     */
    private static final String STACK_UNI = "\u1000\u1001\u1002\u1003\u1005\u1006\u1007\u1008\u100B\u100C"
            + "\u100F\u1010\u1011\u1012\u1013\u1014\u1015\u1016\u1017\u1018\u1019\u101C";
    private static final String STACK_ZG = "\u1060\u1061\u1062\u1063\u1065\u1066\u1068\u1069\u106C\u106D"
            + "\u1070\u1071\u1073\u1075\u1076\u1077\u1078\u1079\u107A\u107B\u107C\u1085";

    /**
     * Rules that run after the Unicode syllables are put in drawing order, in this order.
     */
    private static final String[][] UNI_TO_ZG = {
            {"\\u104E\\u1004\\u103A\\u1038", "\u104E"},
            {"\\u100B\\u1039\\u100C", "\u1092"},
            {"\\u100B\\u1039\\u100B", "\u1097"},
            {"\\u100D\\u1039\\u100D", "\u106E"},
            {"\\u100D\\u1039\\u100E", "\u106F"},
            {"\\u100F\\u1039\\u100D", "\u1091"},
            {"\\u1039\\u1010\\u103D", "\u1096"},
            {"\\u1004\\u103A\\u1039", "\u1064"},
            {"\\u102B\\u103A", "\u105A"},
            {"\\u102D\\u1036", "\u108E"},
            {"\\u1025\\u102E", "\u1026"},
            {"\\u103F", "\u1086"},
            {"\\u103D\\u103E", "\u108A"},
            {"\\u103E\\u102F", "\u1088"},
            {"\\u103E\\u1030", "\u1089"},
    };

    /**
     * Glyph choices, on Zawgyi code points.
     */
    private static final String[][] ZG_SHAPES = {
            // kinzi joined with the vowel or mark above it
            {"\\u1064\\u102D", "\u108B"},
            {"\\u1064\\u102E", "\u108C"},
            {"\\u1064\\u1036", "\u108D"},
            // medial ra: the wide form around wide consonants
            {"\\u103B([\\u1000\\u1003\\u1006\\u100F\\u1010\\u1011\\u1018\\u101A\\u101C\\u101E\\u101F\\u1021])", "\u107E$1"},
            // ... cut at the top under a mark above, at the bottom over medial wa
            {"\\u103B([\\u1000-\\u1021])([\\u103C\\u108A])([\\u102D\\u102E\\u1032\\u1036\\u108E])", "\u1083$1$2$3"},
            {"\\u107E([\\u1000-\\u1021])([\\u103C\\u108A])([\\u102D\\u102E\\u1032\\u1036\\u108E])", "\u1084$1$2$3"},
            {"\\u103B([\\u1000-\\u1021])([\\u102D\\u102E\\u1032\\u1036\\u108E\\u1064])", "\u107F$1$2"},
            {"\\u107E([\\u1000-\\u1021])([\\u102D\\u102E\\u1032\\u1036\\u108E\\u1064])", "\u1080$1$2"},
            {"\\u103B([\\u1000-\\u1021])([\\u103C\\u108A])", "\u1081$1$2"},
            {"\\u107E([\\u1000-\\u1021])([\\u103C\\u108A])", "\u1082$1$2"},
            // ... and u, uu drawn short inside it
            {"([\\u103B\\u107E-\\u1084][\\u1000-\\u1021][\\u102D\\u102E\\u1032\\u1036]?)\\u102F", "$1\u1033"},
            {"([\\u103B\\u107E-\\u1084][\\u1000-\\u1021][\\u102D\\u102E\\u1032\\u1036]?)\\u1030", "$1\u1034"},
            // short u, uu under a stacked consonant
            {"([\\u1060-\\u1063\\u1065-\\u1069\\u106C\\u106D\\u1070-\\u107C\\u1085\\u1096])([\\u102D\\u102E\\u1032\\u1036]?)\\u102F", "$1$2\u1033"},
            {"([\\u1060-\\u1063\\u1065-\\u1069\\u106C\\u106D\\u1070-\\u107C\\u1085\\u1096])([\\u102D\\u102E\\u1032\\u1036]?)\\u1030", "$1$2\u1034"},
            // short medial ya over wa or ha
            {"\\u103A([\\u103C\\u103D\\u108A])", "\u107D$1"},
            // short na and ra over a mark below
            {"\\u1014(?=[\\u1060-\\u1063\\u1065-\\u1069\\u106C\\u106D\\u1070-\\u107C\\u1085\\u103C\\u103D\\u108A\\u1088\\u1089]"
                    + "|[\\u102D\\u102E\\u1032\\u1036]?[\\u102F\\u1030])", "\u108F"},
            {"\\u101B(?=[\\u102D\\u102E\\u1032\\u1036]?[\\u102F\\u1030])", "\u1090"},
            // the dot below moves aside from a mark below
            {"([\\u1033\\u1034])\\u1037", "$1\u1095"},
            {"(\\u1014[\\u102D\\u102E\\u1032\\u1036]?|[\\u102F\\u1030\\u103C\\u103D\\u1088\\u1089\\u108A])\\u1037", "$1\u1094"},
    };

    /**
     * Zawgyi code points and the Unicode text each stands for; the code points not listed are the
     * same in both. Applied one code point at a time, so no result is converted twice.
     */
    private static final String[][] ZG_TO_UNI = {
            {"\u1033", "\u102F"}, {"\u1034", "\u1030"}, {"\u1039", "\u103A"}, {"\u103A", "\u103B"},
            {"\u103B", "\u103C"}, {"\u103C", "\u103D"}, {"\u103D", "\u103E"}, {"\u105A", "\u102B\u103A"},
            {"\u1064", "\u1004\u103A\u1039"}, {"\u1067", "\u1039\u1006"}, {"\u106A", "\u1009"},
            {"\u106B", "\u100A"}, {"\u106E", "\u100D\u1039\u100D"}, {"\u106F", "\u100D\u1039\u100E"},
            {"\u1072", "\u1039\u1010"}, {"\u1074", "\u1039\u1011"}, {"\u107D", "\u103B"},
            {"\u107E", "\u103C"}, {"\u107F", "\u103C"}, {"\u1080", "\u103C"}, {"\u1081", "\u103C"},
            {"\u1082", "\u103C"}, {"\u1083", "\u103C"}, {"\u1084", "\u103C"}, {"\u1086", "\u103F"},
            {"\u1087", "\u103E"}, {"\u1088", "\u103E\u102F"}, {"\u1089", "\u103E\u1030"},
            {"\u108A", "\u103D\u103E"}, {"\u108B", "\u1004\u103A\u1039\u102D"},
            {"\u108C", "\u1004\u103A\u1039\u102E"}, {"\u108D", "\u1004\u103A\u1039\u1036"},
            {"\u108E", "\u102D\u1036"}, {"\u108F", "\u1014"}, {"\u1090", "\u101B"},
            {"\u1091", "\u100F\u1039\u100D"}, {"\u1092", "\u100B\u1039\u100C"}, {"\u1093", "\u1039\u1018"},
            {"\u1094", "\u1037"}, {"\u1095", "\u1037"}, {"\u1096", "\u1039\u1010\u103D"},
            {"\u1097", "\u100B\u1039\u100B"},
    };

    /**
     * Marks typed in another order in Zawgyi, put in Unicode's order.
     */
    private static final String[][] UNI_MARK_ORDER = {
            {"([\\u102F\\u1030])([\\u102D\\u102E\\u1032])", "$2$1"},
            {"\\u1036([\\u102F\\u1030])", "$1\u1036"},
            {"\\u1037([\\u102D\\u102E\\u102F\\u1030\\u1032\\u1036])", "$1\u1037"},
            {"\\u103A\\u1037", "\u1037\u103A"},
            {"\\u1025\\u102E", "\u1026"},
    };

    private static final Pattern[] UNI_TO_ZG_PATTERNS = compile(UNI_TO_ZG);
    private static final Pattern[] ZG_SHAPES_PATTERNS = compile(ZG_SHAPES);
    private static final Pattern[] UNI_MARK_ORDER_PATTERNS = compile(UNI_MARK_ORDER);
    private static final Pattern MYANMAR = Pattern.compile("[\\u1000-\\u109F]");

    public static CharSequence uniToZawgyi(CharSequence input) {
        if (input == null || !MYANMAR.matcher(input).find()) {
            return input;
        }
        Matcher m = UNI_SYLLABLE.matcher(input);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // E, ra, consonant, kinzi, stacked consonant, ya, wa, ha
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    g(m, 8) + g(m, 5) + g(m, 2) + g(m, 1) + g(m, 3) + g(m, 4) + g(m, 6) + g(m, 7)));
        }
        m.appendTail(sb);
        String text = apply(UNI_TO_ZG_PATTERNS, UNI_TO_ZG, sb.toString());
        text = mapStacks(text);
        // asat, ya, ra, wa and ha each move one code point down in Zawgyi
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '\u103A' && c <= '\u103E' ? (char) (c - 1) : c);
        }
        return apply(ZG_SHAPES_PATTERNS, ZG_SHAPES, out.toString());
    }

    public static CharSequence zawgyiToUni(CharSequence input) {
        if (input == null || !MYANMAR.matcher(input).find()) {
            return input;
        }
        StringBuilder out = new StringBuilder(input.length() + 8);
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String mapped = null;
            int stack = STACK_ZG.indexOf(c);
            if (stack >= 0) {
                mapped = "\u1039" + STACK_UNI.charAt(stack);
            } else if (c == '\u104E' && (i + 1 >= input.length() || input.charAt(i + 1) != '\u1004')) {
                mapped = "\u104E\u1004\u103A\u1038";
            } else {
                for (String[] rule : ZG_TO_UNI) {
                    if (rule[0].charAt(0) == c) {
                        mapped = rule[1];
                        break;
                    }
                }
            }
            out.append(mapped != null ? mapped : String.valueOf(c));
        }
        Matcher m = ZG_SYLLABLE.matcher(out);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // kinzi, consonant, stacked consonant, the medials sorted (ya, ra, wa, ha), E
            char[] medials = (g(m, 6) + g(m, 2)).toCharArray();
            java.util.Arrays.sort(medials);
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    g(m, 4) + g(m, 3) + g(m, 5) + new String(medials) + g(m, 1) + g(m, 7)));
        }
        m.appendTail(sb);
        return apply(UNI_MARK_ORDER_PATTERNS, UNI_MARK_ORDER, sb.toString());
    }

    private static String mapStacks(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int stack = i + 1 < text.length() && c == '\u1039' ? STACK_UNI.indexOf(text.charAt(i + 1)) : -1;
            if (stack >= 0) {
                out.append(STACK_ZG.charAt(stack));
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String g(Matcher m, int group) {
        String s = m.group(group);
        return s == null ? "" : s;
    }

    private static Pattern[] compile(String[][] rules) {
        Pattern[] patterns = new Pattern[rules.length];
        for (int i = 0; i < rules.length; i++) {
            patterns[i] = Pattern.compile(rules[i][0]);
        }
        return patterns;
    }

    private static String apply(Pattern[] patterns, String[][] rules, String text) {
        for (int i = 0; i < patterns.length; i++) {
            text = patterns[i].matcher(text).replaceAll(rules[i][1]);
        }
        return text;
    }
}
