/*
 * Builds a placement quiz from three asset text files of '&'-separated records: Load draws random
 * records from each file, joins them, and the private constructor classifies each record into a
 * Question with a record type, judged by marker text ("....", braces, '%', "A-"/"B-", "++", ">>").
 * The static context must be set by constructing with a Context before Load runs, since every
 * asset read goes through it. Static helpers pull answers and tips out of brace groups, cut
 * lettered choices and turn marker pairs into HTML font tags. CurrentDatafileName is static and
 * shared by all instances, and Save writes to it.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PlacementTest {
	/**
	 * Regex for the record separator; split treats it as a literal '&'.
	 */
	private final static String qs="\\&";
	private ArrayList<Question> questions=new ArrayList<Question>();
	private static String CurrentDatafileName="default.txt";
	/**
	 * Set by the public constructor and read by the static getTextFileFromAsset, so one Context
	 * serves every instance.
	 */
	static Context context=null;

	public PlacementTest(Context context){
		PlacementTest.context=context;
	}

	private PlacementTest(String quizData){
		questions.clear();

		String splitted[]=quizData.split(qs);
		for(int i=0;i<splitted.length;i++){
			String item=splitted[i].toString();
			Question question=new Question();
			// This test stands alone, so a record it labels plaintext can still be relabelled by
			// the chain below; e.g. "He ++is<< tall" passes here, then the next test makes it
			// formattedhtml.
			if (    (!item.contains("....")) && (!isMessageAQuiz(item)) && (!existAnswer(item))   && (!isFancyText(item))   ) {
				question.setHead(item.trim());
				question.setRecordType("plaintext");
			} 
			// The chain's order decides ties: a record with ">>" and '%' but no braces becomes
			// formattedhtml, not fancytext. A record matching no test is still added, with only
			// its answered state and selection set.
			if ( (item.contains("++")||(item.contains(">>")))  && (!isMessageAQuiz(item))  && (!existAnswer(item))    ){
				question.setHead(item.trim());
				question.setRecordType("formattedhtml");

			}
			else if ( (item.contains("....")) && (!isMessageAQuiz(item))   && (existAnswer(item))   && (!isFancyText(item))      ) {
				// For "I .... happy{am}" the answer becomes "am" and the head "I .... happy".
				question.setCorrectanswer(extractExplanation(item));
				question.setCorrectanswer(question.getCorrectanswer().trim());
				question.setHead(removeAnswer(item.trim()));
				question.setRecordType("blankfillingtest");

			}	
			else if ( (!item.contains("....")) &&  (!isMessageAQuiz(item)) &&  (existAnswer(item))   && (!isFancyText(item))   ) {

				question.setCorrectanswer(extractExplanation(item));
				question.setCorrectanswer(question.getCorrectanswer().trim());
				question.setHead(removeAnswer(item.trim()));
				question.setRecordType("plaintextwithpicture");
			} 

			else if ( (item.contains("....")) &&  (!isMessageAQuiz(item)) &&  (isFancyText(item))   && (!existAnswer(item))   ) {

				String word = item;
				// Part 0 is the head, part 1 the explanation, optional part 2 the example; each
				// fancy record needs text after its first '%', or index 1 is out of range.
				String splittedfancyitem[]=word.split("\\%");

				question.setHead(splittedfancyitem[0].toString().trim());
				question.setCorrectanswer(question.getHead().trim());
				question.setExplanation(splittedfancyitem[1].toString().trim());
				if(splittedfancyitem.length>2)
					question.setExample(splittedfancyitem[2].toString().trim());
				question.setRecordType("fancytest");
			} //endof fancy

			else if ( (!isMessageAQuiz(item)) && (!item.contains("....")) && (isFancyText(item))   && (!existAnswer(item))   ) {
				String word = item;


				String splittedfancyitem[]=word.split("\\%");
				question.setHead(splittedfancyitem[0].toString().trim());
				question.setExplanation(splittedfancyitem[1].toString().trim());
				if(splittedfancyitem.length>2)
					question.setExample(splittedfancyitem[2].toString().trim());
				question.setRecordType("fancytext");
			} //endof fancy word only

			else if ( (!isMessageAQuiz(item)) && (!item.contains("....")) && (isFancyText(item))   && (existAnswer(item))   ) {
				String word = item;

				String splittedfancyitem[]=word.split("\\%");
				question.setHead(splittedfancyitem[0].toString().trim());
				question.setExplanation(removeAnswer(splittedfancyitem[1].toString()).trim());
				// The tip is the brace text of the whole record, while explanation and example
				// have it removed.
				question.setTip(extractExplanation(item));
				if(splittedfancyitem.length>2){
					String tmp=splittedfancyitem[2].toString().trim();
					question.setExample(removeAnswer(tmp)   );
				}
				question.setRecordType("fancytextwithtip");
			} //enof fancy word with tip
			else if (isMessageAQuiz(item)) {
				// Example: "Pick one A-x B-y {Bsee rule}" gives answer "B", tip "see rule",
				// choices "A-x" and "B-y" (the letter prefixes stay), empty C to E, and head "Pick
				// one".
				question.setCorrectanswer(extractAnswer(item));
				question.setTip( extractTip(item)  );

				String t=item;
				t=removeAnswer(t);
				question.setChoiceA(cutChoice(t,'A','B').trim());
				question.setChoiceB(cutChoice(t,'B','C').trim());
				question.setChoiceC(cutChoice(t,'C','D').trim());
				question.setChoiceD(cutChoice(t,'D','E').trim());
				question.setChoiceE(cutChoice(t,'E','F').trim());
				t=cutoutAllChoices(t);
				question.setHead(t.trim());
				question.setRecordType("multiplechoicetest");
			}//endof multiplechoice
			// Every record, whatever its type, starts unanswered with an empty selection.
			question.setAnsweredstate(false);
			question.setSelectedanswer("");
			questions.add(question);
		}
	}
	public String GetCurrentDatafileName(){
		return CurrentDatafileName;
	}
	public void SetCurrentDatafileName(String filename){
		CurrentDatafileName=filename;
	}
	public int getCount(){
		return questions.size();
	}
	public void add(Question question){
		questions.add(question);
	}
	public void removeQuestion(int index){
		questions.remove(index);
	}
	public void Clear(){
		questions.clear();
	}
	/**
	 * Draws 8 elementary, 8 intermediate and 9 advanced records at random from the assets, so the
	 * constructor receives up to 25 records in level order.
	 */
	public static PlacementTest Load(String folder,String subdir,String filename){

		String elementaryexists=utils.readfromftp("httpdocs/sampleuser/leveltests/elementary.txt");
		String intermediateexists=utils.readfromftp("httpdocs/sampleuser/leveltests/intermediate.txt");
		utils.readfromftp("httpdocs/sampleuser/leveltests/advanced.txt");


		String elementarystring="";
		String intermediatestring="";
		String advancedstring="";

		if(elementaryexists!=null&&intermediateexists!=null){
			elementarystring = getTextFileFromAsset("leveltests", "elementary.txt", null, 8);
			intermediatestring = getTextFileFromAsset("leveltests", "intermediate.txt", null, 8);
			advancedstring = getTextFileFromAsset("leveltests", "advanced.txt", null, 9);
		}
		else
		{
			elementarystring = getTextFileFromAsset("leveltests", "elementary.txt", null, 8);
			intermediatestring = getTextFileFromAsset("leveltests", "intermediate.txt", null, 8);
			advancedstring = getTextFileFromAsset("leveltests", "advanced.txt", null, 9);
		}
		
		// The '&' joins put the record separator between levels, so the three parts split as one
		// list.
		String mixedstring=elementarystring + "&" + intermediatestring + "&" + advancedstring;
		return new PlacementTest( mixedstring);
	}

	/**
	 * Reads dir/filename from assets when data is null, appending "\n" per line so a record may
	 * span lines; then splits on '&', takes the records at the first totalquestions indexes from
	 * utils.getRandomNumbers, and joins them with '&'. totalquestions must be at least 1, or the
	 * final substring gets -1.
	 */
	public static String getTextFileFromAsset(String dir,String filename,String data,int totalquestions){
		StringBuilder input=new StringBuilder();
		if(data==null) {
			try {
				InputStream inputStream=context.getAssets().open(dir+"/"+filename);
				BufferedReader reader=new BufferedReader(new InputStreamReader(inputStream));
				String buffer=null;
				while((buffer=reader.readLine())!=null){
					input.append(buffer);
					input.append("\n");
				}
				reader.close();
			}
			catch(IOException ex) {
				ex.printStackTrace();
			}
			data=input.toString();
		}
		
		String[] splitbyAmper=data.split(qs);
		ArrayList<Integer> randomlist=new ArrayList<Integer>();
		randomlist=utils.getRandomNumbers(splitbyAmper.length,totalquestions);

		String quickdata="";
		for(int i=0;i<totalquestions;i++){
			int index=randomlist.get(i);
			quickdata=quickdata+splitbyAmper[index].toString()+"&";
		}
		quickdata=quickdata.substring(0, quickdata.length()-1);
		return quickdata;
	}

	public Question getQuestion(int i){
		return questions.get(i);
	}
	public void setQuestion(int index,Question question){
		questions.set(index,question);
	}
	/**
	 * Mutates the stored question in place, copying only answer-related fields; setQuestion
	 * replaces the object instead.
	 */
	public void updateRecord(int index,Question question){
		questions.get(index).setAnsweredstate(question.getAnsweredstate());
		questions.get(index).setCorrectanswer(question.getCorrectanswer());
		questions.get(index).setSelectedanswer(question.getSelectedanswer());
	}
	/**
	 * Only the heads are written out.
	 */
	private String toTxtString(){
		StringBuilder content=new StringBuilder();
		for(int i=0;i<questions.size();i++){
			if(questions.get(i).getHead()==null) continue;
			content.append(questions.get(i).getHead().toString() );
			content.append("&");
		}
		// Drops the trailing '&' only when something was appended, so no heads give "".
		if(content.length()>0) content.deleteCharAt(content.length()-1);
		String data=content.toString();
		return data;
	}

	public void Save() {
		// Writes under this folder using the shared static file name, "default.txt" unless
		// SetCurrentDatafileName changed it.
		String path="/sampleuser/data/";
		utils.SaveTextToSdCard(path, CurrentDatafileName, toTxtString());
	}

	public void deleteQuestion(int position) {
		questions.remove(position);
	}
	/**
	 * Checks only that both braces occur somewhere, not their order.
	 */
	public static boolean existAnswer(String item){
		if(item.contains("{") && item.contains("}")){
			return true;
		} else{
			return false;
		}
	}

	/**
	 * Both markers are needed; a record with "A-" alone is not a quiz.
	 */
	public static boolean isMessageAQuiz(String quiz){
		if (quiz.contains("A-") && quiz.contains("B-")){
			return true;
		}else{
			return false;
		}
	}

	public static boolean isFancyText(String quiz){
		if(quiz.contains("%")){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Any occurrence of the letter followed by '-' counts as a marker, even inside a word. Returns
	 * the text from the first "a-" up to the first "b-", or to the end when "b-" is absent and
	 * "a-" is past index 0; the a marker must precede the b marker.
	 */
	public static String cutChoice(String string, char a,char b){
		int begin=-1;
		int end=-1;
		for(int i=0; i<string.length();i++){
			if(string.charAt(i)==a && i+1<string.length() && string.charAt(i+1)=='-' ){
				begin=i;
				break;
			}
		}
		for(int i=0; i<string.length(); i++){
			if( (string.charAt(i)==b && i+1<string.length() && string.charAt(i+1)=='-')){
				end=i;
				break;
			}
		}
		if(begin==-1){
			return "";
		}
		if(begin >0 && end==-1){
			end=string.length();
		}
		String extrackChoice=string.substring(begin, end).toString();
		string=string.replace(string.substring(begin, end), "");
		return extrackChoice;
	}

	/**
	 * Compacts the non-'%' characters to the front of the array and keeps the first c; "50%% off"
	 * gives "50 off".
	 */
	public static String getRidofPercent(String a){
		char[] constant=a.toCharArray();
		int c=0;
		for(int i=0;i<a.length();i++){
			if(a.charAt(i)!='%'){
				constant[c]=a.charAt(i);
				c++;
			}
		}
		return new String(constant, 0, c);
	}

	public static String extractAnswer(String quiz){
		int begin=-1;
		int end=-1;
		for(int i=0; i<quiz.length(); i++){
			if(quiz.charAt(i)=='{' ){
				begin=i;
				break;
			}
		}
		// Starting at begin makes the '}' follow the '{'; Math.max covers the case with no '{'.
		for(int i=Math.max(begin, 0); i<quiz.length(); i++){
			if( (quiz.charAt(i)=='}')){
				end=i;
				break;
			}
		}
		// Without a full brace pair the whole text comes back unchanged.
		if(begin==-1){
			return quiz;
		}
		if(end==-1){
			return quiz;
		}
		// the answer is the single character right after '{'
		String extracktAnswer=quiz.substring(begin+1, begin+2).toString();
		return extracktAnswer.toString();
	}

	public static String extractTip(String quiz){
		int begin=-1;
		int end=-1;
		for(int i=0; i<quiz.length(); i++){
			if(quiz.charAt(i)=='{' ){
				begin=i;
				break;
			}
		}
		for(int i=Math.max(begin, 0); i<quiz.length(); i++){
			if( (quiz.charAt(i)=='}')){
				end=i;
				break;
			}
		}
		if(begin==-1){
			return quiz;
		}
		if(end==-1){
			return quiz;
		}
		// A tip needs at least four characters between the braces: "{Bok}" (difference 4) gives
		// "", "{Bgood}" (difference 6) gives "good".
		if(end-begin < 5)
			return "";
		// skip '{' and the answer character
		String extracktAnswer=quiz.substring(begin+2, end).toString();
		extracktAnswer=extracktAnswer.replace("{", "");
		extracktAnswer=extracktAnswer.replace("}", "");
		return extracktAnswer.toString();
	}

	public static String extractExplanation(String quiz){
		int begin=-1;
		int end=-1;
		for(int i=0; i<quiz.length(); i++){
			if(quiz.charAt(i)=='{' ){
				begin=i;
				break;
			}
		}
		for(int i=Math.max(begin, 0); i<quiz.length(); i++){
			if( (quiz.charAt(i)=='}')){
				end=i;
				break;
			}
		}
		if(begin==-1){
			return quiz;
		}
		if(end==-1){
			return quiz;
		}
		// The brace text needs at least two characters; "{a}" gives "".
		if(end-begin <3)
			return "";
		String output=quiz.substring(begin, end).replace("{", "").replace("}", "");
		return output.toString();
	}
	public static String removeAnswer(String quiz) {
		int begin=-1;
		int end=-1;
		for(int i=0; i<quiz.length(); i++){
			if(quiz.charAt(i)=='{' ){
				begin=i;
				break;
			}
		}
		for(int i=Math.max(begin, 0); i<quiz.length(); i++){
			if( (quiz.charAt(i)=='}')){
				end=i;
				break;
			}
		}
		if(begin==-1){
			return quiz;
		}
		if(end==-1){
			return quiz;
		}
		// replace removes every occurrence of the first brace group, so "x{a}y{a}" becomes "xy".
		quiz=quiz.replace(quiz.substring(begin, end+1), "");
		return quiz;
	}
	public static String removeHeadword(String quiz){
		int end=-1;
		for(int i=0; i<quiz.length(); i++){
			if(quiz.charAt(i)=='%' ){
				end=i;
				break;
			}
		}
		if(end==-1){
			return quiz;
		}
		// Every occurrence of the text through the first '%' is removed, not just the leading one.
		quiz=quiz.replace(quiz.substring(0, end+1), "");
		return quiz;
	}

	/**
	 * Drops everything from the first "A-" to the end, leaving the question stem; with no "A-" it
	 * returns "".
	 */
	public static String cutoutAllChoices(String string){
		int begin=-1;
		int end=-1;
		for(int i=0; i<string.length(); i++){
			if((string.charAt(i)=='A' && i+1<string.length() && string.charAt(i+1)=='-')){
				begin=i;
				break;
			}
		}
		if(begin==-1){
			return "";
		}
		if(begin>=0){
			end=string.length();
		}
		string=string.replace(string.substring(begin, end), "");
		return string;
	}

	/**
	 * Turns marker pairs into font tags: "<<" closes whichever marker opened last, "++" opens a
	 * tag in the caller's colour (hex from utils.RgbToHex, attribute unquoted), and newlines
	 * become <br/>.
	 */
	public static String ConvertToColorfulHTML(String input,int red,int green,int blue){
		String output;
		String hexcolor="#" + utils.RgbToHex(red, green, blue);
		String mycolorcode="<font color="+hexcolor+">";
		output=input;
		output=output.replace("<<","</font>");
		output=output.replace("@@","<font color=\"#006600\">");
		output=output.replace(">>","<font color=\"#000000\">");
		output=output.replace("--","<font color=\"#0000ff\">");//blue
		output=output.replace("++",mycolorcode);
		output=output.replace("%%","<font color=\"#660099\">");
		output=output.replace("$$","<font color=\"#449944\">");
		output=output.replace("\n","<br/>");

		return output;
	}

	/**
	 * Same markers and caller colour as ConvertToColorfulHTML, with lighter colours for a dark
	 * background.
	 */
	public static String ConvertToColorfulHTMLDark(String input,int red,int green,int blue){
		String output;
		String hexcolor="#" + utils.RgbToHex(red, green, blue);
		String mycolorcode="<font color="+hexcolor+">";
		output=input;
		output=output.replace("<<","</font>");
		output=output.replace("@@","<font color=\"#00ffff\">");//cyan
		output=output.replace(">>","<font color=\"#ffffff\">");//white
		output=output.replace("--","<font color=\"#ffff00\">");//yellow
		output=output.replace("++",mycolorcode);
		output=output.replace("%%","<font color=\"#00ff33\">");//green
		output=output.replace("$$","<font color=\"#ff0000\">");//red
		output=output.replace("\n","<br/>");

		return output;
	}

	public static String ConvertToHtml(Question item){
		String.format("#%02x%02x%02x", 100, 200, 100);
		StringBuilder html = new StringBuilder();

		html.append("<font size=\"50\"  color=\"blue\">This is some leveltests!</font>")
		.append("<h6>This is heading 1</h6>");
		return html.toString();
	}

	/**
	 * Wraps each non-null field in its own fixed colour; the final replaceAll turns the "\n"
	 * before each closing tag into <br/>, so a head "Go" alone yields "<font
	 * color="#f3f061">Go<br/></font><br/>".
	 */
	public static String tryToConvertToHtml(Question item){
		String output="";
		if(item.getHead()!=null){
			output="<font color=\""+
					String.format("#%02x%02x%02x", 243,240,97)  
					+"\">"
					+item.getHead()
					+"\n</font><br/>";
		}
		if(item.getExplanation()!=null){
			output+="  <font color=\"" + String.format("#%02x%02x%02x", 215,255,215) +"\">"+ item.getExplanation()+"\n</font><br/>";
		}
		if(item.getExample()!=null){
			output+="<font color=\""+ String.format("#%02x%02x%02x", 242,224,254) + "\">"+item.getExample()+"\n</font>";
		}
		if(item.getTip()!=null){
			output+="<font color=\""+ String.format("#%02x%02x%02x", 200,170,250) + "\">"+item.getTip()+"</font><br/>";
		}
		output=output.replaceAll("\\n|\\r","<br/>");
		return output;
	}

}
