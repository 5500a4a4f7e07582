/*
 * Checks a surname or first name against the letter groups of an Italian fiscal code. Both match
 * methods lowercase a slice of the code and the name with the root locale, build the expected
 * three letters with extractFiscalCodeLetters, and compare them exactly, so the check ignores
 * case. matchesSurname compares against the first three characters and matchesFirstName against
 * the next three; neither looks at the rest of the code.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public final class FiscalCodeUtils {

    public static final boolean matchesFirstName(String fiscalCode, String name) {
        Intrinsics.checkNotNullParameter(fiscalCode, "fiscalCode");
        Intrinsics.checkNotNullParameter(name, "name");
        // Takes indexes 3 to 5 inclusive; a code shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException.
        String thirdFourthLetter = fiscalCode.substring(3, 6);
        Intrinsics.checkNotNullExpressionValue(thirdFourthLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String lowercase = thirdFourthLetter.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String thirdFourthLetterLow = lowercase;
        String lowercase2 = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String nameLowercase = lowercase2;
        boolean z = false;
        // isName true enables the consonant-skipping rule, e.g. "gianfranco" yields "gfr", so the
        // code's characters 3 to 5 must be "GFR" in any case.
        String extractFiscalCodeLetters = extractFiscalCodeLetters(nameLowercase, true);
        if (Intrinsics.areEqual(extractFiscalCodeLetters, thirdFourthLetterLow))
            z = true;
        return z;
    }

    public static final boolean matchesSurname(String fiscalCode, String surname) {
        Intrinsics.checkNotNullParameter(fiscalCode, "fiscalCode");
        Intrinsics.checkNotNullParameter(surname, "surname");
        // A code shorter than three characters makes substring throw here.
        String firstThreeLetter = fiscalCode.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(firstThreeLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String lowercase = firstThreeLetter.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String firstThreeLetterLow = lowercase;
        String lowercase2 = surname.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowercase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String surnameLowercase = lowercase2;
        boolean z = false;
        // With isName false every consonant counts in order, e.g. "rossi" yields "rss".
        String extractFiscalCodeLetters = extractFiscalCodeLetters(surnameLowercase, false);
        if (Intrinsics.areEqual(extractFiscalCodeLetters, firstThreeLetterLow))
            z = true;
        return z;
    }

    // Takes consonants first (skipping the second one for names with more than three consonants),
    // then vowels, then pads with "x" up to three letters.
    public static final String extractFiscalCodeLetters(String text, boolean isName) {
        // Holds at most three letters; each pass stops as soon as the length reaches three.
        StringBuffer lettersNameOrSurname = new StringBuffer();
        // Lets the second consonant be skipped at most once per call.
        boolean manyConsWithOneVowel = true;
        for (char it : text.toCharArray()) {
            if (lettersNameOrSurname.length() == 3)
                break;
            char c;
            // Characters in neither the consonant nor the vowel set, such as spaces, apostrophes
            // or accented vowels, are dropped by both passes.
            switch (Character.toLowerCase(it)) {
                case 'b':
                case 'c':
                case 'd':
                case 'f':
                case 'g':
                case 'h':
                case 'j':
                case 'k':
                case 'l':
                case 'm':
                case 'n':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 't':
                case 'v':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                    c = 1;
                    break;
                default:
                    c = 0;
                    break;
            }
            char l5 = c;
            if (l5 != 0) {
                // Only the candidate for the second slot checks the rule, and the count covers the
                // whole text: "gianfranco" has six consonants, so g is kept, the first n skipped,
                // then f and r kept, giving "gfr".
                if (lettersNameOrSurname.length() == 1) {
                    int consonant = 0;
                    for (char it2 : text.toCharArray()) {
                        boolean isConsonant = false;
                        switch (Character.toLowerCase(it2)) {
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'f':
                            case 'g':
                            case 'h':
                            case 'j':
                            case 'k':
                            case 'l':
                            case 'm':
                            case 'n':
                            case 'p':
                            case 'q':
                            case 'r':
                            case 's':
                            case 't':
                            case 'v':
                            case 'w':
                            case 'x':
                            case 'y':
                            case 'z':
                                isConsonant = true;
                                break;
                            default:
                                break;
                        }
                        if (isConsonant)
                            consonant++;
                    }
                    // Not met for surnames, nor for names with three or fewer consonants, e.g.
                    // "marco" keeps m, r and c.
                    if (consonant > 3 && isName && manyConsWithOneVowel) {
                        manyConsWithOneVowel = false;
                        continue;
                    }
                }
                // Appends the character as given, so the result's case follows the input; both
                // callers pass lowercased text.
                lettersNameOrSurname.append(it);
            }
        }
        // The vowel pass runs only when consonants ran out, e.g. "ugo" gives "g" and then "u" and
        // "o", for "guo".
        if (lettersNameOrSurname.length() < 3)
            for (char it3 : text.toCharArray()) {
                if (lettersNameOrSurname.length() == 3)
                    break;
                char c;
                switch (Character.toLowerCase(it3)) {
                    case 'a':
                    case 'e':
                    case 'i':
                    case 'o':
                    case 'u':
                        c = 1;
                        break;
                    default:
                        c = 0;
                        break;
                }
                if (c != 0) lettersNameOrSurname.append(it3);
            }
        // Short inputs are padded, e.g. "fo" gives "f", then "o", then "x", for "fox".
        if (lettersNameOrSurname.length() < 3)
            while (lettersNameOrSurname.length() != 3)
                lettersNameOrSurname.append("x");
        String string = lettersNameOrSurname.toString();
        Intrinsics.checkNotNullExpressionValue(string, "lettersNameOrSurname.toString()");
        return string;
    }
}
