/*
 * Keeps one shared list of Question objects in static fields. Load splits a text on '&' and gives
 * each piece to a new Question as its head. Save joins the heads back with '&' and writes them
 * out. A Topics(Context) must be created before the asset readers run, because they use the static
 * context it stores. The other static helpers pick apart a question string, where '{' plus one
 * answer character and tip text is closed by '}', '%' ends a headword and "A-"/"B-" start the
 * choices, or turn two-character markers and Question fields into HTML font tags.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Topics {

	/**
	 * Shared by every instance and by the static helpers. It stays null until the public
	 * constructor runs, and getBitmapFromAssets and getTextFileFromAsset dereference it.
	 */
	static 	Context context;
	private static String CurrentDatafileName = "default.txt";
	static ArrayList<Question> questions = new ArrayList<Question>();
	/**
	 * The Java string holds the regex \& which matches a literal '&', the same separator that
	 * toTxtString writes between heads.
	 */
	private static final String qs = "\\&";

	

	public Topics(Context c) {
		context = c;
	}
    

	/**
	 * Replaces the shared list rather than building a private one, so every Topics instance sees
	 * the new questions. For example "a&b&c" gives three questions. String.split drops trailing
	 * empty pieces, so "a&b&" gives two, while "" gives one question with an empty head.
	 */
	private Topics(String txt) {
		questions.clear();
		String[] headlines = txt.split(qs);
		for (int i = 0; i < headlines.length; i++) {
			Question q = new Question();
			q.setHead(headlines[i]);
			questions.add(q);
		}
	}

	

	public String GetCurrentDatafileName() {
		return CurrentDatafileName;
	}

	public void SetCurrentDatafileName(String filename) {
		CurrentDatafileName = filename;
	}

	public int getCount() {
		return questions.size();
	}

	public static Topics Load(String s) {
		return new Topics(s);

	}

	public static int getSize() {
		return questions.size();
	}

	
	
	
	/**
	 * Reads images/<dir>/<filename> from the assets. It returns null when the file cannot be
	 * opened, and BitmapFactory also returns null for data it cannot decode.
	 */
	public static Bitmap getBitmapFromAssets(String dir,String filename) {
		
		Bitmap bitmap = null;
	    AssetManager assetManager =   context.getAssets();

	    InputStream istr;
		try {
			istr = assetManager.open("images" + "/"  + dir + "/" + filename);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

	    return bitmap;
	}
	
	
	/**
	 * Action 1 opens directory/filename and action 2 opens directory/quizler/filename. Every line
	 * is re-ended with "\n", so CRLF input comes back as LF and the result ends in a newline.
	 * After an IOException it returns whatever was read before it, possibly "".
	 */
	public static String getTextFileFromAsset(String directory,String filename,int action) {
        //action 1- Topics directory, 2- Quizler directory
		
		StringBuilder buf = new StringBuilder();
		InputStream json = null;
		
		try {
			
			if( action == 1 )
			    json = context.getAssets().open(directory + "/" + filename);
			else 
			if( action == 2 )
				json = context.getAssets().open(directory + "/quizler/" + filename);
			
		    BufferedReader in =
		            new BufferedReader(new InputStreamReader(json));
		    String str;

		    while ((str = in.readLine()) != null) {
		        buf.append(str);
		        buf.append("\n");
		    }

		    in.close();

		} catch (IOException e) {
		    e.printStackTrace();
		}
        
		return buf.toString();
	}

	public static Question getQuestion(int id) {
		return questions.get(id);
	}

	public static void setQuestion(int index, Question voc) {
		questions.set(index, voc);
	}

	/**
	 * Copies only the three answer-state fields into the stored question and leaves its head
	 * untouched.
	 */
	public static void updateRecord(int index, Question voc) {
		
		questions.get(index).setAnsweredstate(voc.getAnsweredstate());
		questions.get(index).setCorrectanswer(voc.getCorrectanswer());
		questions.get(index).setSelectedanswer(voc.getSelectedanswer());
	}

	
	

	/**
	 * Joins the heads with '&' and then deletes the last separator, so heads "x" and "y" give
	 * "x&y" and an empty list gives "".
	 */
	private String toTxtString() {

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < questions.size(); i++)
		{
			 sb.append(questions.get(i).getHead().toString());
			 sb.append("&");
		}                             
		if (sb.length() > 0) sb.deleteCharAt(sb.length() -1); 
		return sb.toString();
	}

	
	
	public void Save() {

		utils.SaveTextToSdCard("/demohoca/data/", CurrentDatafileName,
				toTxtString());

	}
	
	
	
	

	public void deleteQuestion(int pos) {
		questions.remove(pos);
	}

	public static boolean existAnswer(String txt) {
		return (txt.contains("{") && txt.contains("}"));
	}
	public static boolean isMessageAQuiz(String txt) {
		return (txt.contains("A-") && txt.contains("B-"));		
	}
	public static boolean isFancyText(String txt) {
		if (txt.contains("%"))
			return true;
		return false;
	}
	/**
	 * Returns the text from the first "L-" up to, but not including, the first "R-", or up to the
	 * end when there is no "R-". With "A-cat B-dog", 'A' and 'B', k=0 and j=6, which gives "A-cat
	 * ". It returns "" when "L-" is absent.
	 */
	public static String cutChoice(String txt,char L,char R) {
		
		int j = 0,k = 0;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == L  && i + 1 < txt.length() && txt.charAt(i+1) == '-' )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
			 
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == R  &&  i + 1 < txt.length() && txt.charAt(i+1) == '-' )
			{
				j = i;
				break ;
			}
			else
				j = -1;
		
		String choice ;
		if( k == -1 )
			choice = "";
		else {
			 if (j==-1) j = txt.length();
			 choice =	txt.substring(k,j).toString();
			 txt = txt.replace(txt.substring(k,j), "");
		}
		return choice;
	}
	/**
	 * Copies each non-'%' character to the front of the array, with j counting the kept ones, so
	 * "50%%x" becomes "50x".
	 */
	public static String getRidofPercent(String txt) {
		
		char[] cs = txt.toCharArray();
		int j = 0;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) != '%'  )
				cs[j++] = txt.charAt(i);
		
		
		return new String(cs, 0, j);
	}
	
	/**
	 * Looks for '}' only from the first '{' onward. Text with no '{', or with '{' but no later
	 * '}', comes back whole. "Q {b tip}" gives "b".
	 */
	public static String extractAnswer(String txt) {
		
		int j = -1,k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == '{'  )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
			 
		for(int i=Math.max(k, 0);i<txt.length();i++)
			if( txt.charAt(i) == '}' )
			{
				j = i;
				break ;
			}			
			else
				j = -1;
		

		String answer ;
		
		if( k == -1 )
			answer = txt;
		else {
			if( j == -1) return txt;
			// only the single character right after '{' is the answer
			 answer =	txt.substring(k+1,k+2);
		}
		return answer;
	}
	/**
	 * The tip starts two characters after '{', past the answer character, and ends before '}'. "{b
	 * tip}" has k=0 and j=6, giving " tip". A span under 5, such as "{b}", gives "".
	 */
	public static String extractTip(String txt) {
		
		int j = -1,k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == '{'  )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
			 
		for(int i=Math.max(k, 0);i<txt.length();i++)
			if( txt.charAt(i) == '}' )
			{
				j = i;
				break ;
			}			
			else
				j = -1;
		
		String tip ;
		
		if( k == -1 )
			tip = txt;
		else
			if( j == -1) return txt;
			else
				if( (j-k) < 5 ) return "";
				else 
			 tip =	txt.substring(k+2,j).replace("{", "").replace("}", "");
		              
		return tip;
	}
	/**
	 * Unlike extractTip, it keeps the answer character: "{b tip}" becomes "b tip" once the braces
	 * are stripped. A span under 3, such as "{b}", gives "".
	 */
	public static String extractExplanation(String txt) {
		
		int j = -1,k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == '{'  )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
			 
		for(int i=Math.max(k, 0);i<txt.length();i++)
			if( txt.charAt(i) == '}' )
			{
				j = i;
				break ;
			}			
			else
				j = -1;
		
		String tip ;
		
		if( k == -1 )
			tip = txt;
		else
			if( j == -1) return txt;
			else
				if( (j-k) < 3 ) return "";
				else 
			 tip =	txt.substring(k,j).replace("{", "").replace("}", "");
		              
		return tip;
	}
	
	/**
	 * Removes the first "{...}" block including both braces, so "Q {b tip} end" becomes "Q  end".
	 * String.replace also removes any later identical copy.
	 */
	public static String removeAnswer(String txt) {
		
		int j = -1,k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == '{'  )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
			 
		for(int i=Math.max(k, 0);i<txt.length();i++)
			if( txt.charAt(i) == '}' )
			{
				j = i;
				break ;
			}			
			else
				j = -1;
		

		if( k == -1 )
			return txt;
		else {
			if( j == -1) return txt;
			 txt =	txt.replace(txt.substring( k ,j+1), "");
		}
		return txt;
	}
	
	/**
	 * Drops everything up to and including the first '%', so "Head%body" becomes "body". Text with
	 * no '%' is returned unchanged.
	 */
	public static String removeHeadword(String txt) {
		
		int k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == '%'  )
			{
				k = i;
				break;
			}
			else
				 k =  -1;
		
		if( k == -1 )
			return txt;
		else {
			 txt =	txt.replace(txt.substring( 0 , k+1 ), "");
		}
		return txt;
	}
	
	/**
	 * Keeps only the text before the first "A-", so "Pick: A-x B-y" becomes "Pick: ". When there
	 * is no "A-" it returns "", not the input.
	 */
	public static String cutoutAllChoices(String txt) {
		
		
		int k = -1;
		for(int i=0;i<txt.length();i++)
			if( txt.charAt(i) == 'A'  && i + 1 < txt.length() && txt.charAt(i+1) == '-')
			{
				k = i;
				break;
			}
			else
				 k =  -1;
		
		if( k == -1 )
			return "";
		else {
			int j = -1;
			if( k>=0  )
				j = txt.length();
			 txt =	txt.replace(txt.substring( k , j ), "");
		}
		return txt;
	}

	/**
	 * "<<" closes a font, and each other marker opens a font with a fixed color, except "++",
	 * which uses the caller's r, g and b through utils.RgbToHex. The replacements run in sequence
	 * on the previous output, so "@@>" first becomes a tag ending in '>' followed by '>', and that
	 * pair is then converted as ">>".
	 */
	public static String ConvertToColorfulHTML(String txt,int r,int g,int b) {
	
		String colorStr =  "#" +  utils.RgbToHex(r, g, b);
		String FONTSTR = "<font color=" + colorStr + ">";
		 txt = txt.replace("<<","</font>");
		 txt = txt.replace("@@","<font color=\"#006600\">");
		 txt = txt.replace(">>","<font color=\"#000000\">");
		 txt = txt.replace("--","<font color=\"#0000ff\">");
		 txt = txt.replace("++",FONTSTR);
		 txt = txt.replace("%%","<font color=\"#ccaa44\">");
		 txt = txt.replace("$$","<font color=\"#116600\">");
		 txt = txt.replace("\n","<br/>");
		
		return txt;
	}
	/**
	 * The same markers and order as ConvertToColorfulHTML, with a different fixed color for each
	 * marker.
	 */
	public static String ConvertToColorfulHTMLDark(String txt,int r,int g,int b) {
		
		String colorStr =  "#" +  utils.RgbToHex(r, g, b);
		String FONTSTR = "<font color=" + colorStr + ">";
		txt = txt.replace("<<","</font>");
		txt = txt.replace("@@","<font color=\"#00ffff\">");
		txt = txt.replace(">>","<font color=\"#ffffff\">");
		txt = txt.replace("--","<font color=\"#ffff00\">");
		txt = txt.replace("++",FONTSTR);
		txt = txt.replace("%%","<font color=\"#00ff33\">");
		txt = txt.replace("$$","<font color=\"#77ffff\">");
		txt = txt.replace("\n","<br/>");
		
		return txt;
	}
	
	/**
	 * Returns the same fixed markup whatever Question is passed.
	 */
	public static String ConvertToHtml(Question q) {
		StringBuilder builder = new StringBuilder();
		String parsedhtml;
		String.format("#%02x%02x%02x", 100,200,100);
		parsedhtml = "<font size=\"50\"  color=\"blue\">This is some leveltests!</font>";
		builder.append(parsedhtml);
		parsedhtml = "<h6>This is heading 1</h6>";
		builder.append(parsedhtml);


     	return builder.toString();  
	}
	
	/**
	 * Appends the head, explanation, example and tip, each in its own fixed-color font tag, and
	 * skips any that is null. Every \n or \r then becomes <br/>, so a CRLF in a field yields two
	 * breaks.
	 */
	public static String tryToConvertToHtml(Question q) {
		
		
		String parsedhtml = "";

		if(q.getHead() != null) {
			parsedhtml = "<font color=\"" + String.format("#%02x%02x%02x", 0xf3, 0xf0, 0x61) + "\">" + q.getHead() + "\n</font>" + "<br/>";
		}
		if(q.getExplanation() != null) {
			parsedhtml += "  <font color=\"" + String.format("#%02x%02x%02x", 0xd7, 0xff, 0xd7) + "\">" + q.getExplanation() + "\n</font>" + "<br/>";
		}
		if(q.getExample() != null) {
			parsedhtml += "<font color=\"" + String.format("#%02x%02x%02x", 0xf2, 0xe0, 0xfe) + "\">" + q.getExample() + "\n</font>";
		}
		if(q.getTip() != null) {
			parsedhtml += "<font color=\"" + String.format("#%02x%02x%02x", 0xc8, 0xaa, 0xfa) + "\">" + q.getTip() + "</font>" + "<br/>";
		}
		parsedhtml = parsedhtml.replaceAll("\\n|\\r","<"+"br/>");
		
		return parsedhtml;  
	}
}
