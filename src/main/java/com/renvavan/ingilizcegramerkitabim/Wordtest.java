/*
 * Builds a multiple-choice word quiz from '&'-separated records of the form 'word{meaning{folder'
 * and keeps the questions in a static list shared by every Wordtest instance. Load parses the text
 * through the private constructor, which picks distinct random records and turns each into a
 * Wordquestion with MakeAQuestion and forceDistractor. The static Context must be set first
 * through the Context constructor, because the Toast messages and getTextFileFromAsset read it.
 * Callers then read and update questions by index.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class Wordtest 
{

	/**
	 * Static, so a context passed to any instance is used by all of them.
	 */
	static Context con ;
	public Wordtest()
	{
	}

	public Wordtest(Context con2)
	{
		con = con2;
	}
	
	public void Clear()
	{
		questions.clear();
	}
	
	/**
	 * Splits on '*' and keeps trailing empties, so 'fast*hızlı' gives 'fast > hızlı' when the
	 * option is 'addturkish' in any case, and 'fast' otherwise. Text without '*' is returned as it
	 * is.
	 */
	public String handleTurkishMeaning(String word, String whichoption)
	{

		   if (word.contains("*") == true)
		   {
					String[] someparts = word.split("\\*", -1);
					String meaningenglish = someparts[0].toString();
					String meaningturkish = someparts[1].toString();
					if (whichoption.equalsIgnoreCase("addturkish") == true)
					{
						return meaningenglish + " > " + meaningturkish;
					}
					else
					{
						return meaningenglish;
					}
		   }
		   return word;
	}

	/**
	 * Draws random values in [0, maxPossible) until it has howmany distinct ones, discarding and
	 * redrawing duplicates. howmany must not exceed maxPossible, or the loop never ends.
	 */
	private ArrayList<Integer> getRandomNumbers(int maxPossible, int howmany)
	{
		int i = 0;
		ArrayList<Integer> randomnumbers = new ArrayList<Integer>();
		randomnumbers.clear();
		while (i < howmany)
		{
			Random generator = new Random();  
			int newval = generator.nextInt(maxPossible);
			if (randomnumbers.contains(newval) == false)
			{
				randomnumbers.add(newval);
				i += 1;
			}
		}
		return randomnumbers;
	}

	private Wordtest (String source) 
	{
		// Clears the shared list first, so each Load replaces the previous quiz.
		questions.clear();
		String[] recordsToAdd = source.split(recordSeparator); 
		
		// Sets the question count: 100 records give 50, 30 records give 29 (length - 1), and under
		// 25 records every record is used, so 10 records give 10.
		int numberofrecordtoadd = 50;
		if (recordsToAdd.length < 50)
		{
			numberofrecordtoadd = recordsToAdd.length - 1;
		}
	
		// With fewer than six records the list stays empty and a long Toast is shown; duration 1
		// is Toast.LENGTH_LONG.
		if (recordsToAdd.length < 6)
		{
			Toast.makeText(con, "I need at least 5 records to make a quiz. Use the Editor to write more words or phrases and their definitions.", 1).show();
			return;
		}
		// Only the first record is checked for the '{' that separates a word from its meaning.
		if (recordsToAdd[0].toString().contains("{") == false)			
		{
			Toast.makeText(con, "Sorry, I can only make a quiz for work that contains WORDS and DEFINITIONS", 1).show();
			return;
		}
		if (utils.isMessageAQuiz(recordsToAdd[0])  && utils.isMessageAQuiz(recordsToAdd[1]))
		{
			Toast.makeText(con, ":(, This is already a quiz. I am not allowed to make a quiz out of a quiz. Sorry.", 1).show();
			return;
		}

		if (recordsToAdd.length < 25)
		{
			numberofrecordtoadd = recordsToAdd.length;
		}
		
		Wordquestion foo = new Wordquestion();
		ArrayList<Integer> integerList = new ArrayList<Integer>();
		
		integerList.addAll(getRandomNumbers(recordsToAdd.length, numberofrecordtoadd));
		for (int i = 0; i < numberofrecordtoadd; i++)
		{
			
			// Type 2 makes the headword the correct option.
			int type = 2; //the options are headwords
			int ra = integerList.get(i);

			Wordquestion mr = MakeAQuestion(type, recordsToAdd, ra);
			
			questions.add(mr);
			
		}	
										
	}

	/**
	 * Picks the correct slot 0 to 3 at random, puts the record's word there (type 2) or its
	 * meaning (type 1), and fills the other three slots with headwords of other records. The body
	 * is the prompt, then 'A- …' through 'D- …' run together, then the correct letter in braces,
	 * such as '{C}' when correctone is 2.
	 */
	public Wordquestion MakeAQuestion(int type, String[] recordsToAdd, int ra)
	{
		Wordquestion mr = new Wordquestion();
		
		Random generator2 = new Random();  
		
		String[] parts = {"A- ", "B- ", "C- ", "D- "};
		
		int correctone = generator2.nextInt(4);
		String[] teparts = recordsToAdd[ra].split("\\{");
		String folder = null;
		String w = teparts[0].toString().trim();
		String m = teparts[1].toString().trim();
		// A third '{' part, when present, becomes the question's url.
		if (teparts.length > 2)
		{
			folder = teparts[2].toString().trim();
		}
							
		if (type == 1)
		{
			parts[correctone] = parts[correctone].toString() + m;
		}
		else
		{
			parts[correctone] = parts[correctone].toString() + w;
		}

		for (int i = 0; i < 4; i++)
		{
			if (i != correctone)
			{
				parts[i] = parts[i] + forceDistractor(type, recordsToAdd, parts);
			}
		}
		
		// The prompt is the meaning with its Turkish part added, never the headword.
		mr.setBody(handleTurkishMeaning(m, "addturkish") + parts[0] + parts[1] + parts[2] + parts[3] + "{" + parts[correctone].charAt(0) + "}"); 
		
		mr.setUrl(folder);
		mr.setAnswered(false);
		mr.setSelectedanswer("");
		return mr;
	}

	/**
	 * Draws random records until it finds one whose headword (the text before '{') is not
	 * contained in any of the four option strings, so options do not repeat. A word that is a
	 * substring of an existing option is also rejected, and the loop keeps drawing until a word
	 * qualifies.
	 */
	private String forceDistractor(int type, String[] recordsToAdd, String[] parts)
	{
		Random generator2 = new Random();  

		boolean goodword = false;
		
		String d = null;
		while (goodword == false)
		{
			int ra2 = generator2.nextInt(recordsToAdd.length);
			String[] tempparts = recordsToAdd[ra2].split("\\{");
			d = tempparts[0].toString().trim();
			if (parts[0].trim().contains(d) == false && parts[1].trim().contains(d) == false
				&& parts[2].trim().contains(d) == false && parts[3].trim().contains(d) == false)
			{
				goodword = true;
			}
		}
		return d.trim();
	}

	
	static ArrayList<Wordquestion> questions = new ArrayList <Wordquestion>();
	private static final String recordSeparator = "\\&";
	private static String CurrentDatafileName  ="default.txt";

	public String GetCurrentDatafileName()
	{
		return CurrentDatafileName;
	}
	
	public void SetCurrentDatafileName(String s)
	{
		CurrentDatafileName = s;
	}
	
	public int getCount()
	{
		return questions.size();
	}
	
	/**
	 * Builds a new instance, but the questions live in the static list, so the returned object and
	 * this one share the same quiz.
	 */
	public Wordtest Load(String someText, String theFileName)
	{
		Wordtest c = new Wordtest(someText);
		CurrentDatafileName = theFileName;
		return c;
	}
	
	/**
	 * Reads an asset as UTF-8 through the static context and appends '\n' after each line. On an
	 * IOException it logs the stack trace and returns whatever was read so far, possibly an empty
	 * string.
	 */
	public String getTextFileFromAsset(String filename)
    {
          StringBuilder buf=new StringBuilder();
          InputStream json;
          try 
          {
                  json = con.getAssets().open(filename);

                  BufferedReader in=new BufferedReader(new InputStreamReader(json, "UTF-8"));
                  String str;

                  while ((str=in.readLine()) != null) 
                  {
                      buf.append(str);
                      buf.append("\n");
                  }

                  in.close();
          } 
          catch (IOException e) 
          {
                  e.printStackTrace();
          }
          return buf.toString();
    } 

	public Wordquestion getQuestion(int index)
	{
		return questions.get(index);
	}

	public void setQuestion(int index, Wordquestion r)
	{
		questions.set(index, r);
	}
	
	public void add(Wordquestion newQuestion)
	{
		questions.add(newQuestion);
	}
	
	/**
	 * Copies only the answer state; the stored question keeps its body and url.
	 */
	public void updateRecord(int whichquestion, Wordquestion opiece)
	{
		questions.get(whichquestion).setAnswered(opiece.getAnswered());
		questions.get(whichquestion).setCorrectanswer(opiece.getCorrectanswer());
		questions.get(whichquestion).setSelectedanswer(opiece.getSelectedanswer());
	}

	
	/**
	 * Joins question bodies with '&' and then drops the final '&'. It needs at least one question,
	 * because deleteCharAt(length - 1) on an empty builder throws.
	 */
	private String toTxtString() 
	{
		StringBuilder json = new StringBuilder();
		
		for (int i = 0; i<questions.size(); i++)
		{
			json.append(questions.get(i).getBody().toString());
			json.append("&");
		}
		json.deleteCharAt(json.length()-1);
		return json.toString();
	}
				
	public Wordtest getTest()
	{
		return this;
	}
}
