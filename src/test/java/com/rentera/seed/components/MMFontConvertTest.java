package com.rentera.seed.components;

import static org.junit.Assert.assertEquals;

import com.rentera.seed.components.mmfont.MMFontConvert;

import org.junit.Test;

/**
 * Unicode to Zawgyi and back on words whose Zawgyi spelling is well known: each exercises one of
 * the reorderings or glyph choices the Zawgyi font needs.
 */
public class MMFontConvertTest {

    /**
     * {Unicode, Zawgyi}
     */
    private static final String[][] WORDS = {
            // E before the consonant, medial ya
            {"\u1000\u103B\u1031\u1038\u1007\u1030\u1038", "\u1031\u1000\u103A\u1038\u1007\u1030\u1038"},
            // medial ra before the consonant, asat
            {"\u1019\u103C\u1014\u103A\u1019\u102C", "\u103B\u1019\u1014\u1039\u1019\u102C"},
            // ra cut for the vowel above, short u inside it, dot moved aside
            {"\u1019\u103C\u102D\u102F\u1037", "\u107F\u1019\u102D\u1033\u1095"},
            // wide ra cut at the top round a wide consonant
            {"\u1000\u103C\u102D\u102F\u1038", "\u1080\u1000\u102D\u1033\u1038"},
            // wide ra cut at the bottom over wa
            {"\u1000\u103C\u103D\u1031\u1038", "\u1031\u1082\u1000\u103C\u1038"},
            // kinzi after its consonant
            {"\u1019\u1004\u103A\u1039\u1002\u101C\u102C", "\u1019\u1002\u1064\u101C\u102C"},
            // short na over ha
            {"\u1014\u103E\u1004\u1037\u103A", "\u108F\u103D\u1004\u1037\u1039"},
            // stacked consonant
            {"\u1017\u102F\u1012\u1039\u1013", "\u1017\u102F\u1012\u1076"},
            // short u under a stacked consonant
            {"\u101E\u1010\u1039\u1010\u102F", "\u101E\u1010\u1071\u1033"},
            // wa and ha joined, E first
            {"\u101B\u103D\u103E\u1031", "\u1031\u101B\u108A"},
            // short ra over u
            {"\u101B\u102F\u1015\u103A", "\u1090\u102F\u1015\u1039"},
            // dot beside na
            {"\u1014\u1031\u1037", "\u1031\u1014\u1094"},
            // the ligature for ၎င်း
            {"\u104E\u1004\u103A\u1038", "\u104E"},
    };

    @Test
    public void knownWordsConvertBothWays() {
        for (String[] word : WORDS) {
            assertEquals(hex(word[1]), hex(MMFontConvert.uniToZawgyi(word[0])));
            assertEquals(hex(word[0]), hex(MMFontConvert.zawgyiToUni(word[1])));
        }
    }

    @Test
    public void mixedSentenceKeepsTheLatinPart() {
        String unicode = "Order 5 \u1019\u103C\u1014\u103A\u1019\u102C \u1000\u103B\u1031\u1038\u1007\u1030\u1038!";
        String zawgyi = "Order 5 \u103B\u1019\u1014\u1039\u1019\u102C \u1031\u1000\u103A\u1038\u1007\u1030\u1038!";
        assertEquals(hex(zawgyi), hex(MMFontConvert.uniToZawgyi(unicode)));
        assertEquals(hex(unicode), hex(MMFontConvert.zawgyiToUni(zawgyi)));
        assertEquals("Seller: 09 123", MMFontConvert.uniToZawgyi("Seller: 09 123").toString());
    }

    private static String hex(CharSequence s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            b.append(s.charAt(i) < 0x80 ? String.valueOf(s.charAt(i)) : String.format("<%04X>", (int) s.charAt(i)));
        }
        return b.toString();
    }
}
