/*
 * Lets the user choose which vocabulary list to study and keeps that choice across visits. On
 * every pause, the label text of the button checked in the main radio group is written under
 * "vocabularyfilename" in the "myprefs" preferences. On every resume, the stored text is compared
 * with four fixed labels to re-check the matching button.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class VocabularysettingsActivity extends Activity{
	
	RadioGroup rg,irg;
	RadioButton synonyms,askedwords,basicvoc,phrasalverbs;
	
	public void onCreate(Bundle b){
		super.onCreate(b);
		setTitle("İngilizce Gramer - Deniz KARA");
		setContentView(R.layout.vocsettings);
		rg=(RadioGroup)findViewById(R.id.radiomain);
		irg=(RadioGroup)findViewById(R.id.radio);
		synonyms=(RadioButton)findViewById(R.id.radioSynonyms);
		askedwords=(RadioButton)findViewById(R.id.radioAsked);
		basicvoc=(RadioButton)this.findViewById(R.id.radioBasicvocabulary);
		phrasalverbs=(RadioButton)this.findViewById(R.id.radioPhrasalVerbs);
	}
	
    /**
     * onResume runs after onCreate, so the four button fields are already bound when the saved
     * choice is applied.
     */
    public void onResume(){
    	super.onResume();
    	LoadVocabularySettings();
    }	
    public void onPause(){
    	super.onPause();
    	SaveVocabularySettings();
    }
    
    /**
     * The value saved is the button's visible label, not a file name, so LoadVocabularySettings
     * must compare against exactly the same label strings. A label changed in the layout will no
     * longer match any branch there.
     */
    public void SaveVocabularySettings(){
    	RadioButton rb=(RadioButton)findViewById(rg.getCheckedRadioButtonId());
    	String vocabularyfilename=rb.getText().toString();
    	
 		SharedPreferences mp=this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		SharedPreferences.Editor editor=mp.edit();
   		editor.putString("vocabularyfilename", vocabularyfilename);
   		// commit writes the preference synchronously before returning, so the choice is stored
   		// before the activity finishes pausing.
   		editor.commit();
    }
    private void LoadVocabularySettings(){
   		SharedPreferences sp=this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		// The default "6 Synonyms.txt" matches none of the labels below, so before the first save
   		// the button the layout pre-checks stays checked.
   		String selectedradiobtn=sp.getString("vocabularyfilename","6 Synonyms.txt");
   		// The comparisons ignore case. A stored value that equals none of the four labels leaves
   		// the radio group unchanged.
   		if(selectedradiobtn.equalsIgnoreCase("Eş anlamlı kelimeler")) 
   			this.synonyms.setChecked(true);
   		else if(selectedradiobtn.equalsIgnoreCase("Çıkmış YDS kelimeleri"))
   			this.askedwords.setChecked(true);
   		else if(selectedradiobtn.equalsIgnoreCase("Örnekli temel kelimeler"))
   			this.basicvoc.setChecked(true);
   		else if(selectedradiobtn.equalsIgnoreCase("Phrasal Verbs - deyimler"))
   			this.phrasalverbs.setChecked(true);
   	}	
}
