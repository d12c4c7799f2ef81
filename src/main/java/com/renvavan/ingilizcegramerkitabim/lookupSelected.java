/*
 * Looks up the word or phrase at the cursor of an EditText in SQLite dictionaries, or in
 * '&'-delimited text, and returns it as 'head:meaning'. LookUpMeaning tries multi-word phrases
 * around the active word before the single word. Each attempt first calls getRequiredDatabase,
 * which sets the static helper that getWordFromSql then queries, so the two must run in that
 * order. Single-word lookups try the stripped stem, the stem plus 'e', the stem without 'ly' and
 * then the cleaned word itself, reordering verb senses with VerbPriority.
 * ConvertWordToColorfulHTML turns a result into colored HTML.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

public class lookupSelected 
{
	/**
	 * Connection chosen by getRequiredDatabase and read by getWordFromSql; each lookup replaces
	 * it.
	 */
	static ExternalDbHelper helper;
	static boolean showphrasestoo = true;
	/**
	 * Set by LookUpMeaning; a direct call to LookUpMeaningOneWord uses whatever an earlier call
	 * stored.
	 */
	static Context context;
	String wordtoshow = null;
	/**
	 * A value of 1 selects the single English dictionary; any other value, including the default
	 * 0, selects a file by the word's first letter.
	 */
	static int activedic;
	
	public static String LookUpMeaning(Context c, EditText e)
	{
		context = c;
		
	    if (showphrasestoo == true)
	    {
			  //first lets try find a phrase
			  String phrase;
			  String url = "";
			  boolean found = false;
			  // Tries 4, then 3, then 2 words starting at the active word, so the longest matching
			  // phrase wins.
			  for (int i = 4; i > 1; i--)
			  {
				phrase = dicutils.getActiveWordAndNext(e, i); 
				// A null phrase ends the whole lookup with null instead of falling back to the
				// single word.
				if (phrase == null)
				{
					return null;
				}
				
				phrase = cheanupPhrase(phrase);
				
				found = getRequiredDatabase(phrase, activedic);
				if (found == true)
		    	{
					url = getWordFromSql(phrase);
		    	}
			    // url stays empty when the database was not opened or the phrase has no row, so
			    // the loop moves on to a shorter phrase.
			    if (url.length() > 0)
			    {
			    	return url;
			    }		
			  }

			  //then try phrases ending at the active word
			  for (int i = 4; i > 1; i--)
			  {
				phrase = dicutils.getActiveWordAndPrevious(e, i);
				if (phrase == null)
				{
					return null;
				}
	
				phrase = cheanupPhrase(phrase);
				
				found = getRequiredDatabase(phrase, activedic);
				if (found == true)
		    	{
					url = getWordFromSql(phrase);
		    	}
			    if (url.length() > 0)
			    {
			    	return url;
			    }		
			  }

			  //no phrase matched, fall back to the single word
			  url = LookUpMeaningOneWord(e);
			  return url;
	    }
	    else
	    {
			   return LookUpMeaningOneWord(e);
	    }
	}

	/**
	 * Strips contractions: 'don't' becomes 'do' and 'John's' becomes 'John'. The suffix forms are
	 * removed before any remaining apostrophe, so 'it's' becomes 'it' rather than 'its'.
	 */
	private static String cheanupPhrase(String s)
	{
		if (s.contains("'") == false)
		{
			return s;
		}
		return s.replace("'s", "").replace("'d", "").replace("n't", "").replace("'S", "").replace("'D", "").replace("N'T", "").replace("'", "");
	}

	/**
	 * Joins the first num words with spaces and rewrites forms of 'be' as 'be', so 'he', 'was',
	 * 'late' with num 3 gives 'he be late'.
	 */
	private static String getPhrase(String[] words, int num)
	{
		String p = "";
		for (int j = 0; j < num; j++)
		{
			p = p + words[j].toString() + " ";
		}
		return p.trim().replace(" is ", " be ").replace("is ", "be ").replace(" am ", " be ").replace("am ", "be ").replace(" are ", " be ").replace("are ", "be ").replace(" was ", " be ").replace("was ", "be ").replace(" were ", " be ").replace("were ", "be ").replace(" been ", " be ").replace("been ", "be ")
					.replace(" is not ", " be ").replace("is not ", "be ").replace(" am not ", " be ").replace("am not ", "be ").replace(" are not ", " be ").replace("are not", "be ").replace(" was not ", " be ").replace("was not", "be ").replace(" were not ", " be ").replace("were not", "be ");
	}
	
	
	
	public static String LookUpMeaningOneWord(EditText e)
	{
		boolean checkverb = false;
		
			String head = utils.getActiveWord(e);
			
			if (head == null)
			{
				return null;
			}
			head = dicutils.smartCleanWord(head);
			// Picks the database by the cleaned word's first letter and reuses it for every
			// variant tried below.
			boolean found = getRequiredDatabase(head, activedic);
	    	if (found == false)
	    	{
	    		return null;
	    	}

	    	// An '-ing' or '-ed' ending marks the word as a likely verb, so any match is passed
	    	// through VerbPriority.
	    	if (head.endsWith("ing") || head.endsWith("ed"))
	    	{
	    		checkverb = true;
	    	}

	    	// The stem from dicutils.dropSuffix is tried first, and the unmodified word is tried
	    	// last.
	    	String suffix = dicutils.dropSuffix(head);

	    	String newurl = lookitup(suffix, checkverb);

	    	if (newurl != null)
	    	{
	    		return newurl;	    		
	    	}

	    	newurl = lookupaddingE(suffix, checkverb);
	    	if (newurl != null)
	    	{
	    		return newurl;	    		
	    	}

	    	newurl = null;
	    	if (suffix.endsWith("ly"))
	    	{
	    		newurl = lookitupdroppingLy(suffix);	    		
	    	}
	    	if (newurl != null)
	    	{
	    		return newurl;
	    	}

	    	newurl = lookitup(head, checkverb);

	    	if (newurl != null)
	    	{
	    		return newurl;
	    	}
	    	return null;
	}
	
	private static String lookitup(String suffix, boolean checkverb)
	{
    	String newurl = getWordFromSql(suffix);
    	// getWordFromSql returns an empty string when nothing matches, so both null and empty mean
    	// not found here.
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		if (checkverb == true)
    		{
    			return VerbPriority(newurl);
    		}
    		return newurl;
    	}
    	return null;
	}

	private static String lookitupdroppingLy(String suffix)
	{
    	// Drops the last two characters, so 'quickly' becomes 'quick'. Callers check the 'ly'
    	// ending first.
    	String newurl = getWordFromSql(suffix.substring(0, (suffix.length() - 2)));
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		return newurl;
    	}
    	return null;
	}

	/**
	 * Moves senses containing 'mek' or 'mak', the Turkish infinitive endings, ahead of the rest
	 * and keeps each group in its order. Only the text between the first and second ':' is the
	 * body, and the markers '2.' to '39.' become '*' split points. A body with a single sense
	 * comes back unchanged. For example, 'run:1. koşu 2. koşmak' returns with the 'koşmak' sense
	 * before the 'koşu' sense, joined by '; '.
	 */
	private static String VerbPriority(String meaning)
	{
		ArrayList<String> InfinitiveEntries = new ArrayList<String>();
		ArrayList<String> NormalEntries = new ArrayList<String>();
		String[] parts = meaning.split("\\:");
			String head = parts[0].toString();  
		String body= parts[1].toString().replace("1.", "1. ");
			// Counts down so that '12.' is replaced before '2.'; otherwise '12.' would turn into
			// '1*'.
			for (int i = 39; i >= 2; i--)
			{
				body = body.replace(i + ".", "*");  
			}
	
			String[] senses = body.split("\\*");
			if (senses.length < 2)
			{
				return meaning;
			}
			for (int i = 0; i < senses.length; i++)
			{
				if (senses[i].contains("mek") == true || senses[i].contains("mak") == true)
				{
					InfinitiveEntries.add(senses[i].toString());
				}
				else
				{
					NormalEntries.add(senses[i]);
				}
			}
			InfinitiveEntries.addAll(NormalEntries);
			
			String newtext = head + ":";
			for (int i = 0; i < InfinitiveEntries.size(); i++)
			{
				String s = InfinitiveEntries.get(i).toString();
				newtext += s + "; ";
			}
			// Drops the trailing '; ' and replaces newlines and the '1.' marker with spaces.
			newtext = newtext.substring(0, newtext.length() - 2).replace("\n", " ").replace("1.", " ");
		
			return newtext;
	}
	
	private static String lookupaddingE(String suffix, boolean checkverb)
	{
    	String newurl = getWordFromSql(suffix + "e");
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		if (checkverb == true)
    		{
    			return VerbPriority(newurl);
    		}
    		return newurl;
    	}
    	else
    	{
    		return null;
    	}
	}
	
	/**
	 * Opens engtoeng.db when activedic is 1 and returns false only if that open throws. Otherwise
	 * a null or empty word returns true and keeps the current helper, and a first letter from A to
	 * Z chooses a file, with some files shared (E and F, U to Z). A word starting with anything
	 * else keeps the previous helper and gives false only if no helper was ever set. A
	 * SQLException on this path is logged and true is still returned.
	 */
	private static boolean getRequiredDatabase(String w, int activedic)
	{
		if (activedic == 1)
		{
			helper = new ExternalDbHelper(context, "engtoeng.db", context.getPackageName());
			try
			{
			    helper.openDatabase();
			    return true;
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				return false;
			}
		}
				
		if (w == null || w.length() <= 0)
		{
			return true;
		}				
		
		// Locale.US keeps 'i' mapped to 'I'; under a Turkish default locale it would become the
		// dotted capital İ and match no branch.
		char x = w.toUpperCase(Locale.US).charAt(0);
		if (x == 'A')
		{
				helper = new ExternalDbHelper(context, "aa.db", context.getPackageName());
		}
		else if (x == 'B')
		{
				helper = new ExternalDbHelper(context, "bb.db", context.getPackageName());
		}			
		else if (x == 'C')
		{
				helper = new ExternalDbHelper(context, "cc.db", context.getPackageName());
		}			
		else if (x == 'D')	
		{
				helper = new ExternalDbHelper(context, "dd.db", context.getPackageName());
		}
		else if (x == 'E')	
		{
				helper = new ExternalDbHelper(context, "ef.db", context.getPackageName());
		}
		else if (x == 'F')	
		{
				helper = new ExternalDbHelper(context, "ef.db", context.getPackageName());
		}
		else if (x == 'G')	
		{
				helper = new ExternalDbHelper(context, "gh.db", context.getPackageName());
		}
		else if (x == 'H')	
		{
				helper = new ExternalDbHelper(context, "gh.db", context.getPackageName());
		}
		else if (x == 'I')	
		{
				helper = new ExternalDbHelper(context, "ij.db", context.getPackageName());
		}
		else if (x == 'J')
		{
				helper = new ExternalDbHelper(context, "ij.db", context.getPackageName());
		}
		else if (x == 'K')	
		{
				helper = new ExternalDbHelper(context, "kl.db", context.getPackageName());
		}
		else if (x == 'L')	
		{
				helper = new ExternalDbHelper(context, "kl.db", context.getPackageName());
		}
		else if (x == 'M')	
		{
				helper = new ExternalDbHelper(context, "mm.db", context.getPackageName());
		}
		else if (x == 'N')	
		{
				helper = new ExternalDbHelper(context, "no.db", context.getPackageName());
		}
		else if (x == 'O')	
		{
				helper = new ExternalDbHelper(context, "no.db", context.getPackageName());
		}
		else if (x == 'P')	
		{
				helper = new ExternalDbHelper(context, "pp.db", context.getPackageName());
		}
		else if (x == 'Q')	
		{
				helper = new ExternalDbHelper(context, "qr.db", context.getPackageName());
		}
		else if (x == 'R')	
		{
				helper = new ExternalDbHelper(context, "qr.db", context.getPackageName());
		}
		else if (x == 'S')	
		{
				helper = new ExternalDbHelper(context, "ss.db", context.getPackageName());
		}
		else if (x == 'T')	
		{
				helper = new ExternalDbHelper(context, "tt.db", context.getPackageName());
		}
		else if (x == 'U')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
		else if (x == 'V')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
		else if (x == 'W')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
		else if (x == 'X')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
		else if (x == 'Y')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
		else if (x == 'Z')	
		{
				helper = new ExternalDbHelper(context, "uvwxyz.db", context.getPackageName());
		}
			
		try 
		{
			if (helper == null)
			{
				return false;				
			}
			helper.openDatabase();
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
		}

		return true;
	}





	/**
	 * Splits on ':' and wraps the head in a blue font tag and the text after the colon in a black
	 * one, so 'cat:kedi' shows 'cat' in blue, then ' : ', then 'kedi' in black. Newlines then
	 * become '<br/>'. Text after a second ':' is dropped, and text without ':' is returned
	 * unchanged.
	 */
	public static String ConvertWordToColorfulHTML(String htmltext)
	{
		
		if (htmltext.contains(":") == true)
		{
			String[] parts = htmltext.split("\\:");
				String head = parts[0].toString();  
	 				String rest = parts[1].toString();
			
	 				// Places the markers $$, @@ and << first and swaps them for the font tags
	 				// afterwards.
	 				head = "$$" + head  + "<<"; 
					rest = "@@" + rest + "<<"; 
			                    
					htmltext = head + " : " + rest;
	
						htmltext = htmltext.replace("<<", "</font>");
						htmltext = htmltext.replace("$$", "<font color=\"#0000ff\">");
						htmltext = htmltext.replace("@@", "<font color=\"#000000\">");
				htmltext = htmltext.replace("\n", "<br/>") ;
		}
		return htmltext;
	}

	/**
	 * Takes 'text*word', where the part before '*' is an '&'-delimited list of entries and the
	 * part after it is the word to find. It runs the same variant sequence as LookUpMeaningOneWord
	 * against that text instead of a database. Returns null when there is no '*', when the word is
	 * empty, or when no variant matches.
	 */
	public static String lookUpNet(Context c, String netword)
	{
		if (netword.contains("*") == false)
		{
			return null;
		}
		String[] parts = netword.split("\\*", -1);
			netword = parts[1];  
		if (netword.length() < 1)
		{
			return null;
		}
		
		String head = dicutils.smartCleanWord(netword);
		
		boolean checkverb = false;
    	if (head.endsWith("ing") || head.endsWith("ed"))
    	{
    		checkverb = true;
    	}

    	String suffix = dicutils.dropSuffix(head);
    	suffix.substring(0, 1);

    	String g = parts[0];
    	if (g == null)
    	{
			return null;
    	}
    	else
    	{
    		String newurl = lookitupNet(g, suffix, checkverb);

    		if (newurl != null)
    		{
    			return newurl;	    		
    		}

    		newurl = lookupaddingENet(g, suffix, checkverb);
    		if (newurl != null)
    		{
    			return newurl;	    		
    		}

    		newurl = null;
    		if (suffix.endsWith("ly"))
    		{
    			newurl = lookitupdroppingLyNet(g, suffix);	    		
    		}
    		if (newurl != null)
    		{
    			return newurl;
    		}

    		newurl = lookitupNet(g, head, checkverb);

    		if (newurl != null)
    		{
    			return newurl;
    		}
    	}    	
    	return null;
	}
		
	private static String lookitupNet(String g, String suffix, boolean checkverb)
	{
		String newurl = getWordFromArray(g, suffix);
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		if (checkverb == true)
    		{
    			return VerbPriority(newurl);
    		}
    		return newurl;
    	}
    	return null;
	}

	private static String lookitupdroppingLyNet(String g, String suffix)
	{
    	String newurl = getWordFromArray(g, suffix.substring(0, (suffix.length() - 2)));
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		return newurl;
    	}
    	return null;
	}

	private static String lookupaddingENet(String g, String suffix, boolean checkverb)
	{
    	String newurl = getWordFromArray(g, suffix + "e");
    	if (newurl == null)
    	{
    		return null;
    	}
    	if (newurl.length() > 0)
    	{
    		if (checkverb == true)
    		{
    			return VerbPriority(newurl);
    		}
    		return newurl;
    	}
    	return null;
	}

	/**
	 * Finds the first '&' followed by the word and returns everything from after that '&' up to
	 * the next '&' or the end, so 'dog' in '&cat:kedi&dog:köpek' gives 'dog:köpek'. Matching is by
	 * prefix, so 'do' returns the same entry. Returns null when the word is absent.
	 */
	private static String getWordFromArray(String text, String netword)
	{
		int start = text.indexOf("&" + netword);
		String newurl = null;
		if (start > -1)
		{
			int end = text.length();
			start += 1;
			for (int i = start; i < text.length(); i++)
			{
				char c = text.charAt(i);
				if (c == '&')
				{
					end = i;
		    		newurl = text.substring(start, end);
		    		break;
				}
			}
	    	newurl = text.substring(start, end);
		}
    	if (newurl == null)
    	{
    		return null;
    	}
    	return newurl;
	}
	
/**
 * Queries the helper chosen by the last getRequiredDatabase call. It returns '' when there is no
 * row, otherwise the first row's two columns as 'col0:col1', and closes the cursor on both paths.
 */
private static String getWordFromSql(String w)
{
	  Cursor cursor = helper.FetchExactword(w);
	  if (cursor.getCount() == 0)
	  {
		  cursor.close();
		  return "";
	  }
	  cursor.moveToFirst();
	  String mid = cursor.getString(0);
	  String text=mid + ":" + cursor.getString(1) ;
	  cursor.close();
	  
	  return text;
}
	


}
