/*
 * Loads word records from an app asset or from storage, splits each '&'-separated record on '{'
 * into headword, definition and example, and keeps them in a static list shared by every instance.
 * Load sets the static file name and reads the text; reading an asset goes through the static
 * context, so a TestWidget(Context) must be built first. Records keep their raw body, and Save
 * writes those bodies back, so deleting a question rewrites the file at once.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TestWidget {
    static ArrayList<Wordquestion> questions = new ArrayList<Wordquestion>();
    private static final String qs = "\\&";
    private  static String CurrentDatafileName = "default.txt";
    static Context con;

    public  TestWidget() {
    }

    public  TestWidget(Context ctx) {
        con = ctx;
    }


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

    public void add(Wordquestion wq)
    {
        questions.add(wq);
    }
    // Each record is "headword{definition{example", separated by '&'.
    private  TestWidget(String text) {
        // Clearing the static list means each Load replaces the records seen by every instance.
        questions.clear();
        String[] parts = text.split(qs);
        for (int i=0;i<parts.length;i++) {
            Wordquestion wq = new Wordquestion();
            wq.setBody(parts[i]);
            wq.setAnswered(false);
            wq.setSelectedanswer("");
            // A record with more than three '{' fields sets only body and answer state, leaving
            // headword, definition and example unset.
            String fields[] = parts[i].split("\\{");
            if ((fields.length == 1)){
                wq.setHeadword(fields[0].toString().trim());
            }else
            if ((fields.length == 2)) {
                wq.setHeadword(fields[0].toString().trim());
                wq.setDefinition(fields[1].toString().trim());
                // A definition containing '>' is replaced by the trimmed text after the first '>',
                // e.g. "a > b" gives "b".
                if (fields[1].toString().contains(">")) wq.setDefinition(getTurkish(fields[1].toString()));
            }
            else
            if ((fields.length == 3)) {
                wq.setHeadword(fields[0].toString().trim());
                wq.setDefinition(fields[1].toString().trim());
                if (fields[1].toString().contains(">")) wq.setDefinition(getTurkish(fields[1].toString()));
                wq.setExample(fields[2].toString().trim());
            }
                questions.add(wq);
        }

    }

    /**
     * Returns the second '>'-separated part, so "a > b > c" gives "b"; with no text after '>' the
     * input is returned untrimmed.
     */
    private String getTurkish(String s) {
        String parts[] = s.split("\\>");
        if (parts.length>1)
        {
            return parts[1].toString().trim();
        } else return s;
    }

    public static TestWidget Load(boolean btextasset, String filename) {
        CurrentDatafileName = filename;
        String path = "/ingilizcekelimeler/data";
        String fulltext;
        // true reads the file from /ingilizcekelimeler/data through utils.LoadTextFromSdCard;
        // false reads it from the assets under text/.
        if (btextasset) fulltext = utils.LoadTextFromSdCard(path,filename); else
        fulltext = getTextFileFromAsset("text/"+filename);
        return new TestWidget(fulltext);
    }

    /**
     * Each line, the last included, is followed by "\n"; on an IOException the text read so far is
     * returned.
     */
    public static String getTextFileFromAsset(String name) {
        StringBuilder str = new StringBuilder();
        AssetManager mngr = con.getAssets();
        InputStream in = null;
        try {
            in = mngr.open(name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                str.append(line);
                str.append("\n");
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str.toString();
    }


    public static Wordquestion getQuestion(int index) {
        return questions.get(index);
    }

    public static void setQuestion(int index, Wordquestion q) {
        questions.set(index,q);
    }

    /**
     * Copies only answered state, correct answer and selected answer; the body, and so the saved
     * text, stays unchanged.
     */
    public static void updateRecord(int index, Wordquestion question) {
        questions.get(index).setAnswered(question.getAnswered());
        questions.get(index).setCorrectanswer(question.getCorrectanswer());
        questions.get(index).setSelectedanswer(question.getSelectedanswer());
    }

    private String toTxtString()
    {
        StringBuilder str = new StringBuilder();
        for (int i=0;i<questions.size();i++) {
            // The raw body is written unchanged, so a saved file parses again the same way.
            str.append(questions.get(i).getBody().toString()).append(qs.replace("\\",""));
        }
        if (str.length()>0) str.deleteCharAt(str.length()-1);
        return str.toString();
    }
    public void Save() {
        String pathname = "/ingilizcekelimeler"+ "/data/";
        String text = toTxtString();
        utils.SaveTextToSdCard(pathname,CurrentDatafileName,text);
    }

    public void deleteQuestion(int questionindex) {
        questions.remove(questionindex);
        // Unlike Test.deleteQuestion, the removal is written to the file straight away.
        Save();
    }
}
