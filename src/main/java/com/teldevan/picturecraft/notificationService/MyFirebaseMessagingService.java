/*
 * Receives Firebase Cloud Messaging callbacks and turns a message's notification payload into a
 * local notification on the "my_channel" channel. onNewToken only defers to the superclass. The
 * data payload is logged, and its "key" and "value" entries are read.
 */
package com.teldevan.picturecraft.notificationService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldevan.picturecraft.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived()");

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Notification received: " + remoteMessage.getNotification().getBody());

            // On Android O and later a notification needs a channel, so the channel is created
            // before each post; creating an existing channel ID again keeps the settings the user
            // already chose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("my_channel", "My channel", NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }

            // The title is a fixed string, and only the payload body is copied into the text.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "my_channel")
                    .setContentTitle("My notification title")
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setSmallIcon(R.drawable.ic_launcher);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The ID is fixed at 0, so each new message replaces the notification left by the
            // previous one.
            notificationManager.notify(0, builder.build());
        }

        if (remoteMessage.getData() != null) {
            Log.d(TAG, "Data payload: " + remoteMessage.getData());
            String key = remoteMessage.getData().get("key");
            String value = remoteMessage.getData().get("value");
        }
    }
}
