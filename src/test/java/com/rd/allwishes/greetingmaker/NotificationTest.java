/*
 * Checks what the app shows for incoming push messages without a real Firebase connection. The
 * receive helper finds the service that the manifest registers for the messaging event by asking
 * the package manager, creates it with Robolectric and passes it the message directly. It then
 * returns every notification posted to the shadow NotificationManager. One test sends a data-only
 * message and the other sends a notification payload, which covers both forms the service must
 * turn into a notification.
 */
package com.rd.allwishes.greetingmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages handed to the service the manifest registers for Firebase's messaging event. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private List<Notification> receive(RemoteMessage message) throws ClassNotFoundException {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The class name is read from the manifest at run time, so this does not depend on what
        // the service is called. get(0) throws when no service handles the event.
        String name = app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        FirebaseMessagingService service = Robolectric.buildService(
                (Class<? extends FirebaseMessagingService>) Class.forName(name)).create().get();
        service.onMessageReceived(message);
        // The list holds every notification posted so far in this test's application, which is why
        // each test expects exactly one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataMessageIsShownAndOpensHomeScreen() throws Exception {
        List<Notification> shown = receive(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Happy Diwali").addData("message", "New cards are in").build());

        assertEquals(1, shown.size());
        assertEquals("Happy Diwali", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("New cards are in", shadowOf(shown.get(0)).getContentText());
        // The shadow of the PendingIntent exposes the Intent it would start, and that Intent must
        // target HomeScreen.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeScreen.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void notificationPayloadIsShown() throws Exception {
        Bundle payload = new Bundle();
        // These are the bundle keys from which RemoteMessage builds its notification payload; with
        // gcm.n.e set to "1", the message counts as a notification message rather than data only.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Eid Mubarak");
        payload.putString("gcm.n.body", "Send a card today");

        List<Notification> shown = receive(new RemoteMessage(payload));

        assertEquals(1, shown.size());
        assertEquals("Eid Mubarak", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Send a card today", shadowOf(shown.get(0)).getContentText());
    }
}
