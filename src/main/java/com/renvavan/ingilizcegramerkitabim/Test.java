/*
 * Parses an '&'-separated text of study records into Question objects, sorts each record into a
 * record type by its marker characters, and writes the heads back to storage. The static helpers
 * find and cut brace answers, bracket references, '%' fields and lettered choices, and the private
 * constructor chains them for each record. Load is the entry point for parsing, while a Test built
 * from a Context stores that context in a static field that getBitmapFromAssets and
 * getFtpmaindirfromprefs read, so such an instance must exist first. The data file name is also
 * static, so all instances share it and Save writes to whichever name was set last. The colour
 * converters turn marker-coded text into HTML font tags.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Test {
    private static String CurrentDatafileName = "default.txt";
    private ArrayList<Question> questions = new ArrayList<Question>();
    /**
     * Regex for a literal '&' used by split; toTxtString strips the backslash so the separator
     * written to the file is a plain '&'.
     */
    private static final String qs = "\\&";
    /**
     * Static, so the last Context passed to the public constructor is the one used by every asset
     * and preference lookup.
     */
    static Context context;
    public Test(Context context) {this.context = context;}
    public String GetCurrentDatafileName()
    {
        return CurrentDatafileName;
    }
    public void SetCurrentDatafileName(String s)
    {
        CurrentDatafileName = s;
    }

    public int getCount() {
        return questions.size();
    }
    public void add(Question question)
    {
        questions.add(question);
    }

    public void Clear()
    {
        questions.clear();
    }

    /**
     * Parses text into a new Test without touching the static context, which stays whatever an
     * earlier Test(Context) set.
     */
    public static Test Load(String text) {
        return new Test(text);
    }

    // Splits the text into '&'-separated records and classifies each one by its markers.
    private  Test(String text) {
        questions.clear();
        // String.split drops trailing empty strings, so a final '&' adds no record, but an empty
        // record between two separators becomes a plaintext question with an empty head.
        String[] parts = text.split(qs);
        for (int i=0;i<parts.length;i++) {
            String t = parts[i].toString();

            Question question = new Question();
            // Plain records carry none of the markers: no '....', no "A-" with "B-", no braces and
            // no '%'.
            if (!t.contains("....") && !isMessageAQuiz(t) && !existAnswer(t) && !isFancyText(t)) {
                question.setHead(t.trim());
                question.setRecordType("plaintext");
            }
            // This is a separate if, not an else-if: a record with '++', '<<' or '>>' and no quiz
            // or braces becomes formattedhtml even after being marked plaintext above, and then
            // skips the whole chain below.
            if ((t.contains("++") || t.contains("<<") || t.contains(">>")) && !isMessageAQuiz(t) && !existAnswer(t)) {
                question.setHead(t.trim());
                question.setRecordType("formattedhtml");
            }
            else if (t.contains("....") &&  !isMessageAQuiz(t) && existAnswer(t) && !isFancyText(t)) {
                // The braced text is the correct answer, e.g. "He .... home {went}" gives answer
                // "went" and a head with "{went}" cut out; a one-letter answer such as "{A}" gives
                // "", since extractExplanation needs at least two characters inside.
                question.setCorrectanswer(extractExplanation(t));
                question.setCorrectanswer(question.getCorrectanswer().trim());
                t =   removeAnswer(t.trim());
                question.setHead(t);
                question.setRecordType("blankfillingtest");

            }
            else if (!t.contains("....") &&  !isMessageAQuiz(t) && existAnswer(t) && !isFancyText(t)) {
                // Same extraction as the blank-filling case, for a braced record without '....'.
                question.setCorrectanswer(extractExplanation(t));
                question.setCorrectanswer(question.getCorrectanswer().trim());
                t =   removeAnswer(t.trim());
                question.setHead(t);
                question.setRecordType("plaintextwithpicture");

            }
            else if (t.contains("....") && !isMessageAQuiz(t) && isFancyText(t) && !existAnswer(t)) {
                // The '%' split gives head, explanation and an optional example, and the head
                // doubles as the correct answer; reading tt[1] requires text after the first '%'.
                String [] tt = t.split("\\%");
                question.setHead(tt[0].toString().trim());
                question.setCorrectanswer(question.getHead().trim());
                question.setExplanation(tt[1].toString().trim());
                if (tt.length>2)question.setExample(tt[2].toString().trim());
                question.setRecordType("fancytest");
            }
            else if (!isMessageAQuiz(t) && !t.contains("....") && isFancyText(t) && !existAnswer(t)) {
                // Same '%' layout as fancytest, but the record has no '....' and no correct answer
                // is set.
                String [] tt = t.split("\\%");
                question.setHead(tt[0].toString().trim());
                question.setExplanation(tt[1].toString().trim());
                if (tt.length>2)question.setExample(tt[2].toString().trim());
                question.setRecordType("fancytext");
            }
            else if (!isMessageAQuiz(t) && !t.contains("....") && isFancyText(t) && existAnswer(t)) {
                // Explanation and example lose their braced part while the tip comes from the
                // first braced text of the whole record, e.g. "go%to move {A means leave}" gives
                // explanation "to move" and tip "A means leave".
                String [] tt = t.split("\\%");
                question.setHead(tt[0].toString().trim());
                question.setExplanation(removeAnswer(tt[1].toString()).trim());
                question.setTip(extractExplanation(t));
                if (tt.length>2)
                {
                    String example =tt[2].toString().trim();
                    example = removeAnswer(example);
                    question.setExample(example);
                }
                question.setRecordType("fancytextwithtip");
            }
            else if(isMessageAQuiz(t)) {
                // Order matters: the [reference] is cut first, answer letter and tip are read from
                // the braces, and the braces are removed before choices are cut so they cannot end
                // up in a choice. For "[U1] Pick A-cat B-dog {B dogs bark}" this gives reference
                // "U1", answer "B", tip " dogs bark", choices "A-cat" and "B-dog", empty C to E,
                // and head "Pick".
                String reference = extractReference(t);
                question.setReference(reference);
                String ss = removeReference(t);
                String answer = extractAnswer(ss);
                question.setCorrectanswer(answer);
                String tipcontent = extractTip(ss);
                question.setTip(tipcontent);

                String withoutAnswer = removeAnswer(ss);
                question.setChoiceA(cutChoice(withoutAnswer,'A','B').trim());
                question.setChoiceB(cutChoice(withoutAnswer,'B','C').trim());
                question.setChoiceC(cutChoice(withoutAnswer,'C','D').trim());
                question.setChoiceD(cutChoice(withoutAnswer,'D','E').trim());
                question.setChoiceE(cutChoice(withoutAnswer,'E','F').trim());
                question.setHead(cutoutAllChoices(withoutAnswer).trim());
                question.setRecordType("multiplechoicetest");
            }

            // Every record, whatever its type, starts unanswered with an empty selection and is
            // appended in input order.
            question.setAnsweredstate(false);
            question.setSelectedanswer("");
            questions.add(question);
        }

    }

    /**
     * Drops the first character when it is not a letter, e.g. "1cat.png" gives "cat.png"; only one
     * character is removed, and the name must be non-empty because charAt(0) is read first.
     */
    private static String clearFilename(String name) {
        if (!Character.isLetter(name.charAt(0))) return name.substring(1,name.length()); else return name;
    }


   /**
    * Opens images/<folder>/<filename> from the app assets through the static context; on an
    * IOException the stack trace is printed and null is returned.
    */
   public static Bitmap getBitmapFromAssets(String folder, String filename)
    {
        Bitmap bm = null;
        try {
            AssetManager assetManager = context.getAssets();
            String s = "images/"+folder+"/"+filename;
            InputStream istr = assetManager.open(s);
            bm = BitmapFactory.decodeStream(istr);
            istr.close();
            } catch (IOException e) {
                e.printStackTrace();
             }
       return bm;
    }

    /**
     * Reads "ftpmaindir" from the private "myprefs" preferences, giving "" when the key is absent;
     * needs the static context.
     */
    private static String getFtpmaindirfromprefs()
    {
        SharedPreferences pref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String s = pref.getString("ftpmaindir","");
        return s;
    }
    public Question getQuestion(int index) {
     return questions.get(index);
    }

    public void setQuestion(int index, Question q) {
        questions.set(index,q);
    }

    /**
     * Copies only answered state, correct answer and selected answer into the stored question, so
     * its head, choices and other parsed fields stay as they were.
     */
    public void updateRecord(int index, Question question) {
        questions.get(index).setAnsweredstate(question.getAnsweredstate());
        questions.get(index).setCorrectanswer(question.getCorrectanswer());
        questions.get(index).setSelectedanswer(question.getSelectedanswer());
    }

    /**
     * Only each head is written, joined by '&'. The trailing separator is then deleted when at
     * least one head was written.
     */
    private String toTxtString()
    {
        StringBuilder str = new StringBuilder();
        for (int i=0;i<questions.size();i++) {
            // Questions without a head are skipped and so vanish from the saved file.
            if (questions.get(i).getHead()==null) continue;
            str.append(questions.get(i).getHead().toString()).append(qs.replace("\\",""));
        }
        if (str.length()>0) str.deleteCharAt(str.length()-1);
        return str.toString();
    }
    public void Save() {
        // Writes to /renvavan/data/ under the shared static file name through
        // utils.SaveTextToSdCard.
        String pathname =   "/renvavan"+ "/data/";
        String text = toTxtString();
        utils.SaveTextToSdCard(pathname,CurrentDatafileName,text);
    }

    /**
     * Removes from memory only; nothing is written until Save is called.
     */
    public void deleteQuestion(int questionindex) {
        questions.remove(questionindex);
    }
    /**
     * True when both '{' and '}' appear anywhere, in either order, so "}x{" also counts.
     */
    public static boolean existAnswer(String s) {
        boolean found =  ( s.contains("{") && s.contains("}")) ;
        if (found) return true; else return false;

    }

    /**
     * Both "A-" and "B-" mark a quiz, and this check outranks every other marker in the
     * constructor, since all other branches require it to be false.
     */
    public static boolean isMessageAQuiz(String s) {
        boolean found =  ( s.contains("A-") && s.contains("B-")) ;
        if (found) {
            return true;}

        else return false;

    }

    /**
     * A single '%' anywhere marks fancy text.
     */
    public static boolean isFancyText(String s) {
        boolean found =  ( s.contains("%")) ;
        if (found) return true; else return false;

    }


    /**
     * Returns the text from the first "first-" up to the first "last-", letter prefix included;
     * when "last-" is absent and "first-" is not at index 0 it runs to the end, and when "first-"
     * is absent it returns "". E.g. "Q A-x B-y" with 'A','B' gives "A-x ".
     */
    public static String cutChoice(String s,char first, char last) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == (first) && i+1<s.length() && s.charAt(i+1)=='-')
                break;
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=0;j<s.length();j++) {
            if (s.charAt(j) == (last) && j+1<s.length() && s.charAt(j+1)=='-')
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return "";
        if (i>0 && j==-1) j =s.length();

        String result = s.substring(i,j);
        s.replace(s.substring(i,j),"");
        return result;
    }

    /**
     * Compacts every character other than '%' to the front of the same array and builds the string
     * from the first counter of them, so "50% off" gives "50 off".
     */
    public static String getRidofPercent(String s) {
        char[] ca = s.toCharArray();
        int counter = 0;
        for (int i=0;i<s.length();i++)
        {
            if (s.charAt(i) != '%') {
                ca[counter] = s.charAt(i);
                counter++;
            }
        }

       return new String(ca, 0, counter);

    }

    /**
     * With no '{', or no '}' after it, the whole input comes back unchanged; otherwise only one
     * character is read, e.g. "x{B more}" gives "B".
     */
    public static String extractAnswer(String s) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('{'))
                break;
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == ('}'))
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return s;
        if (j==-1) return s;

        // the answer is the single letter right after '{'
        String result = s.substring(i+1,i+2);
        return result;
    }

    /**
     * Skips the brace and the answer letter: the tip runs from i+2 to the closing brace, and a
     * span under five characters from '{' to '}' gives "". E.g. "{B so}" gives " so", "{B}" gives
     * "", and missing braces return the input.
     */
    public static String extractTip(String s) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('{'))
                break;
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == ('}'))
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return s;
        if (j==-1) return s;

        if (j-i<5) return "";

        String result = s.substring(i+2,j).replace("{","").replace("}","");
        return result;
    }

    /**
     * Returns the whole braced text without its braces, e.g. "{went}" gives "went"; spans under
     * three characters from '{' to '}', such as "{A}", give "", and missing braces return the
     * input.
     */
    public static String extractExplanation(String s) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('{'))
                break;
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == ('}'))
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return s;
        if (j==-1) return s;

        if (j-i<3) return "";

        String result = s.substring(i,j).replace("{","").replace("}","");
        return result;
    }

    /**
     * Returns the text inside the first brackets. For example, "[Unit 3] A-..." gives "Unit 3".
     * Returns "" when there is no complete bracket pair.
     */
    public static String extractReference(String s) {
        if (!s.contains("[") && !s.contains("]") ) return "";
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == '[')
            { i = i+1;  break;}
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == ']')
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1 || j==-1) return "";
        String result = s.substring(i,j);

        return result;
    }

    /**
     * Deletes the first "[...]" including its brackets, e.g. "[U1] Pick" gives " Pick";
     * String.replace also removes any identical copy, and with either bracket missing the input
     * comes back unchanged.
     */
    public static String removeReference(String s) {
        if (!s.contains("[") && !s.contains("]") ) return s;
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('['))
            { break;}
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == (']'))
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return s;
        if (j==-1) return s;

        if (j-i<1) return "";

        String result = s.replace(s.substring(i,j+1),"");
        return result;
    }

    /**
     * Deletes the first "{...}" including its braces and any identical copy elsewhere, e.g. "He
     * went {went}" gives "He went "; without a complete pair the input is returned as is.
     */
    public static String removeAnswer(String s) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('{'))
                break;
        }
        if (i==s.length()) i = -1;

        int j =0;
        for (j=Math.max(i,0);j<s.length();j++) {
            if (s.charAt(j) == ('}'))
                break;
        }

        if (j==s.length()) j = -1;

        if (i==-1) return s;

        if (j==-1) return s;


        String result = s.replace(s.substring(i,j+1),"");
        return result;
    }

    /**
     * Deletes everything up to and including the first '%', e.g. "go%to move" gives "to move";
     * since replace removes every copy of that prefix, a repeated "go%" later goes too.
     */
    public static String removeHeadword(String s) {
        int i =0;
        for (i=0;i<s.length(); i++)
        {
            if (s.charAt(i) == ('%'))
                break;
        }
        if (i==s.length()) i = -1;

        if (i==-1) return s;

        String result = s.replace(s.substring(0,i+1),"");
        return result;
    }

    /**
     * Keeps only the text before the first "A-", e.g. " Pick A-cat B-dog" gives " Pick "; with no
     * "A-" the result is "", not the input.
     */
    public static String cutoutAllChoices(String s) {
        int i =0;
        for (i=0;i<s.length();i++)
        {
            if (s.charAt(i) == ('A') && i+1<s.length() && s.charAt(i+1)=='-')
                break;
        }
        if (i==s.length()) i = -1;

        if (i==-1) return "";

        String result = s.replace(s.substring(i,s.length()),"");

        return result;
    }
    /**
     * Turns two-character markers into font tags, replacing them in the order written: "<<" closes
     * a colour, "++" opens the caller's RGB colour, "@@", ">>", "--", "%%" and "$$" open fixed
     * colours, and newlines become <br/>.
     */
    public static String ConvertToColorfulHTML(String s, int red, int green, int blue)
    {
        String q = "";
        String colorCode = "#" + utils.RgbToHex(red,green,blue);
        String kirmizi = "<font color=" + colorCode + ">";
        String mavi= "<font color=\"#0000ff\">";
        String degistir = "<font color=\"#660099\">";
        String harfmavi= "<font color=\"#006600\">";
        String harfsiyah= "<font color=\"#000000\">";
        String degistir2 = "<font color=\"#449944\">";
        q = s.replace("<<", "</font>");
        q = q.replace("@@", harfmavi);
        q = q.replace(">>", harfsiyah);
        q = q.replace("--", mavi);
        q = q.replace("++", kirmizi);
        q = q.replace("%%", degistir);
        q = q.replace("$$", degistir2);
        q = q.replace("\n","<br/>");
        return q;
    }

    /**
     * Same markers as ConvertToColorfulHTML with brighter fixed colours, such as #ffffff for ">>";
     * only "++" takes the caller's RGB.
     */
    public static String ConvertToColorfulHTMLDark(String s, int red, int green, int blue)
    {
        String q = "";
        String colorCode = "#" + utils.RgbToHex(red,green,blue);
        String kirmizi = "<font color=" + colorCode + ">";
        q = s.replace("<<", "</font>");
        q = q.replace("@@", "<font color=\"#00ffff\">");
        q = q.replace(">>", "<font color=\"#ffffff\">");
        q = q.replace("--", "<font color=\"#ffff00\">");
        q = q.replace("++", kirmizi);
        q = q.replace("%%", "<font color=\"#00ff33\">");
        q = q.replace("$$", "<font color=\"#ff0000\">");
        q = q.replace("\n","<br/>");
        return q;
    }

    /**
     * Returns the same fixed HTML whatever question is passed; the argument is not read.
     */
    public static String ConvertToHtml(Question aSoru) {
        StringBuilder sb = new StringBuilder();

        int r=100,g=200,b=100;
        String hex = String.format("#%02x%02x%02x", r, g, b);
        sb.append("<font size=\"50\"  color=\"blue\">This is some leveltests!</font>");
        sb.append("<h6>This is heading 1</h6>");
        String html = sb.toString();
        return html;
    }

    /**
     * Each non-null field is wrapped in its own color, for example #f3f061 for the head and
     * #d7ffd7 for the explanation.
     */
    public static String tryToConvertToHtml(Question aSoru) {
        String ht = "";
        int r = 243;
        int g = 240;
        int b =  97;
        if (aSoru.getHead()!=null) {
            String hex = String.format("#%02x%02x%02x", r, g, b);
            ht = "<font color=\"" + hex + "\">" + aSoru.getHead() + "\n</font><br/>";
        }

        if (aSoru.getExplanation() !=null) {
            r = 215;
            g = 255;
            b = 215;
            String hex = String.format("#%02x%02x%02x", r, g, b);
            ht += "  <font color=\"" + hex + "\">" + aSoru.getExplanation() + "\n</font><br/>";
        }

        if (aSoru.getExample()!=null) {
            ht+="<font color=\""+String.format("#%02x%02x%02x", 242, 224, 254)+"\">" +aSoru.getExample()+"\n"+"</font>";
        }

        if (aSoru.getTip()!=null) {
            ht+="<font color=\""+String.format("#%02x%02x%02x", 200, 170, 250)+"\">" +aSoru.getTip()+"</font><br/>";
        }

        // Turns both the "\n" added after each field and any line breaks inside the fields into
        // <br/>, so the head and the explanation each end with two breaks.
        String html = ht.replaceAll("\\n|\\r", "<br/>");
        return html;
    }
}
