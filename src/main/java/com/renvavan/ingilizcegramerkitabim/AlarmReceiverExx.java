/*
 * On each broadcast, starts a background lookup of the newest name returned by
 * utils.GetLastFilenameFromFtp for a fixed path. It compares that name, ignoring case, with the
 * one saved under "grmnotifications" in the "myprefs" preferences. When they differ, it picks an
 * activity from the name's extension, posts a notification that opens it, saves the new name and
 * may play the default notification sound. onReceive stores the context and intent in fields
 * before the task runs, and every later step reads them from there.
 */
package com.renvavan.ingilizcegramerkitabim;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class AlarmReceiverExx extends BroadcastReceiver
{
	/**
	 * Set by onReceive before the task starts; onPostExecute and the preference helpers read these
	 * fields later instead of receiving them as arguments.
	 */
	Context mycontext;
	Intent myintent;
	NotificationManager nm;

	private AlarmManager manager;
	/**
	 * One value serves as notification id, channel id ("99999") and PendingIntent request code, so
	 * each new notification replaces the previous one instead of stacking.
	 */
	int notificationid = 99999;
	private static final int ACTIVITY_VIEWSAVED=1;
	private PendingIntent pendingIntent;

	/**
	 * doInBackground does the remote lookup off the main thread; onPostExecute does the comparison
	 * and posting back on it.
	 */
	public class CheckFileTask extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... params) 
		{
			// The arguments passed to execute are ignored; the remote path is fixed here.
			String lastnotification = utils.GetLastFilenameFromFtp("httpdocs/grammarteacher/grmnotifications");
			return lastnotification;
		}

		@Override
		protected void onPostExecute(String lastnotification) 
		{
			// A null or empty result ends the check with no notification and no saved change.
			if (!TextUtils.isEmpty(lastnotification)) 
			{
				Bundle extras = myintent.getExtras();
				Random rand = new Random();
				// Defaults to "nothingyet" when nothing is saved, so on a first run a name such as
				// "lesson1.mp4" differs from it and a notification is posted.
				String lastseennotification = LoadLastSeenFilename("grmnotifications");
				if(lastseennotification!=null)
				{
					// The comparison ignores case, so "Rule.htm" against a saved "rule.HTM" posts
					// nothing.
					if (lastnotification.equalsIgnoreCase(lastseennotification) == false) 
					{
						showNotification(mycontext, "grmnotifications", lastseennotification, lastnotification);
					}
				}
			}
		}
	}

	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		mycontext = context;
		myintent = intent;
		CheckFileTask task = new CheckFileTask();
		task.execute(new String[] { null, null, null  });
	}

	private void showNotification(Context context, String currentsubdir, String lastseennotification, String lastfilename)
	{
        Intent nextintent = null;
        String subdir = currentsubdir;
        // These are substring tests taken in order, and the first match wins: "rule.htm" opens
        // RemoteRulesActivity, not RemoteHtmlActivity, and "a.jpg.mis" opens RemoteBitmapActivity.
        if (lastfilename.contains(".jpg") || lastfilename.contains(".png") || lastfilename.contains(".gif"))
        {
            nextintent = new Intent(context, RemoteBitmapActivity.class);
        }
        else if(lastfilename.contains(".mp4") )
        {
            nextintent = new Intent(context, VideoPlayerActivity.class);
            // Only videos get a prefixed folder: "grmnotifications" becomes
            // "grammarteacher/grmnotifications".
            subdir =  "grammarteacher/" + currentsubdir;
        }
        else if(lastfilename.contains("rule.") )
        {
            nextintent = new Intent(context, RemoteRulesActivity.class);
        }
        else if(lastfilename.contains(".htm") )
        {
            nextintent = new Intent(context, RemoteHtmlActivity.class);
        }
        else if(lastfilename.contains("bns") )
        {
            nextintent = new Intent(context, RemoteGiftTestActivity.class);
        }
        else if(lastfilename.contains(".ctx") )
        {
            nextintent = new Intent(context, RemoteReaderEx.class);
        }
        else if(lastfilename.contains(".mis") )
        {
            nextintent = new Intent(context, RemoteMistakesActivity.class);
        }
        else if(lastfilename.contains(".txt") )
        {
            // text files have no viewer
        }

        // no activity can open this file type
        if (nextintent == null)
        {
            // Returning here also skips SaveLastSeenFilename, so an unmatched name such as a .txt
            // file stays unsaved and is compared again on every later broadcast.
            return;
        }

        Bundle bundle = new Bundle();
		bundle.putString("subdir", subdir);
		bundle.putString("filename", lastfilename);
        bundle.putString("sender","notificaition");
		nextintent.putExtras(bundle);
		 
		String CHANNEL_ID = String.valueOf(notificationid); // The id of the channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        Intent fullscreenintent = nextintent;
        // FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_IMMUTABLE keeps its extras
        // bundle fixed for the activity it opens.
        PendingIntent pi = PendingIntent.getActivity(context, notificationid, fullscreenintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.BigTextStyle inboxStyle = new NotificationCompat.BigTextStyle();
        String mybigtext = "Bonus";
        inboxStyle.setBigContentTitle(mybigtext);
        builder.setContentIntent(pi);
        builder.setSmallIcon(R.drawable.myiconex);
        builder.setContentTitle("Bonus");
        builder.setContentText("Grammar Teacher");
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX); 
        builder.setStyle(inboxStyle);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a registered channel; creating one with an id that
        // already exists has no further effect, so repeating this on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Channel title";
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(chan);
        }
        notificationManager.notify(notificationid, builder.build());

		// The name is saved only after notify, so a later broadcast with the same name posts
		// nothing.
		SaveLastSeenFilename("grmnotifications", lastfilename);

        // The sound step comes after the save, so a failure here is only logged and does not undo
        // the recorded name.
        try
		{
            boolean mysave = getNotifySound();

			if(mysave==true)
			{
				Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				Ringtone r = RingtoneManager.getRingtone(context, notification);
				r.play();
			}
		}
		catch (Exception e1)
		{
            e1.printStackTrace();
		}
	}

    private boolean getNotifySound()
	{
		boolean getNotificationSound = false;
		SharedPreferences pref = mycontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		// Defaults to false, so the ringtone plays only after true has been stored under this key.
		getNotificationSound = pref.getBoolean("1notificationsound", false);
		return getNotificationSound;
	}

	public void SaveLastSeenFilename(String fieldname, String lastfilename)
	{
		SharedPreferences pref = mycontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putString(fieldname, lastfilename);
		// commit writes synchronously, so the new name is stored before the receiver returns.
		ed.commit();
	}

	public String LoadLastSeenFilename(String fieldname)
	{
		String lastfilename = null;
		SharedPreferences pref = mycontext.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		lastfilename = pref.getString(fieldname, "nothingyet");
		return lastfilename;
	}
}
