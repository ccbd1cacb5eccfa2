/*
 * Receives the broadcast sent by either reminder alarm and posts a notification whose tap opens
 * HomeActivity. The incoming intent is not read, so the daily and two-day alarms show the same
 * notice.
 */
package com.Challenge.SixAbsExercises.alarmSetter;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.activities.HomeActivity;

/**
 * Posts the workout reminder when an alarm of NotificationAlarmSetter fires; a tap opens the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_tick)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("It's time for your abs workout")
                .setContentIntent(openApp)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes a later reminder replace one still showing instead of adding a
        // second.
        manager.notify(1, builder.build());
    }
}
