/*
 * Gates an online test. The user picks a course and enters a phone number, both kept in "myprefs",
 * and the start button downloads that course's registered-student list in the background. When the
 * number is found in the list and the latest test is not already recorded for the course,
 * OnlineTestActivity starts with the student's fields; otherwise a dialog explains the refusal.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class OnlinetestIntroductionActivity extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener{

	Button start;
	TextView tv;
	EditText phone;
	/**
	 * Placeholder label; onClick refuses to start while course still equals it.
	 */
	String course="Select course";
	/**
	 * Spinner position as text, saved here and parsed back by loadPhoneAndCourse.
	 */
	String courseindex="0";
	Spinner spinnercourse;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("İngilizce Gramer Kitabım - Deniz Demir");
		setContentView(R.layout.onlinetestsintroduction);
		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		start=(Button) findViewById(R.id.btnStart);
		start.setOnClickListener(this);
		phone=(EditText) findViewById(R.id.etPhone);
		tv=(TextView) findViewById(R.id.txtTv);
		tv.setText(
				"Online teste hoşgeldiniz. Test olabilmeniz için Mavi Kurs'a kayıtlı olmanız gerekir. "+
				"Her soru için belli bir süre verilir. Eğer verilen sürede soruyu cevaplamazsanız soru kapanır ve bir sonraki soruya gitmeniz beklenir. "+
				"Testten her hangi bir şekilde çıkarsanız durumunda test geçersiz olur. " +
				"Telefon numaranızı girip START TEST tuşuna basınız. Testi bitirdikten sonra Submit tuşuna basmayı unutmayınız. Daha sonra Feedback tuşuna basıp sonuçları görebilirsiniz. "
				);

		spinnercourse = (Spinner) findViewById(R.id.spinnerCourse);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.courseitems, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
		spinnercourse.setAdapter(adapter);
		spinnercourse.setOnItemSelectedListener(this);
	
		// Called after the listener is attached, so the restored spinner position can be reported
		// through onItemSelected.
		loadPhoneAndCourse();
	}
	
	@Override	public void onItemSelected(AdapterView<?> parent, View view,	int position, long id) {
		course=parent.getItemAtPosition(position).toString();
		courseindex=String.valueOf(position);
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	private class DownloadFilesTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... strings) {
			// The network read runs off the UI thread; onPostExecute then checks the number on the
			// UI thread.
			return downloadRemoteTextFileContent(strings[0]);
		}
		/**
		 * Reading file contents
		 * @param result Contents of the file
		 */
		@Override
		protected void onPostExecute(String result) {
			// An empty download, including one whose read failed, shows nothing.
			if(!TextUtils.isEmpty(result)){
				checkNumber(result);
			}
		}
	}

	private String downloadRemoteTextFileContent(String remoteURL) {
		URL url = null;
		String line;
		String allContents="";

		try {
			// Spaces in the course name are encoded as %20 before the URL is built.
			remoteURL=remoteURL.replaceAll(" ", "%20");
			url = new URL(remoteURL);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		BufferedReader reader = null;
		try {
			URLConnection urlconnection = url.openConnection();
			reader = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
			while (((line = reader.readLine()) != null)) {
				// readLine strips line terminators, so '\n' is added back for each line.
				allContents=allContents+line+"\n";
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// After an IOException, the content read so far is returned.
		return allContents;
	}
	private void checkNumber(String registeredlist) {
		String inP=phone.getText().toString();
		// Input shorter than 2 characters counts as missing.
		if(inP.length()<2){
			MyDialog.ShowMessage(this, "Telefon numarası girin.");
			return;
		}
		//eleminate first 0
		if(inP.charAt(0)=='0'){
			// Drops one leading 0, so '0123' and '123' match the same entry.
			inP=inP.substring(1,inP.length());
		}
		boolean isNumber=false;
		// Entries are '&'-separated and their fields '*'-separated: number, document to write,
		// name, group; '0123*doc.txt*N*G1' matches typed '123'.
		String[] splits = registeredlist.split("\\&");
		String name="";
		String activedoc="";
		String groupname="";
		for (int i = 0; i < splits.length; i++) {
			// There is no break, so the last matching entry supplies the fields; a matching entry
			// must have at least three '*' fields.
			if(isRegisteredNumber(splits[i], inP)){
				isNumber=true;
				String[] splits2 = splits[i].split("\\*");	
				activedoc=splits2[0];
				name=splits2[1];
				groupname=splits2[2];
			}
		}
		//get latestversion for test
		if(isNumber){
			String latesttestname=utils.GetLatestFileFromFtp(this,"httpdocs/mavikurs/"+course+"/questions");
			// A null name from utils.GetLatestFileFromFtp ends the check without a message.
			if(latesttestname==null) return;  
			// The name stored for this course is compared, ignoring case, with the latest test;
			// equal means it was already taken.
			if(checkIfDoneBefore().equalsIgnoreCase(latesttestname.trim())){
				MyDialog.ShowMessage(this, "You did this test before or left the exam room. Rules are rules. Sorry.");
				return;
			}

			Intent intent = new Intent(this, com.renvavan.ingilizcegramerkitabim.OnlineTestActivity.class);
			Bundle b = new Bundle();
			b.putString("subdir", "mavikurs/ydt/questions");
			b.putString("name", name);
			b.putString("filetowrite", activedoc);
			b.putBoolean("allowshowmistakes", false);
			b.putString("phonenumber", inP);
			b.putString("course", course);
			b.putString("groupname", groupname.trim());
			intent.putExtras(b);
			this.startActivity(intent);
		}else{
			MyDialog.ShowMessage(this, "Online Test'e girebilmeniz için kayıtlı olmanız gerekir.");
		}
	}

	/**
	 * Compares the first '*' field, trimmed and stripped of one leading 0, with the already
	 * stripped input.
	 */
	private static boolean isRegisteredNumber(String entry, String number) {
		String registered = entry.split("\\*")[0].trim();
		if (registered.length() > 0 && registered.charAt(0) == '0') {
			registered = registered.substring(1);
		}
		return registered.equals(number);
	}

	private String checkIfDoneBefore() {
		SharedPreferences settings = this.getSharedPreferences("myprefs", 0);
		// The key is the course name plus 'donebefore'; the default applies when nothing was
		// stored for that course.
		return settings.getString(course+"donebefore", "zzzzzzbbbb");	
	}
	private void savePhoneAndCourse() {
		final SharedPreferences settings = this.getSharedPreferences("myprefs", 0);
		final SharedPreferences.Editor editor = settings.edit();
		editor.putString("phone",phone.getText().toString()); 
		editor.putString("course", courseindex); 
		editor.commit();
	}
	private void loadPhoneAndCourse() {
		final SharedPreferences settings = this.getSharedPreferences("myprefs", 0);
		String tmpphone=settings.getString("phone", "");
		phone.setText(tmpphone);
		// Expects a numeric string; savePhoneAndCourse stores only spinner positions.
		int tmpcourse=Integer.valueOf(settings.getString("course", "0"));
		spinnercourse.setSelection(tmpcourse);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnStart:
			if(course.equalsIgnoreCase("Select course")){
				Toast.makeText(this, "Bölüm seçmeniz gerekir.", Toast.LENGTH_SHORT).show();
				return;
			}
			// Saved before the download, so the inputs persist even when the check fails.
			savePhoneAndCourse();
			new DownloadFilesTask().execute("http://www.kurs.example/mavikurs/"+course+"/lists/"+course+"registeredstudents.txt");
			break;
		}
	}
}
