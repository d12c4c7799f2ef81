package com.renvavan.ingilizcegramerkitabim;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Word and phrase helpers for the dictionary lookup in lookupSelected. The phrase builders return
 * null only when the cursor is on no word; otherwise a non-empty phrase, shorter than asked for
 * when the text or the sentence ends first.
 */
public class dicutils
{
	/** Up to num words starting at the word under the cursor, e.g. "was late for" gives "be late for". */
	public static String getActiveWordAndNext(EditText e, int num)
	{
		int[] b = utils.getActiveWordBounds(e);
		if (b == null)
		{
			return null;
		}
		String[] after = e.getText().toString().substring(b[0]).trim().split("\\s+");
		ArrayList<String> words = new ArrayList<String>();
		for (int i = 0; i < after.length && words.size() < num; i++)
		{
			words.add(after[i]);
			// a phrase does not run past the end of a clause
			if (endsClause(after[i]))
			{
				break;
			}
		}
		return getPhrase(words);
	}

	/** Up to num words ending at the word under the cursor. */
	public static String getActiveWordAndPrevious(EditText e, int num)
	{
		int[] b = utils.getActiveWordBounds(e);
		if (b == null)
		{
			return null;
		}
		String s = e.getText().toString();
		String[] before = s.substring(0, b[0]).trim().split("\\s+");
		ArrayList<String> words = new ArrayList<String>();
		words.add(s.substring(b[0], b[1]));
		for (int i = before.length - 1; i >= 0 && words.size() < num; i--)
		{
			if (before[i].length() == 0 || endsClause(before[i]))
			{
				break;
			}
			words.add(0, before[i]);
		}
		return getPhrase(words);
	}

	private static boolean endsClause(String w)
	{
		return w.matches(".*[.,;:!?]+[\"'\u201d)]*");
	}

	/**
	 * Joins the cleaned words with spaces, mapping forms of "be" to "be" and dropping a "not"
	 * after them, the normalisation of lookupSelected's getPhrase.
	 */
	private static String getPhrase(ArrayList<String> words)
	{
		StringBuilder p = new StringBuilder();
		boolean afterbe = false;
		for (String w : words)
		{
			w = smartCleanWord(w);
			String lw = w.toLowerCase(Locale.US);
			if (afterbe && lw.equals("not"))
			{
				continue;
			}
			afterbe = lw.matches("is|am|are|was|were|been");
			p.append(afterbe ? "be" : w).append(" ");
		}
		return p.toString().trim();
	}

	/**
	 * Strips punctuation and quotes around the word ("\"Hello,\"" gives "Hello"); inner
	 * apostrophes and hyphens stay. A word of punctuation only comes back trimmed, never null.
	 */
	public static String smartCleanWord(String s)
	{
		String w = s.trim();
		int i = 0;
		int j = w.length();
		while (i < j && !Character.isLetterOrDigit(w.charAt(i)))
		{
			i++;
		}
		while (j > i && !Character.isLetterOrDigit(w.charAt(j - 1)))
		{
			j--;
		}
		return i < j ? w.substring(i, j) : w;
	}

	/**
	 * The stem without its inflection: "going" gives "go", "stopped" "stop", "making" "mak"
	 * (the caller also tries stem+"e"), "studies" "study", "watches" "watch", "cats" "cat",
	 * "John's" "John". The stem keeps at least two letters, so the result is never empty
	 * for a non-empty word.
	 */
	public static String dropSuffix(String w)
	{
		String lw = w.toLowerCase(Locale.US);
		String stem = w;
		if (lw.endsWith("'s"))
		{
			stem = w.substring(0, w.length() - 2);
		}
		else if (lw.endsWith("ies") || lw.endsWith("ied"))
		{
			stem = w.substring(0, w.length() - 3) + "y";
		}
		else if (lw.endsWith("ing"))
		{
			stem = undouble(w.substring(0, w.length() - 3));
		}
		else if (lw.endsWith("ed"))
		{
			stem = undouble(w.substring(0, w.length() - 2));
		}
		else if (lw.endsWith("shes") || lw.endsWith("ches") || lw.endsWith("sses") || lw.endsWith("xes") || lw.endsWith("oes"))
		{
			stem = w.substring(0, w.length() - 2);
		}
		else if (lw.length() > 3 && lw.endsWith("s") && !lw.endsWith("ss") && !lw.endsWith("us") && !lw.endsWith("is"))
		{
			stem = w.substring(0, w.length() - 1);
		}
		return stem.length() < 2 ? w : stem;
	}

	/** "stopp" gives "stop"; a doubled l, s, f or z stays ("call", "miss"). */
	private static String undouble(String s)
	{
		int n = s.length();
		if (n > 2 && s.charAt(n - 1) == s.charAt(n - 2) && "lsfzaeiou".indexOf(Character.toLowerCase(s.charAt(n - 1))) < 0)
		{
			return s.substring(0, n - 1);
		}
		return s;
	}
}
