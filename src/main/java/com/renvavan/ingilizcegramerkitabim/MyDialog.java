package com.renvavan.ingilizcegramerkitabim;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * The message pop-up shared by the screens that have no ShowMessage of their own: the
 * popupsettings layout with the message, and an OK button that just closes it.
 */
public class MyDialog
{
	public static void ShowMessage(Context context, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v = LayoutInflater.from(context).inflate(R.layout.popupsettings, null);
		TextView tv = (TextView) v.findViewById(R.id.promptmessage);
		tv.setText(message);
		builder.setView(v);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}
}
