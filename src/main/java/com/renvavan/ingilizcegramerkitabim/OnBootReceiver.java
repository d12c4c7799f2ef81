/*
 * Re-registers four repeating reminder alarms, ids 11 to 14, each carrying a text file name and
 * its id to TimerBroadcastReceiver. onReceive stores the context first, because setNotifications
 * and getNotificationSettings both read it; each interval comes from the "myprefs" store.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver{

	Context context=null;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		setNotifications("advanced",getNotificationSettings("advancedinterval"),11);
		setNotifications("intermediate",getNotificationSettings("intermediateinterval"),12);
		setNotifications("elementary",getNotificationSettings("elementaryinterval"),13);
		setNotifications("kurallar",getNotificationSettings("kurallarinterval"),14);
	}
	private void setNotifications(String text, int intervalhour,int notificationId) {
		// A stored value of 12 sets no alarm; otherwise the period is value+1 hours, so the
		// default 1 gives 2 hours (7,200,000 ms).
		if(intervalhour==12) return;
		long interval=(intervalhour+1)*3600000;
		Intent intent = new Intent(context, TimerBroadcastReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putString("filename", text+".txt");
		bundle.putInt("id",notificationId);
		intent.putExtras(bundle);
		// The request code equals the notification id, so scheduling the same id again replaces
		// the earlier alarm instead of adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setInexactRepeating(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis(),interval, pendingIntent);
	}
	private int getNotificationSettings(String code) {
		SharedPreferences settings = context.getSharedPreferences("myprefs", 0);
		return settings.getInt(code, 1);
	}
}
