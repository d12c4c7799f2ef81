/*
 * Parses '&'-separated lesson text into Question records and renders records as colour-tagged
 * HTML. The first record holds the allowed time in seconds, optionally followed by '*' and a URL.
 * Each later record is typed by its markers: '....', '{…}', '%', 'A-'/'B-', '++' and '>>'. The
 * static context must be set through the public constructor before getTextFileFromAsset reads
 * assets. Duration and the data file name are static, so all instances share them and each Load
 * overwrites the duration.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class OnlineTest {

    /**
     * Shared by all instances; Save writes under this name in /renvavan/data/.
     */
    private static String CurrentDatafileName="default.txt";
	/**
	 * Regex-escaped '&', the record separator; the joining code writes a plain '&'.
	 */
	private static final String questionSeparator = "\\&";
	private ArrayList<Question> questions = new ArrayList<Question>();
	/**
	 * Seconds; getDuration converts to milliseconds, so the default 40 gives 40000.
	 */
	private static long duration=40;
	String url="";
	int averagechars=0;
	/**
	 * Static so the static asset reader can use it; only the public constructor assigns it.
	 */
	static Context context;
	
	public OnlineTest(Context ctx) {
		context=ctx;
	}

	public String GetCurrentDatafileName() {
		return CurrentDatafileName;
	}
	public void SetCurrentDatafileName(String filename) {
		 CurrentDatafileName=filename;
	}
	public long getDuration() {
		return duration*1000;
	}
	public String getUrl() {
		return url;
	}
	public int getAveragechars() {
		return averagechars;
	}
	public int getCount() {
		return questions.size();
	}
	
	public void add(Question q) {
		questions.add(q);
	}
	public void removeQuestion(int index) {
		questions.remove(index);
	}
	public void Clear() {
		questions.clear();	
	}
	/*
	 * The format of text file is: First line contains optional the time spent
	 * for study and second line the address the file location in local disk.
	 * Test data is first word upto character %% and the rest is the explanation
	 * The following sentences are the test data for this question. 
	 */
	public static OnlineTest Load(String textdata) {
		// Parsing happens in the private constructor, which does not touch the static context.
		return new OnlineTest(textdata);

	}

	// Picks count random records from the asset file, or from textdata if given.
	public static String getTextFileFromAsset(String folder, String filename, String textdata, int count) {
		StringBuilder sb = new StringBuilder();
		// A non-null textdata skips the asset read entirely.
		if (textdata == null) {
			try {
				InputStream is = context.getAssets().open(folder + "/" + filename);
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
					sb.append("\n");
				}
				reader.close();
			} catch (IOException e) {
				// On a read failure, the text gathered so far is used, possibly empty.
				e.printStackTrace();
			}
			textdata = sb.toString();
		}
		String parts[] = textdata.split(questionSeparator);
		// Indices come from utils.getRandomNumbers over parts.length records; the loop reads the
		// first count of them.
		ArrayList randomNumbers = utils.getRandomNumbers(parts.length, count);
		String out = "";
		for (int i = 0; i < count; i++) {
			out = out + parts[((Integer) randomNumbers.get(i)).intValue()].toString() + "&";
		}
		// Drops the '&' appended after the last chosen record.
		return out.substring(0, out.length() - 1);
	}

	private OnlineTest(String textdata) {
		questions.clear();
		String parts[];
		//get first line: duration of quiz first
		parts=textdata.split(questionSeparator);
		// A header like '30*path' gives duration 30 and url 'path'; without '*', the whole header
		// must parse as a long or parseLong throws.
		if(parts[0].contains("*")){
			String subparts[]=parts[0].split("\\*");
			duration=Long.parseLong(subparts[0].trim());
			url=subparts[1].trim();	
		}else{
			duration=Long.parseLong(parts[0].trim());
			url="";
		}
		int charcount=0;		
		//get other lines: the questions
		for(int i=1;i<parts.length;i++){
			String linetext=parts[i].toString();
			// Records with no marker become plain text here; the else-if chain below sets the type
			// for marked records, and a record matching no branch gets no head or type from this
			// loop.
			Question presentquestion = new Question();
			//headtext only
			if(linetext.contains("....") || isMessageAQuiz(linetext) || existAnswer(linetext) || isFancyText(linetext)){
				//don't do anything now.
			}else{
				presentquestion.setHead(linetext.trim());
				presentquestion.setRecordType("plaintext");
			}
			// Colour markers win over a bare '%': '++Note<< 50%' becomes formattedhtml, not
			// fancytext.
			if((linetext.contains("++") || (linetext.contains(">>"))) && (!isMessageAQuiz(linetext)) && (!existAnswer(linetext))){
				//headtext only with color formatting
				presentquestion.setHead(linetext.trim());
				presentquestion.setRecordType("formattedhtml");
			}
			//headtext with blanks and the answer in braces
			else if((linetext.contains("....")) &&(!isMessageAQuiz(linetext)) && (existAnswer(linetext))  && (!isFancyText(linetext))){
				// For 'She ....(go) home {goes}', the answer is 'goes' and the head is the text
				// with '{goes}' removed.
				presentquestion.setCorrectanswer(extractExplanation(linetext));
				presentquestion.setCorrectanswer(presentquestion.getCorrectanswer().trim());
				presentquestion.setHead(removeAnswer(linetext.trim()));
				presentquestion.setRecordType("blankfillingtest");
			}
			//headtext without blanks and an explanation in braces
			else if((!linetext.contains("....")) && (!isMessageAQuiz(linetext)) && (existAnswer(linetext)) && (!isFancyText(linetext))){
				// Same extraction as the blank-filling case, for records without blanks.
				presentquestion.setCorrectanswer(extractExplanation(linetext));
				presentquestion.setCorrectanswer(presentquestion.getCorrectanswer().trim());
				presentquestion.setHead(removeAnswer(linetext.trim()));
				presentquestion.setRecordType("plaintextwithpicture");
			}
			//fancy test with blanks: the head is the answer
			else if((linetext.contains("....")) &&(!isMessageAQuiz(linetext)) && (isFancyText(linetext)) && (!existAnswer(linetext))){
				// Split on '%' into head, explanation and an optional example; the head doubles as
				// the correct answer.
				String subparts[]=linetext.split("\\%");
				presentquestion.setHead(subparts[0].toString().trim());
				presentquestion.setCorrectanswer(presentquestion.getHead().trim());
				presentquestion.setExplanation(subparts[1].toString().trim());
				if(subparts.length>2){
					presentquestion.setExample(subparts[2].toString().trim());
				}
				presentquestion.setRecordType("fancytest");
			}
			//fancy text without blanks (eg.This table is %db sowie %)
			else if((!isMessageAQuiz(linetext)) && (!linetext.contains("....")) && (isFancyText(linetext)) && (!existAnswer(linetext))){
				// 'table%Tisch%the table is big' gives head 'table', explanation 'Tisch' and
				// example 'the table is big'.
				String subparts[]=linetext.split("\\%");
				presentquestion.setHead(subparts[0].toString().trim());
				presentquestion.setExplanation(subparts[1].toString().trim());
				if(subparts.length>2){
					presentquestion.setExample(subparts[2].toString().trim());
				}
				presentquestion.setRecordType("fancytext");
			}
			//fancy text without blanks with tip: example: your account is {online}.%db sowie %{example:your bank account}=> tip: bank account
			else if((!isMessageAQuiz(linetext)) && (!linetext.contains("....")) && (isFancyText(linetext)) && (existAnswer(linetext))){
				// Braces are stripped from the explanation and example, but the tip comes from the
				// first '{…}' block anywhere in the record.
				String subparts[]=linetext.split("\\%");
				presentquestion.setHead(subparts[0].toString().trim());
				presentquestion.setExplanation(removeAnswer(subparts[1].toString()).trim());
				presentquestion.setTip(extractExplanation(linetext));
				if(subparts.length>2){
					String ex=subparts[2].toString().trim();
					presentquestion.setExample(removeAnswer(ex));
				}
				presentquestion.setRecordType("fancytextwithtip");
			}
			//Multiple choice: e.g. head  A- DD, B-GG, C-FF {B-GG}=> B
			else if(isMessageAQuiz(linetext)){
				// For 'Pick A- DD B- GG C- FF {B- GG}': answer 'B', tip '- GG', choices 'A- DD',
				// 'B- GG' and 'C- FF', D and E empty, head 'Pick'.
				presentquestion.setCorrectanswer(extractAnswer(linetext));
				presentquestion.setTip(extractTip(linetext));
				linetext=removeAnswer(linetext);
				presentquestion.setChoiceA(cutChoice(linetext,'A','B').trim());
				presentquestion.setChoiceB(cutChoice(linetext,'B','C').trim());
				presentquestion.setChoiceC(cutChoice(linetext,'C','D').trim());
				presentquestion.setChoiceD(cutChoice(linetext,'D','E').trim());
				presentquestion.setChoiceE(cutChoice(linetext,'E','F').trim());
				presentquestion.setHead(cutoutAllChoices(linetext).trim());
				presentquestion.setRecordType("multiplechoicetest");
			}

			// Each parsed record starts unanswered with an empty selection.
			presentquestion.setAnsweredstate(false);
			presentquestion.setSelectedanswer("");
			questions.add(presentquestion);
			charcount=charcount+presentquestion.getHead().length();
		}
		// Integer division over all records; at least one record must follow the header.
		averagechars=charcount/getCount();
	}
	
	/**
	 * Copies only the answer state; the stored head, choices and type stay as parsed.
	 */
	public void updateRecord(int index, Question question) {
		questions.get(index).setAnsweredstate(question.getAnsweredstate());
		questions.get(index).setCorrectanswer(question.getCorrectanswer());
		questions.get(index).setSelectedanswer(question.getSelectedanswer());
	}
	/**
	 * Serialises only the heads joined by '&', so the duration header, answers and choices are not
	 * written.
	 */
	private String toTxtString() {
		StringBuilder sb = new StringBuilder();
		Question p;
			for (int i = 0; i < questions.size(); i++) {
			p = questions.get(i);
			sb.append(p.getHead().toString());
			sb.append("&");
		}
		if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}
	

	
	public void Save() {
		utils.SaveTextToSdCard("/renvavan/data/", CurrentDatafileName,
				this.toTxtString());
	}
	
	public void deleteQuestion(int index){
		questions.remove(index);
	}
	
	public Question getQuestion(int index){
		return questions.get(index);
	}
	public void setQuestion(int index,Question q){
		questions.set(index,q);
	}
	
	/**
	 * '{' and '}' anywhere in the text, in any order, count as an answer block.
	 */
	public static  boolean existAnswer(String input) {
		if (input.contains("{") && input.contains("}")) {
			return true;
		} else
			return false;
	}

	/**
	 * Needs both 'A-' and 'B-'; a record with only 'A-' is not a quiz.
	 */
	public static boolean isMessageAQuiz(String input) {
		if (input.contains("A-") && input.contains("B-")) {
			return true;
		} else
			return false;
	}

	public static boolean isFancyText(String input) {
		if (input.contains("%")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the text from the first 'left-' up to the first 'right-', or to the end when
	 * 'right-' is absent, and empty when 'left-' is missing. Both searches start at index 0, so
	 * choices must appear in letter order.
	 */
	public static String cutChoice(String input, char left, char right) {
		int istart = -1;
		int iend = -1;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == left && i + 1 < input.length() && input.charAt(i + 1) == '-') {
				istart = i;
				break;
			}
		}
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == right && i + 1 < input.length() && input.charAt(i + 1) == '-') {
				iend = i;
				break;
			}
		}
		if (istart == -1) {
			return "";
		}
		if (istart > 0 && iend == -1){
			iend = input.length();
		}
		String out = input.substring(istart, iend).toString();
		String in = input.replace(input.substring(istart, iend), "");
		return out;
	}
	
	/**
	 * Copies each non-'%' character forward in the same array and keeps the first count of them;
	 * 'a%b%' becomes 'ab'.
	 */
	public static String getRidofPercent(String input) {
		char[] tempChar = input.toCharArray();
		int count = 0;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) != '%') {
				tempChar[count++] = input.charAt(i);
			}
		}
		return new String(tempChar, 0, count);
	}

	/**
	 * Returns only the character right after the first '{'; with no '{', or no '}' after it, the
	 * input is returned unchanged.
	 */
	public static String extractAnswer(String input) {
		int istart = -1;
		int iend = -1;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == '{') {
				istart = i;
				break;
			}
		}
		// The closing search starts at the opening brace, so a '}' before it is ignored.
		for (int i = Math.max(istart, 0); i < input.length(); i++) {
			if (input.charAt(i) == '}') {
				iend = i;
				break;
			}
		}
		if (istart == -1) {
			return input;
		}
		if (iend == -1) {
			return input;
		}
		// only the choice letter right after '{'
		return input.substring(istart + 1, istart + 2);
	}

	/**
	 * Skips '{' and the answer letter; a block spanning fewer than 5 positions, like '{B}', gives
	 * an empty tip.
	 */
	public static String extractTip(String input) {
		int istart = -1;
		int iend = -1;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == '{') {
				istart = i;
				break;
			}
		}
		for (int i = Math.max(istart, 0); i < input.length(); i++) {
			if (input.charAt(i) == '}') {
				iend = i;
				break;
			}
		}
		if (istart == -1) {
			return input;
		}
		if (iend == -1) {
			return input;
		}
		if (iend - istart < 5) {
			return "";
		}
		String a = input.substring(istart + 2, iend).toString();
		return a.replace("{", "").replace("}", "");
	}

	/**
	 * Returns the text between the first '{' and the next '}'; '{a}' gives empty, while '{ab}'
	 * gives 'ab'.
	 */
	public static String extractExplanation(String input) {
		int istart = -1;
		int iend = -1;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == '{') {
				istart = i;
				break;
			}
		}
		for (int i = Math.max(istart, 0); i < input.length(); i++) {
			if (input.charAt(i) == '}') {
				iend = i;
				break;
			}
		}
		if (istart == -1) {
			return input;
		}
		if (iend == -1) {
			return input;
		}
		if ((iend - istart) < 3) {
			return "";
		}
		String a = input.substring(istart, iend).toString();
		return a.replace("{", "").replace("}", "");
	}

	/**
	 * Removes the first '{…}' block, and, because String.replace is used, every identical copy of
	 * it.
	 */
	public static String removeAnswer(String input) {
		int istart = -1;
		int iend = -1;
		String partToRemove = "";
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == '{') {
				istart = i;
				break;
			}
		}
		for (int i = Math.max(istart, 0); i < input.length(); i++) {
			if (input.charAt(i) == '}') {
				iend = i;
				break;
			}
		}
		if (istart == -1) {
			return input;
		}
		if (iend == -1) {
			return input;
		}
		partToRemove = input.substring(istart, iend + 1);
		String out = input.replace(partToRemove, "");
		return out;
	}

	/**
	 * Drops everything up to and including the first '%', plus any repeat of that prefix;
	 * 'word%meaning' becomes 'meaning'.
	 */
	public static String removeHeadword(String input) {
		int istart = -1;
		int iend = -1;
		String partToRemove = "";
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == '%') {
				istart = i;
				break;
			}
		}
		if (istart == -1) {
			return input;
		}
		partToRemove = input.substring(0, istart + 1);
		String out = input.replace(partToRemove, "");
		return out;
	}

	/**
	 * Cuts from the first 'A-' to the end, leaving the question stem; returns empty when there is
	 * no 'A-'.
	 */
	public static String cutoutAllChoices(String input) {
		int istart = -1;
		int iend = -1;
		String partToRemove = "";
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == 'A' && i + 1 < input.length() && input.charAt(i + 1) == '-') {
				istart = i;
				break;
			}
		}
		if (istart == -1) {
			return "";
		}
		if (istart >= 0){
			iend = input.length();
		}
		partToRemove = input.substring(istart, iend);
		String out = input.replace(partToRemove, "");
		return out;
	}

	/**
	 * Replaces markers in a fixed order: '<<' closes a font tag, while '@@', '>>', '--', '++',
	 * '%%' and '$$' open colours, with '++' using the given RGB through utils.RgbToHex. Newlines
	 * become <br/>, and any literal '--' in the text also becomes a tag.
	 */
	public static String ConvertToColorfulHTML(String input,int red, int green, int blue) {
		String hexCode;
		hexCode="#"+utils.RgbToHex(red, green, blue);
		String in = "";
		String out = "";
		in = input.replace("<<", "</font>");
		out = in.replace("@@", "<font color=\"#006600\">");// choices
		in = out.replace(">>", "<font color=\"#000000\">");// howdoyou
		out = in.replace("--", "<font color=\"#0000ff\">");// choices
		in = out.replace("++", "<font color=" + hexCode + ">");// choices
		out = in.replace("%%", "<font color=\"#660099\">");// head
		in = out.replace("$$", "<font color=\"#449944\">");// choices

		out = in.replace("\n", "<br/>");
		return out;
	}
	
	/**
	 * Same markers and order as ConvertToColorfulHTML, with colours for a dark background; '++'
	 * still uses the given RGB.
	 */
	public static String ConvertToColorfulHTMLDark(String input,int red, int green, int blue) {
		String hexCode;
		hexCode="#"+utils.RgbToHex(red, green, blue);
		String in = "";
		String out = "";
		in = input.replace("<<", "</font>");
		out = in.replace("@@", "<font color=\"#00ffff\">");// choices
		in = out.replace(">>", "<font color=\"#ffffff\">");// howdoyou
		out = in.replace("--", "<font color=\"#ffff00\">");// choices
		in = out.replace("++", "<font color=" + hexCode + ">");// choices
		out = in.replace("%%", "<font color=\"#00ff33\">");// head
		in = out.replace("$$", "<font color=\"#ff0000\">");// choices
		out = in.replace("\n", "<br/>");
		return out;
	}
	
	/**
	 * Ignores the question passed and returns fixed sample markup.
	 */
	public  static String ConvertToHtml(Question p){
		StringBuilder sb = new StringBuilder();
		int red, green, blue;
		red = 100;
		green = 200;
		blue = 100;
		String hexColor = String.format("#%02x%02x%02x", red, green, blue);
		return sb.append("<font size=\"50\"  color=\"blue\">This is some leveltests!</font>").append("<h6>This is heading 1</h6>").toString();
	 
	}
	
	/**
	 * Appends one coloured font block for each non-null field, in the order head, explanation,
	 * example, tip; 243,240,97 formats as '#f3f061'. All newlines and carriage returns become
	 * <br/> at the end.
	 */
	public static String tryToConvertToHtml(Question p){
		String out="";
		int red, green, blue;
		red = 243;
		green = 240;
		blue = 97;
		if(p.getHead()!=null){
			String hexColor = String.format("#%02x%02x%02x", red, green, blue);
			out= "<font color=\""
					+ hexColor +"\">"
					+ p.getHead() +"\n"
					+ "</font>"
					+ "<br/>";
		}
		red = 215;
		green = 255;
		blue = 215;
		if(p.getExplanation()!=null){

			String hexColor = String.format("#%02x%02x%02x", red, green, blue);
			out= out + "  <font color=\""
					+ hexColor+"\">"
					+ p.getExplanation()+"\n"
					+ "</font>"
					+ "<br/>";
		}
		if(p.getExample()!=null){
			red = 242;
			green = 224;
			blue = 254;
			String hexColor = String.format("#%02x%02x%02x", red, green, blue);
			out= out + "<font color=\""
					+ hexColor+"\">"
					+ p.getExample() +"\n"
					+ "</font>";
		}
		if(p.getTip()!=null){
			red = 200;
			green = 170;
			blue = 250;
			String hexColor = String.format("#%02x%02x%02x", red, green, blue);
			out= out + "<font color=\""
					+ hexColor +"\">"
					+ p.getTip() +"</font>"
					+ "<br/>";
		}

		return out.replaceAll("\\n|\\r", "<br/>");
	}

}
