/*
 * Starts a wake-up alarm that fires AlarmReceiverExx at once and then every 37*100000 = 3,700,000
 * ms (about 62 minutes). Request code 99999 with FLAG_UPDATE_CURRENT makes repeated broadcasts
 * replace the same alarm rather than stack.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnNotificationReceiver extends BroadcastReceiver {

	Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context=context;
		Intent intentAlarm = new Intent(context, AlarmReceiverExx.class);
		intentAlarm.putExtra("id", 99999);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 99999,intentAlarm,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 37*100000, pendingIntent);
	}
	
}
