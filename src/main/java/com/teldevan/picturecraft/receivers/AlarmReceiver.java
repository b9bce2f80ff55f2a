/*
 * Shows the morning reminder notification when its alarm broadcast arrives; all visible content
 * comes from the notification_collapse and notification_expand layouts. A flag in the
 * "Notifications_Cal_check" preferences gates it. The very first broadcast only stores
 * STARTSERVICE as true and shows nothing, and every broadcast after that posts. A tap opens Splash
 * through a back stack built with TaskStackBuilder.
 */
package com.teldevan.picturecraft.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.activities.Splash;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("inMaorningNotification","true");

        // This preference file is separate from the evening receiver's, so skipping the first
        // alarm happens once per receiver.
        SharedPreferences notifycheck = context.getSharedPreferences("Notifications_Cal_check", Context.MODE_PRIVATE);
        boolean serviceStarted = notifycheck.getBoolean("STARTSERVICE",false);

        if(serviceStarted){
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_collapse);
            RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_expand);

            Intent clickIntent = new Intent(context, Splash.class);
            Random gen=new Random();
            NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // This uses the same "channel-9" channel and notification ID 1 as AlarmEvngReceiver,
            // so the morning and evening reminders overwrite each other rather than stacking.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "channel-9")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setCustomContentView(collapsedView)
                            .setCustomBigContentView(expandedView);



            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(clickIntent);
            // Request code 0 and FLAG_UPDATE_CURRENT make every broadcast share one PendingIntent.
            PendingIntent clickPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(clickPendingIntent);

            // Add as notification
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                // The builder refers to the channel only by ID, so creating it here, before
                // notify, is the order Android O and later need.
                NotificationChannel channel = new NotificationChannel(
                        "channel-9", "Common Project", NotificationManager.IMPORTANCE_HIGH
                );

                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder.setContentIntent(clickPendingIntent);


            Notification notification = notificationBuilder.build();
            // Finally we have the notification
            notificationManager.notify(1, notification);
        }else {

            SharedPreferences.Editor servicestart = context.getSharedPreferences("Notifications_Cal_check", Context.MODE_PRIVATE).edit();

            // apply saves the flag in the background, which is enough because it is only checked
            // when the next alarm fires.
            servicestart.putBoolean("STARTSERVICE", true);

            servicestart.apply();
        }
    }

}
