/*
 * Feeds a ViewPager with one card per entry of the static allwords array; each card shows a word
 * with its meaning, English text and example. Load fills allwords by splitting text on '&' and
 * must run before the pager asks for pages. getItem, setItem and Save read or change the same
 * array, so every adapter instance shares it. instantiateItem parses each entry and styles its
 * card with the typeface, colours and size given to the constructor.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Random;

public class FlipPagerAdapter extends PagerAdapter implements View.OnClickListener{
    private int[] bks = { R.drawable.bk12,R.drawable.bk14,R.drawable.bk18, R.drawable.bk19};
    /**
     * Static, so Load works without an instance and every adapter shows the same words.
     */
    public static String[] allwords;
	  Typeface fontfamily;
	  int fontsize;
	  int wordcolor, meaningcolor,examplecolor,englishcolor;
	  String filename;
	  boolean timermode;
	/**
	 * These hold the views of the card instantiated most recently, and onClick acts on that card's
	 * word.
	 */
	TextView word,meaning,english,example,turkish;
    
	public FlipPagerAdapter()
	  {
	
	  }
	public FlipPagerAdapter(String filename,Typeface tf,int wordcolor, int meaningcolor,
			int englishcolor, int examplecolor,int fontsize,boolean timermode)
	{
		this.fontfamily=tf;
		this.wordcolor=wordcolor;
		this.meaningcolor=meaningcolor;
		this.englishcolor=englishcolor;
		this.examplecolor=examplecolor;
        this.fontsize=fontsize;
        this.filename=filename;
        this.timermode=timermode;
	}
    @Override
    public int getCount() {
        return(allwords.length);
    }
    public void setmode(boolean mode)
    {
    	this.timermode=mode;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == (View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
              LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              View view = (View) inflater.inflate(R.layout.flippage, null);
    	      LinearLayout layout = (LinearLayout)view.findViewById(R.id.background);
    	       word = (TextView)view.findViewById(R.id.txtWord);
    	       meaning = (TextView)view.findViewById(R.id.txtMeaning);
    	       english= (TextView)view.findViewById(R.id.txtEnglish);
    	       example= (TextView)view.findViewById(R.id.txtExample);
    	       Random rand=new Random(); 
	   	       word.setTypeface(fontfamily);
	   	       meaning.setTypeface(fontfamily);
	  	       english.setTypeface(fontfamily);
	  	       example.setTypeface(fontfamily);

	   		   word.setTextColor(wordcolor);
	  		   meaning.setTextColor(meaningcolor);
	  		   english.setTextColor(englishcolor);
	  		   example.setTextColor(examplecolor);   	  
	  		   word.setTextSize(fontsize);
	  		   // The other texts scale from fontsize with integer math: fontsize 25 gives meaning
	  		   // 20, English 12 and example 15.
	  		   meaning.setTextSize(fontsize*80/100);
	  		   english.setTextSize(fontsize*50/100);
	  		   example.setTextSize(fontsize*60/100);

    	  	       // Cleared so that any part the entry lacks shows nothing.
    	  	       word.setText("");
	    	      meaning.setText("");
	    	     english.setText("");
	     	     example.setText("");

    	       
    	      if (allwords[position].toString().contains("{"))
    	      {
    	      String words[]=allwords[position].toString().split("\\{"); //gerekli olacak stringler ve arraylist
	    	      word.setText(words[0].toString().trim());
	      	      if (words.length>1)
		    	      {
		    	      if (words[1].contains(">"))
		    	      {
		    	    	// The meaning part splits on '>'. When the file name contains "ynonym",
		    	    	// the first half goes to meaning and the second to english; otherwise they
		    	    	// swap, so the example above shows "to move" as the meaning and "gitmek"
		    	    	// as the English text.
		    	    	String meanings[]= words[1].toString().split("\\>");
			    	    if (filename.contains("ynonym"))
			    	     {
				    	      meaning.setText(meanings[0].toString().trim());
				    	      english.setText(meanings[1].toString().trim());	    		    	        
			    	     }
			    	    else
			    	    {
				    	      meaning.setText(meanings[1].toString().trim());
				    	      english.setText(meanings[0].toString().trim());
			    	    }	  
		    	      } 
		    	      else
		    	      meaning.setText(words[1].toString());	    	      	    	   		    	      	     
		    	      }
	    	      if (words.length>2)
		    	      {
		    	      example.setText(words[2].toString());
		    	      }
    	      }
    	      else //bölünecek özel karakter içermiyor.
    	      {
    	    	  word.setText(allwords[position].toString());
    	      }
    	      ((ViewPager) container).addView(view, 0);              
              return view;              
        }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    public String getItem(int i)
    {
        return(allwords[i]);
    }
    public void setItem(int i, String word)
    {
            allwords[i]=word;
    }
    /**
     * Writes the first entry, then each later entry prefixed by '&', and ends every entry with a
     * newline, so {"a","b"} becomes "a\n&b\n". Loading that text back gives "a\n" and "b\n", with
     * the newlines kept.
     */
    public void Save(String filename)
    {
    	StringBuilder builder = new StringBuilder();
    	builder.append(allwords[0]+"\n");
       	
    	for (int k=1;k<allwords.length;k++)
        {
    		builder.append("&"+allwords[k]+"\n");
    	}
    	utils.SaveTextToSdCard("/ingilizcekelimeler/data/", filename,builder.toString());
    }
    public static void Load(Context context,String directory,String content)
    {
    	// Splits on '&' only, so an entry may contain any text except '&'; empty content yields a
    	// single empty entry.
    	String[] mywords=content.split("\\&");
        allwords=new String[mywords.length];
        allwords=content.split("\\&");
        //kelimeleri array'e aktar
        for (int i=0;i<allwords.length;i++) { allwords[i]=mywords[i]; }
    }
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.txtWord)
		{
			word.setBackgroundColor(Color.RED);
		}
		
	}
}
