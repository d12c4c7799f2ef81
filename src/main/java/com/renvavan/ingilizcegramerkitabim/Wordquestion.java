/*
 * Holds one vocabulary quiz item: its question body and answer state, plus the headword,
 * definition, Turkish meaning and example of the word it came from. assignFields fills the word
 * parts from a '%'-separated line, and getProcessedText joins them back into one line. The word
 * parts start as empty strings, while body, url and the answer fields stay null until they are
 * set.
 */
package com.renvavan.ingilizcegramerkitabim;

public class Wordquestion
{
	private String 	body;
	private String  headword = "";
	private String  definition = "";
	private String  url;
	private boolean answered;
	private String  correctanswer;
	private String  selectedanswer;
	private String  turkishmeaning = "";
	private String  example = "";
	
	public Wordquestion()
	{
	}

	public void setBody(String b)
	{
		body = b;
	}
	
	public void setHeadword(String s)
	{
		headword = s;
	}
	
	public String getHeadword()
	{
		return headword;
	}
	
	public void setDefinition(String s)
	{
		definition = s;
	}
	
	public String getDefinition()
	{
		return definition;
	}
	
	public void setExample(String s)
	{
		example = s;
	}
	
	public String getExample()
	{
		return example;
	}
	
	public String getBody()
	{
		return body;
	}

	public void setUrl(String b)
	{
		url = b;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public void setAnswered(boolean b)
	{
		answered = b;
	}
	
	public boolean getAnswered()
	{
		return answered;
	}

	public void setCorrectanswer(String b)
	{
		correctanswer = b;
	}

	public String getCorrectanswer()
	{
		return correctanswer;
	}
	
	
	public void setTurkishMeaning(String b)
	{
		turkishmeaning = b;
	}

	public String getTurkishMeaning()
	{
		return turkishmeaning;
	}

	public void setSelectedanswer(String b)
	{
		selectedanswer = b;
	}
	
	public String getSelectedanswer()
	{
		return selectedanswer;
	}
	


	public void assignFields(String txt)
	{
		if (txt.contains("%") == true)			
		{
			String[] teparts = txt.split("\\%");
			headword = teparts[0].toString();
			definition = teparts[1].toString();
			if (teparts.length > 2)
			{
				example = teparts[2].toString();
			}
		
			if (definition.length() > 1)
			{
				String v = teparts[1].toString();
				if (v.contains("*") == true)
				{
					String[] someparts = v.split("\\*");
					definition = someparts[0].toString();
					turkishmeaning = someparts[1].toString();
				}
			}
		}
	}
	
	/**
	 * Joins the fields with '%', but puts ';' rather than '*' between the definition and the
	 * Turkish meaning.
	 */
	public String getProcessedText()
	{
		return headword + "%"  + definition + ";" + turkishmeaning + "%" + example; 
	}
}
