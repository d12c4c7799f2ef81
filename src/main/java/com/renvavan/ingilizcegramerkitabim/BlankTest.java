/*
 * Parses a quiz text into a shared static list of BlankQuestion records and offers helpers that
 * read, edit, save and render them. Load splits the text on '&', and the private constructor sorts
 * each segment by its markers: braces for an answer, '%' for fields, "...." for a blank, "A-" with
 * "B-" for choices, and "<<" with "--" for markup. The question list, the Context and the data
 * file name are static, so every instance and static caller shares them, and each Load clears and
 * refills the list. getBitmapFromAssets needs the public constructor to have set the Context
 * first. The conversion methods turn marker text or a record's fields into font-tagged HTML.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class BlankTest
{
    /**
     * Shared by all instances; the indexes taken by getQuestion, setQuestion, updateRecord and
     * deleteQuestion refer to positions in this list.
     */
    static ArrayList<BlankQuestion> questions=new ArrayList<BlankQuestion>();
    /**
     * Set only by the public constructor and read by getBitmapFromAssets, so assets cannot be
     * opened before one instance has been built.
     */
    static Context context;

    /**
     * Static, so calling the setter on any instance changes the file that Save on every instance
     * writes to.
     */
    private static String CurrentDatafileName="default.txt";
    public String GetCurrentDatafileName(){return  CurrentDatafileName;    }
    public void SetCurrentDatafileName(String filename){CurrentDatafileName=filename;}

    /**
     * Leaves questions untouched, so the list still holds whatever the last Load produced.
     */
    public BlankTest(Context _context)
    {
            context = _context;
    }
    private BlankTest(String fullquiz)
    {
        // Each Load replaces the whole shared list, not just this instance's data.
        questions.clear();
        // The pattern escapes '&' so it splits on the literal character, and every non-empty piece
        // becomes one record.
        String []splitted=fullquiz.split(qs);
        for(int i=0;i<splitted.length;i++)
        {
            if(splitted[i].length()==0) continue;
            String oneline=splitted[i].toString();
            // The plain-text test below stands outside the else-if chain, so a segment with no
            // markers but with "<<" and "--" is first set to plaintext and then overwritten to
            // formattedhtml.
            BlankQuestion quest = new BlankQuestion();

            //just normal text not with \%
            if( !oneline.contains("....") && !isMessageAQuiz(oneline) && !existAnswer(oneline) && !isFancyText(oneline)) //head only
            {
                quest.setHead(oneline.trim());
                quest.setImageName(quest.getHead().toLowerCase(Locale.US).trim() + ".png");
                quest.setRecordType("plaintext");
            }
            // Because this test opens the chain, a formattedhtml segment skips every later branch
            // even when it holds '%' or "....".
            if(oneline.contains("<<") && oneline.contains("--") && !isMessageAQuiz(oneline) && !existAnswer(oneline)) //head only
            {
                quest.setHead(oneline.trim());
                quest.setImageName(quest.getHead().toLowerCase(Locale.US).trim() + ".png");
                quest.setRecordType("formattedhtml");
            }
            else if( oneline.contains("....") && !isMessageAQuiz(oneline) && existAnswer(oneline) && !isFancyText(oneline))  //head , answer
            {
                // Example "I .... home*x {go}": the answer becomes "go", the image becomes
                // "go.png", removeAnswer leaves "I .... home*x " and getPart keeps "I .... home"
                // as the head.
                quest.setCorrectanswer(extractExplanation(oneline));
                quest.setCorrectanswer(quest.getCorrectanswer().trim());
                quest.setImageName(quest.getCorrectanswer().toLowerCase(Locale.US).trim() + ".png");
                String _head=removeAnswer(oneline.trim());
                getPart(_head,2);

                // Only the text before the first '*' is kept as the head.
                quest.setHead(getPart(_head,1));
                // word,word*w,*oklk,.... case
                quest.setRecordType("blankfillingtest");
            }
            else if( !oneline.contains("....") && !isMessageAQuiz(oneline) && existAnswer(oneline) && !isFancyText(oneline) )  //head , answer
            {
                // The braced word names both the answer and the picture, so "Apple {apple}" gives
                // head "Apple " and image "apple.png".
                quest.setCorrectanswer(extractExplanation(oneline));
                quest.setCorrectanswer(quest.getCorrectanswer().trim());
                quest.setImageName(quest.getCorrectanswer().toLowerCase(Locale.US).trim() + ".png");
                quest.setHead(removeAnswer(oneline.trim())); //we dont do get part cuz there is no .... and plaintextwithpicture no need
                quest.setRecordType("plaintextwithpicture");
            }
            else if( oneline.contains("....") && !isMessageAQuiz(oneline) && isFancyText(oneline)  && !existAnswer(oneline)) //head, answer
            {
                String []split=oneline.split(qs2);
                String head,explanation,example;
                head=split[0].toString();
                head=head.trim();

                quest.setHead(head);
                quest.setCorrectanswer(quest.getHead().trim());
                quest.setImageName(quest.getHead().toLowerCase(Locale.US).trim() + ".png");

                explanation=split[1].toString().trim();

                quest.setExplanation(explanation);
                if(split.length>2){

                    example=split[2].toString().trim();
                    quest.setExample(example);
                }

                quest.setRecordType("fancytest");
            }
            else if( !isMessageAQuiz(oneline) && !oneline.contains("....") && isFancyText(oneline) && !existAnswer(oneline)) //just one attribute exist
            {
                // Same field layout as fancytest, but no answer is set, so getCorrectanswer keeps
                // whatever a new BlankQuestion holds.
                String []split=oneline.split(qs2);
                String head,explanation,example;
                head=split[0].toString();
                head=head.trim();
                quest.setHead(head); //now its safe there

                explanation=split[1].toString().trim();
                quest.setExplanation(explanation);
                quest.setImageName(quest.getHead().toLowerCase(Locale.US).trim() + ".png");
                if(split.length>2){
                    example=split[2].toString().trim();   //at that point only example ,even tip is not possible
                    quest.setExample(example);
                }
                quest.setRecordType("fancytext");
            }
            else if( !isMessageAQuiz(oneline) && !oneline.contains("....") && isFancyText(oneline) && existAnswer(oneline))//just two attribute exist
            {
                String []split=oneline.split(qs2);
                String head,explanation,example;
                head=split[0].toString();
                head=head.trim();

                quest.setHead(head); //only head is certain,we dont know order of example,tip
                explanation=removeAnswer(split[1].toString()).trim();
                quest.setExplanation(explanation);
                quest.setTip(extractExplanation(oneline));   // {tip is here
                if(split.length>2)
                {
                    example=split[2].toString().trim(); //its not certain for this step
                    String realexample=removeAnswer(example);   //here its certain
                     quest.setExample(realexample);
                }
                quest.setRecordType("fancytextwithtip");
            }

            else if(isMessageAQuiz(oneline) )
            {
                // Example "Pick A- cat B- dog C- cow {B past}": the answer is "B", the tip " past"
                // and the image "past.png", and the braced span is removed before the choices are
                // cut.
                quest.setCorrectanswer(extractAnswer(oneline));  // this value must be A,B,C,D, E.
                quest.setTip(extractTip(oneline));
                quest.setImageName(quest.getTip().toLowerCase(Locale.US).trim() + ".png");

                String helperquestion=removeAnswer(oneline);
                // Each choice runs from its own "X-" up to the next letter's "X-", so "A- cat B-
                // dog" gives "A- cat", with the prefix kept. The last choice runs to the end of
                // the text.
                quest.setChoiceA(cutChoice(helperquestion,'A','B').trim());
                quest.setChoiceB(cutChoice(helperquestion,'B','C').trim());
                quest.setChoiceC(cutChoice(helperquestion,'C','D').trim());
                quest.setChoiceD(cutChoice(helperquestion,'D','E').trim());
                quest.setChoiceE(cutChoice(helperquestion,'E','F').trim());
                // The head is the text before the first "A-".
                quest.setHead( cutoutAllChoices(helperquestion).trim());
                quest.setRecordType("multiplechoicetest");

            }

            // Every record starts unanswered with an empty selection, whatever its type.
            quest.setAnswered(false);
            quest.setSelectedanswer("");

            questions.add(quest);
        }
    }
    /**
     * Splits on the literal '*'. Part 1 is the text before the first star, part 2 the piece after
     * it, and any other number, or input with no star, returns the input unchanged.
     */
    private String getPart(String input,int i)
    {
        String result;
        if(input.contains("*"))
        {
            String[] split = input.split(qs3);
            if (i == 1) {
                result = split[0].toString();
            }
            else if( i == 2)
            {
                // split drops trailing empty strings, so "abc*" gives a one-element array and part
                // 2 is "".
                result = split.length > 1 ? split[1].toString() : "";
            }
            else
            {
                result = input;
            }
        }
        else
        {
            result = input;
        }
        return result;
    }

    public int getCount()
    {
        return questions.size();
    }

    /**
     * The returned object holds no data of its own; the parsed records live in the static list.
     */
    public static BlankTest Load(String fulltest)
    {
        return new BlankTest(fulltest);
    }

    /**
     * Backslashes make these regex patterns match the literal '&', '%' and '*'.
     */
    private static final String qs = "\\&";
    private static final String qs2 = "\\%";
    private static final String qs3 = "\\*";

    /**
     * Opens "images/<foldername>/<filename>" from the app assets through the static Context and
     * decodes it into a Bitmap.
     */
    public static Bitmap getBitmapFromAssets(String foldername,String filename)
    {
        Bitmap bitmap;

        try
        {
            InputStream inputStream = context.getAssets().open("images/" + foldername + "/" + filename);
            try
            {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            finally
            {
                // Closing in finally releases the stream even when decoding throws.
                inputStream.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A missing or unreadable asset yields null, so callers must check the result.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * An index outside 0..getCount()-1 makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public static BlankQuestion getQuestion(int index)
    {
        BlankQuestion question = questions.get(index);
        return question;
    }
    public static void setQuestion(int index, BlankQuestion question)
    {
        questions.set(index,question);
    }


    /**
     * Copies only the answered flag, correct answer and selected answer into the stored record;
     * the head, choices, tip and other fields stay as they were.
     */
    public static void updateRecord(int index,BlankQuestion question)
    {
        questions.get(index).setAnswered(question.getAnswered());
        questions.get(index).setCorrectanswer(question.getCorrectanswer());
        questions.get(index).setSelectedanswer(question.getSelectedanswer());
    }

    /**
     * Joins only the heads with '&', skipping null heads, so answers, choices and fields are not
     * part of the output.
     */
    private String toTxtString(){
        StringBuilder result=new StringBuilder();

        for(int i=0;i<questions.size();i++)
        {
            if(questions.get(i).getHead()==null) continue;
            result.append(questions.get(i).getHead().toString());
            result.append("&");
        }
        // Drops the trailing '&' when at least one head was written.
        if(result.length()>0) result.deleteCharAt(result.length()-1);
        return result.toString();
    }

    /**
     * Passes the folder "/renvavan/data/", the current data file name and the joined heads to
     * utils.SaveTextToSdCard.
     */
    public void Save() {
        utils.SaveTextToSdCard("/renvavan/data/", CurrentDatafileName, toTxtString());
    }

    /**
     * Later records shift down one index, so any index held by a caller past this point now names
     * the next record.
     */
    public void deleteQuestion(int indexposition)
    {
        questions.remove(indexposition);
    }


    /**
     * Only checks that both braces are present somewhere, not their order, so "}x{" also counts.
     */
    public static boolean existAnswer(String oneline)    //answer means the string inside {}
    {
        boolean result=false;
        if( oneline.contains("{") && oneline.contains("}") )
        {
            result=true;
        }
        return  result;
    }
    /**
     * True when the text contains both "A-" and "B-" anywhere; such a segment always takes the
     * multiple-choice branch.
     */
    public static boolean isMessageAQuiz(String oneline)
    {
        boolean result=false;

        if( oneline.contains("A-") && oneline.contains("B-"))
        {
            result=true;
        }
        return  result;
    }

    /**
     * Any single '%' counts, including one inside a "%%" colour marker.
     */
    public static boolean isFancyText(String oneline)
    {
        boolean result=false;

        if( oneline.contains("%")) {
            result = true;
        }
        return  result;
    }

    /**
     * Finds the first position where choicestart is directly followed by '-', and likewise for
     * choiceend, then returns the text between them.
     */
    public static String cutChoice(String input,char choicestart,char choiceend)
    {

        int startIndex=-1;

        for(int i=0;i<input.length()-1;i++)
        {
            if(input.charAt(i) == choicestart && input.charAt(i+1) == '-')
            {
                startIndex=i;
                break;
            }
        }

        int endIndex=-1;
        for(int j=0;j<input.length()-1;j++)
        {
            if(input.charAt(j) == choiceend && input.charAt(j+1) == '-')
            {
                endIndex=j;
                break;
            }
        }

        if(startIndex==-1) return "";
        // With no end marker found, the choice runs to the end of the input; this is how choice E,
        // ended by an absent "F-", is cut.
        if(startIndex>0 && endIndex==-1) endIndex=input.length();

        String result = input.substring(startIndex,endIndex).toString(); //exclude  ending one but it ends with space
        input= input.replace(input.substring(startIndex,endIndex),"");
        return result;
    }
    /**
     * Compacts every character except '%' into the front of the array and keeps only the first
     * counter characters, so "50%off" becomes "50off".
     */
    public static String getRidofPercent(String input)
    {
        char[]result=input.toCharArray();
        int counter=0;
        for(int i=0;i<input.length();i++)
        {
            if(input.charAt(i)=='%') continue;
            else
            {
                result[counter]=input.charAt(i);
                counter++;
            }
        }
        return new String(result,0,counter);
    }

    /**
     * Returns the whole line when there is no '{' or no '}' after it; otherwise it takes the one
     * character after '{', so "{C}" gives "C".
     */
    public static String extractAnswer(String oneline)
    {
        String answer=oneline;
        int i=-1,j=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='{')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;
        for(int k=i;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='}')
            {
                j=k;
                break;
            }
        }
        if(j==-1) return answer;
        // only the single character following '{'
        answer=oneline.substring(i+1,i+2).toString();
        return answer;
    }
    /**
     * Skips '{' and the answer letter. "{B past}" gives " past", with the leading space kept,
     * while braces holding fewer than four characters, such as "{B}", give "".
     */
    public static String extractTip(String oneline)
    {
        String answer=oneline;
        int i=-1,j=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='{')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;
        for(int k=i;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='}')
            {
                j=k;
                break;
            }
        }
        if(j==-1) return answer;
        int diff=j-i;
        if(diff<5) return "";

        answer=oneline.substring(i+2,j).toString();
        answer=answer.replace("{","");
        answer=answer.replace("}","");
        return answer;
    }
    /**
     * Returns the text between the first '{' and the next '}', so "{go}" gives "go", and "{}"
     * gives "". With no braces the whole line comes back.
     */
    public static String extractExplanation(String oneline)
    {
        String answer=oneline;
        int i=-1,j=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='{')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;
        for(int k=i;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='}')
            {
                j=k;
                break;
            }
        }
        if(j==-1) return answer;

        int diff=j-i;
        if(diff<2) return "";

        answer=oneline.substring(i,j).toString();
        answer = answer.replace("{","");
        answer = answer.replace("}","");

        return answer;
    }
    /**
     * Removes the span from the first '{' through the next '}'; without both braces the line is
     * returned unchanged.
     */
    public static String removeAnswer(String oneline)
    {
        String answer= oneline;
        int i=-1,j=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='{')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;
        for(int k=i;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='}')
            {
                j=k;
                break;
            }
        }
        if(j==-1) return answer;

        // String.replace drops every occurrence of that exact span, not only the first.
        answer=oneline.replace(oneline.substring(i,j+1),"");
        return answer;
    }

    /**
     * Drops everything up to and including the first '%', so "run%to move" gives "to move"; with
     * no '%' the line is returned as is.
     */
    public static String removeHeadword(String oneline)
    {
        String answer=oneline;
        int i=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='%')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;
        answer=oneline.replace(oneline.substring(0,i+1),"");
        return answer;
    }
    /**
     * Returns the text before the first "A-" with the choice block removed. When no "A-" exists
     * the result is "", not the input.
     */
    public static String cutoutAllChoices(String oneline)
    {
        String answer="";
        int i=-1;
        for(int k=0;k<oneline.length();k++)
        {
            if(oneline.charAt(k)=='A' && k+1<oneline.length() && oneline.charAt(k+1)=='-')
            {
                i=k;
                break;
            }
        }
        if(i==-1) return answer;


        int length=-1;

        if(i>=0) length=oneline.length();


        answer = oneline.substring(i, length).toString();
        oneline = oneline.replace(answer, "");
        return oneline;
    }

    /**
     * Turns the colour markers into font tags, with "++" using the colour built from r, g and b
     * through utils.RgbToHex. "<<" closes a font, and newlines become <br/>.
     */
    public static String ConvertToColorfulHTML(String input,int r,int g,int b)
    {
        String stringcolor="#"+utils.RgbToHex(r,g,b);
        String customfont="<font color="+stringcolor+">";

        // Replacements run in this order on the growing string, so each later marker is searched
        // for in text that already holds the tags added before it.
        String result=input.replace("<<","</font>");
        result=result.replace("@@","<font color=\"#00ffff\">");
        result=result.replace(">>","<font color=\"#ffffff\">");
        result=result.replace("--","<font color=\"#ffff00\">");
        result=result.replace("++",customfont);
        result=result.replace("%%","<font color=\"#00ff33\">");
        result=result.replace("$$","<font color=\"#ff0000\">");
        result=result.replace("\n","<br/>");
        return result;
    }

    public static String ConvertToHtml(Question data)
    {
        Integer r=100;
        Integer g=200;
        Integer b=100;

        String.format("#%02x%02x%02x", r, g, b);

        StringBuilder result = new StringBuilder();
        result.append("<font size=\"50\"  color=\"blue\">This is some leveltests!</font>");
        result.append("<h6>This is heading 1</h6>");

        return result.toString();
    }

    /**
     * Emits up to four coloured font blocks in the order head, explanation, example and tip,
     * skipping any null field; with all four null it returns "".
     */
    public static String tryToConvertToHtml(BlankQuestion quest)
    {
        String filestring="";
        String html_oneline_text="<br/>";

        if (quest.getHead() != null)
        {
            Integer r=243;   //rgb=(243,240,97)
            Integer g=240;
            Integer b=97;
            // The %02x format writes each channel as two hex digits, so (243,240,97) becomes
            // "#f3f061".
            String stringcolor=String.format("#%02x%02x%02x", r, g, b);
            String tic="\">";
            html_oneline_text=("<font color=\""+stringcolor+tic +  quest.getHead() + "\n</font><br/>");
            filestring=html_oneline_text;
        }
        if (quest.getExplanation() != null)
        {

            Integer r=215;   //rgb=(215,255,215)
            Integer g=255;
            Integer b=215;
            String stringcolor=String.format("#%02x%02x%02x", r, g, b);
            String tic="\">";
            html_oneline_text=("  <font color=\"" + stringcolor + tic + quest.getExplanation() + "\n</font><br/>");
            filestring+=html_oneline_text;

        }
        if (quest.getExample() != null)
        {
            Integer r=242;   //rgb=(242,224,254)
            Integer g=224;
            Integer b=254;
            String stringcolor=String.format("#%02x%02x%02x", r, g, b);
            String tic="\">";

            html_oneline_text=("<font color=\""+stringcolor+tic + quest.getExample() + "\n</font>");
            filestring+=html_oneline_text;
        }
        if (quest.getTip() != null)
        {
            Integer r=200;   //rgb=(200,170,250)
            Integer g=170;
            Integer b=250;
            String stringcolor=String.format("#%02x%02x%02x", r, g, b);
            String tic="\">";

            html_oneline_text=("<font color=\""+stringcolor+tic +quest.getTip() + "</font>"+"<br/>");
            filestring+=html_oneline_text;
        }

        // Turns the "\n" placed in each block and any CR or LF inside the field text into <br/>,
        // so the head block ends "<br/></font><br/>".
        return  filestring.replaceAll("\\n|\\r","<br/>");
    }

}
