/*
 * Posts one reminder notification each time this broadcast arrives. It draws from five localized
 * messages, paired by index with five drawables. onReceive picks a random index and fills a
 * collapsed and an expanded RemoteViews layout with that message and image. It then attaches a
 * PendingIntent that opens Splash with a "Notification" extra. The notification ID is a static
 * value fixed when the class loads, so within one process each new reminder replaces the previous
 * one.
 */
package com.teldevan.picturecraft.notificationService;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.activities.Splash;
import com.teldevan.picturecraft.services.LocaleHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AboutAppReminderBroadcast extends BroadcastReceiver {
    public static String NOTIFICATION_NAME="";
    public static int  NOTIFICATION_ID=0;
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editors;


    private SharedPreferences sharedPreferences;
    private Context mContex;
    private String message;
    SpannableString spannableString;
    int textColor;
    int randomImages;
    public static String FROMNOTIFICATION="NOTIFICATON";
     Context localizedContext;
    String defaultlangCode;
    /**
     * Casting the millisecond clock to int keeps only the low 32 bits, so the value can be
     * negative; it is computed once per class load and shared by every instance.
     */
    public static int number=(int) System.currentTimeMillis();
    int i;
    @Override
    public void onReceive(Context context, Intent intent) {

        // The localized context supplies the five message strings and the open label, while the
        // notification title further down is read from the plain context.
        localizedContext = LocaleHelper.onAttach(context);
        String[] messages = {localizedContext.getString(R.string.notification_1), localizedContext.getString(R.string.notification_2), localizedContext.getString(R.string.notification_3), localizedContext.getString(R.string.notification_4), localizedContext.getString(R.string.notification_5)};

        Integer[] images = {R.drawable.notification_image_1, R.drawable.notification_image_2, R.drawable.notification_image_3, R.drawable.notification_image_4, R.drawable.notification_image_5};


        System.out.println(Arrays.toString(messages));


        // Both lists hold five entries, so the random bounds below are 5 and indexes 0 to 4 line
        // up across the two arrays.
        List<String> messageList = Arrays.asList(messages);
        List<Integer> imageList = Arrays.asList(images);
        int size = messageList.size();
        int sizei = imageList.size();
        System.out.println("Shuffled array...");
        // Only the values from the last of the five passes reach the notification, because message
        // and randomImages are overwritten on every pass.
        for ( i = 0; i < 5; i++) {
            Random rand = new Random();
            int randomNum = rand.nextInt((size));
            Random rands = new Random();
            int randomIMG = rands.nextInt((sizei));
            // Each branch resets randomIMG to randomNum, so the image always matches the message;
            // for example randomNum 2 gives notification_3 with notification_image_3 and black
            // text. Since randomNum is always 0 to 4, exactly one branch runs.
            if (randomNum == 0) {


                textColor = Color.WHITE;
                NOTIFICATION_NAME="NOTIFY_ENHANCE";
                System.out.println(imageList);
                System.out.println(NOTIFICATION_NAME);
                randomIMG = randomNum;

            } else if (randomNum == 1) {

                randomIMG = randomNum;
                textColor = Color.WHITE;
                NOTIFICATION_NAME="NOTIFY_CARTOON";
                System.out.println(imageList);
                System.out.println(NOTIFICATION_NAME);

            } else if (randomNum == 2) {
                randomIMG = randomNum;
                textColor = Color.BLACK;
                NOTIFICATION_NAME="NOTIFY_DESCRATCH";

                System.out.println(imageList);
                System.out.println(NOTIFICATION_NAME);

            } else if (randomNum == 3) {
                randomIMG = randomNum;

                textColor = Color.WHITE;
                NOTIFICATION_NAME="NOTIFY_COLORIZE";

                System.out.println(imageList);
                System.out.println(NOTIFICATION_NAME);

            } else if (randomNum == 4) {
                randomIMG = randomNum;

                textColor = Color.BLACK;
                NOTIFICATION_NAME="NOTIFY_CHANGE_BG";

                System.out.println(imageList);
                System.out.println(NOTIFICATION_NAME);

            }

            message = messageList.get(randomNum);
            System.out.println(message);

            randomImages = imageList.get(randomIMG);

        }

        Intent notificationIntent = new Intent(context, Splash.class);
        notificationIntent.putExtra("Notification", "NotificationDetails");

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated reminders reuse one PendingIntent
        // and refresh its extras, and FLAG_IMMUTABLE keeps the receiving side from modifying it.
        PendingIntent pendingContentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Create the collapsed RemoteView
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapse2);
        collapsedView.setTextViewText(R.id.disscription, message);

        // Create the expanded RemoteView
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.full_notification);

        expandedView.setTextViewText(R.id.disscription, message);
        expandedView.setTextViewText(R.id.click_to_open,localizedContext.getString(R.string.click_to_open));
        collapsedView.setTextViewText(R.id.click_toopen,localizedContext.getString(R.string.click_to_open));
        // Only the expanded layout shows the chosen image; the collapsed one carries just the
        // message and the open label.
        expandedView.setImageViewResource(R.id.notify_image,randomImages);



        // The builder targets the "My Notification" channel ID; this receiver creates no channel
        // itself.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"My Notification");

        // Build the notification
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        builder.setCustomContentView(collapsedView);
        builder.setCustomBigContentView(expandedView);
        builder.setSmallIcon(R.drawable.ic_launcher);
        // The same drawable is decoded into a bitmap for the large icon, so it matches the image
        // in the expanded layout.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),randomImages));
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingContentIntent);

        // Show the notification
        NotificationManagerCompat.from(context).notify(number, builder.build());

        // The one-second sleep runs on the thread that called onReceive and delays its return; an
        // interrupt only prints the stack trace.
        try {
            TimeUnit.MILLISECONDS.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }



    }
}
