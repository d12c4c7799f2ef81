/*
 * Reacts to an alarm broadcast carrying "filename" and "id" extras by posting a high-priority
 * notification. Its payload is one random '&'-separated entry from assets/leveltests/<filename>.
 * Tapping the notification opens NotificationRulesActivity when the id is 14, or
 * NotificationTestActivity otherwise, with the entry in the "question" extra. The id is reused as
 * the PendingIntent request code, the channel id and the notification id, so a new alarm with the
 * same id replaces the earlier notification. Every helper reads the context field that onReceive
 * sets.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class TimerBroadcastReceiver extends BroadcastReceiver
{

	Context context;
	String filetoload;
	int notificationid;
	String sendertype;
	String soundfile;
	Cursor cursor;
	Question currentrecord;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Stored first, because NotificationCenter and the asset and preference helpers all use
		// this field.
		this.context = context;
		Bundle extras = intent.getExtras();
		String filetoshow = extras.getString("filename");
		int requestcode = extras.getInt("id");
		NotificationCenter(filetoshow, requestcode);
	}

	public void NotificationCenter(String notificationfile, int requestid)
	{
		String data = getRandomPhrase(notificationfile);
		Intent intent;
		if (requestid == 14)
		{
			intent = new Intent(context, NotificationRulesActivity.class);
		}
		else
		{
			intent = new Intent(context, NotificationTestActivity.class);
		}

		Bundle extras = new Bundle();
		extras.putString("question", data);
		intent.putExtras(extras);

		// The request id keeps one PendingIntent per id. FLAG_UPDATE_CURRENT swaps in the new
		// question extra, FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE is required for
		// PendingIntents on newer Android versions.
		PendingIntent pIntent = PendingIntent.getActivity(context, requestid,
				intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);
		// Create channel ID
		String channelId = String.valueOf(requestid);
		// The channel must exist before notify on API 26 and later; creating it again with the
		// same id does not create a second channel.
		createNotificationChannel(channelId);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context, channelId);
		builder.setSmallIcon(R.drawable.myicon);
		builder.setContentTitle(notificationfile);
		// The body text is a fixed string, not the chosen entry, and the title is the asset file
		// name.
		builder.setContentText("Deniz Kaya");
		builder.setAutoCancel(true);
		builder.setContentIntent(pIntent);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		NotificationManagerCompat.from(context).notify(requestid,
				builder.build());
	}

	private void createNotificationChannel(String channelid)
	{
		// Notification channels exist only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(channelid,
					"Personal Notifications", importance);
			channel.setDescription("All personal notifications");
			// Register the channel with the system
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * Reads assets/leveltests/<name> line by line and ends each line with "\n". On an IOException
	 * it logs the trace and returns whatever was read so far, which may be an empty string.
	 */
	public String getTextFileFromAsset(String filetospeak)
	{
		StringBuilder buf = new StringBuilder();
		InputStream json;
		try
		{
			json = context.getAssets().open("leveltests/" + filetospeak);
			BufferedReader in = new BufferedReader(new InputStreamReader(json));
			String str;
			while ((str = in.readLine()) != null)
			{
				buf.append(str);
				buf.append("\n");

			}
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return buf.toString();

	}

	private String getRandomPhrase(String filetoshow)
	{
		String phraselist = getTextFileFromAsset(filetoshow);
		// Splits on a literal '&', e.g. "A&B&C" gives 3 entries and nextInt(3) picks index 0, 1 or
		// 2. An empty file gives one empty entry, so "" is returned.
		String phrases[] = phraselist.split("\\&");
		Random rand = new Random();
		int position = rand.nextInt(phrases.length);
		return phrases[position];

	}

	private int getLastFilePosition(String filename)
	{
		SharedPreferences settings = context.getSharedPreferences(
				"myprefs", Context.MODE_PRIVATE);
		// The key is the file name with "lastposition" appended, and the default is 0.
		return settings.getInt(filename + "lastposition", 0);
	}

	public void saveLastFilePosition(String filename, int lastposition)
	{
		SharedPreferences settings = context.getSharedPreferences(
				"myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(filename + "lastposition", lastposition);
		editor.commit();
	}

}
