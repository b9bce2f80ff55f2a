/*
 * Robolectric tests of notifications. One opens the home screen through TestSupport, sends every
 * alarm it scheduled twice, and checks that the posted notifications open Splash and that the
 * reminder's remote views pair its message with its picture. The other feeds
 * MyFirebaseMessagingService a data-only message and then one with a notification payload. Posted
 * notifications are read back from Robolectric's shadow NotificationManager.
 */
package com.teldevan.picturecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.teldevan.picturecraft.activities.MainActivity;
import com.teldevan.picturecraft.activities.Splash;
import com.teldevan.picturecraft.notificationService.AboutAppReminderBroadcast;
import com.teldevan.picturecraft.notificationService.MyFirebaseMessagingService;
import com.teldevan.picturecraft.receivers.AlarmEvngReceiver;
import com.teldevan.picturecraft.receivers.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The reminder, the morning and evening alarms and push messages, as the home screen sets them up. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Class name of the component the PendingIntent would start or broadcast to, taken from the
     * intent Robolectric saved. The intent must be explicit, since getComponent is null otherwise.
     */
    private static String target(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void homeSchedulesAlarmsWhoseNotificationsOpenSplash() throws Exception {
        MainActivity main = TestSupport.startHome();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Set<String> receivers = new HashSet<>();
        // Sending each alarm's PendingIntent delivers its broadcast straight away. The set checks
        // that the alarms go to exactly these three receivers.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            receivers.add(target(alarm.operation));
            alarm.operation.send();
        }
        // Lets the work the receivers posted to the main looper run before notifications are
        // counted.
        TestSupport.idle(100);
        assertEquals(new HashSet<>(Arrays.asList(AboutAppReminderBroadcast.class.getName(),
                AlarmReceiver.class.getName(), AlarmEvngReceiver.class.getName())), receivers);
        // The morning and evening alarms post from their second broadcast on, both under ID 1.
        assertEquals(1, notifications().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarm.operation.send();
        }
        TestSupport.idle(100);
        List<Notification> posted = notifications().getAllNotifications();
        // Two, not three, after the second round: the morning and evening alarms share ID 1, so
        // the later replaces the earlier, leaving that one and the reminder.
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            assertEquals(Splash.class.getName(), target(notification.contentIntent));
        }

        // The reminder shows one of the five messages, "Click to open" and the message's own picture.
        Notification reminder = notifications().getNotification(AboutAppReminderBroadcast.number);
        // RemoteViews.apply inflates the notification's layout into a real view tree, so its
        // TextViews and ImageView can be read.
        View collapsed = reminder.contentView.apply(app, new FrameLayout(app));
        View expanded = reminder.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Click to open", ((TextView) collapsed.findViewById(R.id.click_toopen)).getText().toString());
        String message = ((TextView) collapsed.findViewById(R.id.disscription)).getText().toString();
        assertEquals(message, ((TextView) expanded.findViewById(R.id.disscription)).getText().toString());
        // indexOf gives -1 for a message that is none of the five, and pictures[-1] then throws,
        // failing the test. For example, notification_3's text gives index 2 and must show
        // notification_image_3.
        int shown = Arrays.asList(app.getString(R.string.notification_1), app.getString(R.string.notification_2),
                app.getString(R.string.notification_3), app.getString(R.string.notification_4),
                app.getString(R.string.notification_5)).indexOf(message);
        int[] pictures = {R.drawable.notification_image_1, R.drawable.notification_image_2,
                R.drawable.notification_image_3, R.drawable.notification_image_4, R.drawable.notification_image_5};
        // getCreatedFromResId reports which drawable resource the ImageView's drawable was loaded
        // from.
        assertEquals(pictures[shown], shadowOf(((ImageView) expanded.findViewById(R.id.notify_image))
                .getDrawable()).getCreatedFromResId());

        // Opening home again replaces the reminder instead of adding one.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        // Three alarms, one per receiver found above, so the second launch rescheduled without
        // duplicating any.
        assertEquals(3, alarms.getScheduledAlarms().size());
    }

    @Test
    public void pushWithANotificationPostsItsBody() {
        // create() runs the service's onCreate before any message is delivered.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("key", "value");
        // A bundle holding only a custom key is a data message, which the next check expects to
        // post nothing.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(notifications().getAllNotifications().isEmpty());

        // These gcm.n keys give the RemoteMessage a notification payload whose body is Hello.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Hello");
        service.onMessageReceived(new RemoteMessage(data));
        // The service is expected to post this under ID 0.
        assertEquals("Hello", shadowOf(notifications().getNotification(0)).getContentText());
    }
}
