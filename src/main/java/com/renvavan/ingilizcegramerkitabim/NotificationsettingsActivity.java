/*
 * Lets the user choose how often questions from four levels arrive and whether gift notifications
 * run, storing each choice as an int in the "myprefs" preferences. onCreate fills the four
 * spinners with the same 13 options and restores their positions. Tapping a level's set-timer view
 * cancels that level's notification and alarm, then schedules a repeating broadcast to
 * TimerBroadcastReceiver unless the last option was picked. The gift checkbox is stored and
 * applied in onPause, which starts or cancels a separate repeating alarm to AlarmReceiverExx under
 * request code 99999.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationsettingsActivity extends Activity implements View.OnClickListener
{
	Spinner spnkurallar;
	Spinner spnadvanced;
	Spinner spnintermediate;
	Spinner spnelementary;
	ArrayAdapter<String> fileListAdapter;
	TextView kurallarsettimer;
	TextView advancedsettimer;
	TextView intermediatesettimer;
	TextView elementaysettimer;
	boolean firstvisit=true;
	ArrayList<String> files=new ArrayList<String>();
	
	/**
	 * Restored from the "acceptgift" preference, where 1 means checked.
	 */
	CheckBox acceptgift;
	 private static final int TIME_PICKER_DIALOG = 1;
       private TextView mSetTimerButton;
	   private Calendar mCalendar;
		private static final String TIME_FORMAT = "kk:mm";
		
		private RemindersDbAdapter mDbHelper;
	    
	    public static final String DATE_TIME_FORMAT="MM.dd.yyyy kk:mm:ss";


	@Override
    protected void onCreate(Bundle savedInstanceState) 
	 {
        super.onCreate(savedInstanceState);
        setTitle("İngilizce Gramer Kitabım");
        
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
 
        setContentView(R.layout.notificationsettings);
        
        acceptgift=(CheckBox)NotificationsettingsActivity.this.findViewById(R.id.acceptgift);
        
        
   	    advancedsettimer=(TextView)NotificationsettingsActivity.this.findViewById(R.id.advancedsettimer);
   	    advancedsettimer.setOnClickListener(this);
	    intermediatesettimer=(TextView)NotificationsettingsActivity.this.findViewById(R.id.intermediatesettimer);
	    intermediatesettimer.setOnClickListener(this);
	    elementaysettimer=(TextView)NotificationsettingsActivity.this.findViewById(R.id.elementarysettimer);
	    elementaysettimer.setOnClickListener(this);
	    
	    kurallarsettimer=(TextView)NotificationsettingsActivity.this.findViewById(R.id.kurallarsettimer);
	    kurallarsettimer.setOnClickListener(this);
	    
	    
       TextView test=(TextView)NotificationsettingsActivity.this.findViewById(R.id.volumesettings);
       test.setOnClickListener(this);
        
       
       // position i means every i+1 hours; the last position (12) turns questions off
       String[] items = new String[] {"Her 1 saatte bir soru gönder", "Her 2 saatte bir soru gönder", "Her 3 saatte bir soru gönder", "Her 4 saatte bir soru gönder", "Her 5 saatte bir soru gönder", "Her 6 saatte bir soru gönder", "Her 7 saatte bir soru gönder", "Her 8 saatte bir soru gönder", "Her 9 saatte bir soru gönder", "Her 10 saatte bir soru gönder", "Her 11 saatte bir soru gönder" , "Her 12 saatte bir soru gönder" ,   "Hiç soru gönderme" };
        spnadvanced = (Spinner) NotificationsettingsActivity.this.findViewById(R.id.spnadvanced);        
        // One adapter is shared by all four spinners, so a position means the same interval in
        // each.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, items);     
        spnadvanced.setAdapter(adapter);
 
        spnintermediate = (Spinner) NotificationsettingsActivity.this.findViewById(R.id.spnintermediate);        
        spnintermediate.setAdapter(adapter);

        spnelementary = (Spinner) NotificationsettingsActivity.this.findViewById(R.id.spnelementary);        
        spnelementary.setAdapter(adapter);

        spnkurallar = (Spinner) NotificationsettingsActivity.this.findViewById(R.id.spnkurallar);        
        spnkurallar.setAdapter(adapter);
        
        mCalendar = Calendar.getInstance();
        
	    assignNotificationIntervals();
 
	 }

	/**
	 * With nothing saved, every spinner shows position 1 (every 2 hours) and the gift checkbox
	 * starts checked, because getNotificationSettings returns 1 by default.
	 */
	private void assignNotificationIntervals()
	{	
		spnadvanced.setSelection(getNotificationSettings("advancedinterval"));
		spnintermediate.setSelection(getNotificationSettings("intermediateinterval"));
		spnelementary.setSelection(getNotificationSettings("elementaryinterval"));
		spnkurallar.setSelection(getNotificationSettings("kurallarinterval"));
		
		if(getNotificationSettings("acceptgift")==1)
			acceptgift.setChecked(true);
		else	
			acceptgift.setChecked(false);

	}	
    /**
     * Reads an int from "myprefs", the file saveNotificationSettings writes. The keys are a level
     * name plus "interval", or "acceptgift".
     */
    private int getNotificationSettings(String fileType)
    {
      SharedPreferences prefs =this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
	  return prefs.getInt(fileType, 1);
     }
    
    @Override
	 protected void onPause()
	 {
        super.onPause();
        // The checkbox is applied on every pause, not when it is toggled. The gift alarm is
        // registered only when no PendingIntent with request code 99999 exists yet, so an
        // alarm already running keeps its schedule.
        if(acceptgift.isChecked())
        {
      	   saveNotificationSettings("acceptgift",1);
      	   if(PendingIntent.getBroadcast(getApplicationContext(), 99999, new Intent(this, AlarmReceiverExx.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null)
       	       startAlarm();
           Toast.makeText(NotificationsettingsActivity.this, "Gift notification was enabled.", Toast.LENGTH_SHORT).show();




        }
        else
        {
      	  // Runs on every pause while the box is unchecked, even when no gift alarm exists.
      	  cancelGiftScheduledtime(99999);
      	    saveNotificationSettings("acceptgift",0);
      	   Toast.makeText(NotificationsettingsActivity.this, "Gift notification was disabled.", Toast.LENGTH_SHORT).show();

	     }
	   

	  };

	  /**
	   * Registers the gift alarm: the first delivery is due right away, then every 3,700,000 ms
	   * (about 61 minutes 40 seconds), waking the device. Request code 99999 and the
	   * AlarmReceiverExx component are what cancelGiftScheduledtime and the FLAG_NO_CREATE check
	   * in onPause match on; the "id" extra plays no part in that matching.
	   */
	  public void startAlarm() 
	  {
		    Intent myIntent = new Intent(this, AlarmReceiverExx.class);
            myIntent.putExtra("id", 99999);

		    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
		    // instead of creating a second one.
		    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 99999, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		    long firstTime = System.currentTimeMillis();

		    
	        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime,
	                3700000, pendingIntent);
	  }
	  
	  
      
      /**
       * Rebuilds a PendingIntent that matches the one from startAlarm (same component and request
       * code) and cancels both the alarm and the PendingIntent. Cancelling the PendingIntent as
       * well lets the FLAG_NO_CREATE test in onPause find nothing, so checking the box again
       * starts a new alarm.
       */
      private void cancelGiftScheduledtime(int anId)
	  {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		Intent intent2cancel = new Intent(getApplicationContext(), AlarmReceiverExx.class);
		PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), anId,
				intent2cancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// And cancel the alarm.	
		alarmManager.cancel(sender);
		sender.cancel();
		return;
	 }	    
      
      
      
      
      /**
       * Unlike cancelGiftScheduledtime, this cancels only the alarm for request code anId.
       * setAndSaveAdvancedNotification then reuses the same request code with FLAG_UPDATE_CURRENT.
       */
      private void cancelScheduledtime(int anId)
	  {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		Intent intent2cancel = new Intent(getApplicationContext(), TimerBroadcastReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), anId,
				intent2cancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// And cancel the alarm.	
		alarmManager.cancel(sender);
		return;
	 }

	/**
	 * Removes a shown notification by id; here the level alarm ids 11 to 14 also serve as
	 * notification ids.
	 */
	public static void cancelNotification(Context ctx, int notifyId) 
	{
	    String ns = Context.NOTIFICATION_SERVICE;
	    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
	    nMgr.cancel(notifyId);
	}
	  
	 
	 /**
	  * Clears any pending notification and alarm for the level first, so a new interval replaces
	  * the old schedule. Position 12 only saves the choice. Any other position p schedules
	  * TimerBroadcastReceiver every p+1 hours, carrying the level's ".txt" file name and alarmid.
	  * For example, position 2 gives 1000*60*60*3 = 10,800,000 ms.
	  */
	 private void setAndSaveAdvancedNotification(String level, int selection,int alarmid)
	 {
		 
		 cancelNotification(this, alarmid);
		 cancelScheduledtime(alarmid);
		
		 if(selection==12)
		 {
			Toast.makeText(getApplicationContext(), level + " den gelen sorular iptal edildi.", Toast.LENGTH_SHORT).show();
			saveNotificationSettings(level+"interval", selection);
			return;
		 }
		 
		   
    		Intent myIntent = new Intent(this, TimerBroadcastReceiver.class);
    		Bundle b = new Bundle();
    		b.putString("filename", level+".txt");
    		b.putInt("id", alarmid);
    		myIntent.putExtras(b);           
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmid, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          
        
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC does not wake the device, and the inexact variant lets the system shift
            // deliveries; the first delivery is due immediately.
            alarmManager .setInexactRepeating(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() ,  1000 * 60 * 60 * (selection+1), pendingIntent);
            
   		 saveNotificationSettings(level+"interval", selection);

               Toast.makeText(getApplicationContext(), "Size artık her " + (selection+1) + " saate bir " + level+" den soru gönderililecek.", Toast.LENGTH_SHORT).show();
            return;
	 }
	 
	 private void saveNotificationSettings(String fileType,int interval)
	 {		 
   		 SharedPreferences pref = this.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
   		 SharedPreferences.Editor prefEdit = pref.edit();

   		 prefEdit.putInt(fileType, interval);
   		 // commit writes synchronously before returning, so a read that follows sees the new
   		 // value.
   		 prefEdit.commit();
   		 return; 
	 }
	 
  	   /**
  	    * Maps each set-timer view to its level name, spinner and alarm id: advanced 11,
  	    * intermediate 12, elementary 13, kurallar 14. The volume view opens
  	    * GeneralSettingsActivity instead.
  	    */
  	   @Override
	   public void onClick(View v) 
	   {
		   if(v.getId()==R.id.volumesettings)
		   {
			   Intent intent = new Intent(this, GeneralSettingsActivity.class);
		       startActivity(intent);
		       return;			   
		   }
		   
		   	if(v.getId()==R.id.advancedsettimer)      	       
		    {
      	       setAndSaveAdvancedNotification("advanced",spnadvanced.getSelectedItemPosition(),11);
		    }
		    else		    
              	if(v.getId()==R.id.intermediatesettimer)      	       
              	{
                  setAndSaveAdvancedNotification("intermediate",spnintermediate.getSelectedItemPosition(),12);
		    }
              	else 
	              if(v.getId()==R.id.elementarysettimer)
	              {
	                  setAndSaveAdvancedNotification("elementary",spnelementary.getSelectedItemPosition(),13);
			    }           
	              else
	                  if(v.getId()==R.id.kurallarsettimer)
	                  {
	                      setAndSaveAdvancedNotification("kurallar",spnkurallar.getSelectedItemPosition(),14);
			    }           
      	    

	  }
   	


}
