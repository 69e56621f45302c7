/*
 * Handles pinyin strings for the dictionary: it splits run-together pinyin into syllables,
 * compares syllables while ignoring tone digits, turns a numbered syllable into one with a tone
 * mark, and detects CJK characters. stripTones is the shared step that removes digits before
 * comparison or marking.
 */
package ric.Cdian.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Pinyin {
	/**
	 * Both sides are stripped of digits and compared without case, so "Hao3" matches "hao"; an
	 * empty array yields false.
	 */
	public static boolean containsIgnoringTone(String[] syllables, String syllable) {
		boolean contains = false;

		for (int i = 0; i < syllables.length; i++) {
			if (stripTones(syllable).equalsIgnoreCase(stripTones(syllables[i]))) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	public static String[] splitSyllables(String pinyin) {
		// Splits at whitespace and at letter boundaries: a digit then a letter ("ni3hao3" to
		// "ni3", "hao3"), a letter then a capital, a vowel then a consonant ("nihao" to "ni",
		// "hao"), g or n then another consonant, a letter before r, and between two equal letters.
		return pinyin.split("(?:(?<=\\d)(?=[A-Za-z]))|(?:(?<=[A-Za-z])(?=[A-Z]))|"
				+ "(?:(?<=[aeioruv])(?=[bcdfghjklmpqstwxyz]))|(?:(?<=[gn])(?=[bcdfhjklmnpqstwxyz]))|(?:(?<=[aiouvgn])(?=r))|(?:(?<=([A-Za-z]))(?=\\1))|\\s+");
	}

	public static String stripTones(String pinyin) {
		return pinyin.replaceAll("\\d", "");
	}

	public static String applyToneMarks(String pinyin) {
		// Only the first digit is read as the tone, while every digit is removed, so the input is
		// meant to be one syllable.
		final int tone = parseToneNumber(pinyin);
		final String pinyinNoTones = stripTones(pinyin);
		
		if (tone == 0 || tone == 5)
			return pinyinNoTones;
		
		final String vowelsWithTone = "ĀÁǍÀāáǎàĒÉĚÈēéěèŌÓǑÒōóǒò";
		// Placement order: a, then e, then "ou", where the O takes the mark; each has four toned
		// forms in vowelsWithTone, at index i * 4 + tone - 1. For "hao3", "a" is found at i = 1,
		// giving index 6, so the result is "hǎo".
		final String[] letterWithHierarchy = new String[] { "A", "a", "E", "e", "Ou", "ou" };
		String result = null;
		
		for (int i = 0; i < letterWithHierarchy.length; i++) {
			String letterOrDiphtong = letterWithHierarchy[i];
			
			if (pinyinNoTones.contains(letterOrDiphtong)) {
				// replace swaps every occurrence of that letter, not only the first.
				result = pinyinNoTones.replace(letterOrDiphtong.charAt(0), vowelsWithTone.charAt(i * 4 + tone - 1));
				break;
			}
		}
		
		// Otherwise the tone goes on the last of the remaining vowels
		if (result == null) {
			final String lastLetters = "IiOoUuv";
			final String lastVowelsWithTone = "ĪÍǏÌīíǐìŌÓǑÒōóǒòŪÚǓÙūúǔùǖǘǚǜ";
			
			for (int i = pinyinNoTones.length() - 1; i >= 0; i--) {
				char letter = pinyinNoTones.charAt(i);
				// Vowels are scanned from the end; for "gui4", 'i' sits at index 1 in lastLetters,
				// so index 1 * 4 + 3 = 7 gives 'ì' and "guì"; 'v' maps to the ü forms.
				int index = lastLetters.lastIndexOf(letter);
				
				if (index != -1) {
					result = pinyinNoTones.replace(letter, lastVowelsWithTone.charAt(index * 4 + tone - 1));
					break;
				}
			}
			
			if (result == null)
				result = pinyinNoTones;
		}
		
		return result;
	}
	
	public static boolean containsHanzi(String hanzi) {
		// Removing the characters of the CJK Unified, Extension A and Compatibility ranges
		// shortens the string only if it held at least one of them; an empty string yields false.
		final int currentLength = hanzi.length();
	
		final String hanziWithoutCjkUnified = hanzi.replaceAll("[\\u4e00-\\u9fff]", "");
		final String hanziWithoutCjkUnifiedExtA = hanziWithoutCjkUnified.replaceAll("[\\u3400-\\u4dff]", "");
		final String hanziWithoutCjkCompatibility = hanziWithoutCjkUnifiedExtA.replaceAll("[\\uf900-\\ufaff]", "");
		
		return hanziWithoutCjkCompatibility.length() != currentLength;
	}
	
	private static int parseToneNumber(String pinyin) {
		final Matcher m = Pattern.compile("\\d").matcher(pinyin);
		
		return m.find() ? Integer.parseInt(m.group()) : 0;
	}
}
