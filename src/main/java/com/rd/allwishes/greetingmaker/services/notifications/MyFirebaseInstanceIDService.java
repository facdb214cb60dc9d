/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications that open
 * HomeScreen when tapped. onMessageReceived takes a title and text from the data map, from the
 * notification payload, or from both, and passes them to showNotification. showNotification builds
 * the tap intent, creates the channel on Android 8 and later, and posts under one fixed ID.
 */
package com.rd.allwishes.greetingmaker.services.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rd.allwishes.greetingmaker.HomeScreen;

import java.util.Map;

import com.rd.allwishes.greetingmaker.R;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * Only defers to the base class; the new registration token is not stored or sent anywhere
     * here.
     */
    @Override
    public void onNewToken(String value) {
        super.onNewToken(value);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseInstanceIDSer", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        String title = null, message = null;
        // A data payload produces a notification only when it has both "title" and "message" keys;
        // if either is missing the payload is logged and nothing is shown.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseInstanceIDSer", "Message data payload: " + remoteMessage.getData());
            Map<String, String> data = remoteMessage.getData();
            if (data.containsKey("title")) {
                title = data.get("title");
            }
            if (data.containsKey("message")) {
                message = data.get("message");
            }
            if (title != null && message != null) {
                showNotification(title, message);
            }


        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // This check is independent of the data branch, so a message with both payloads calls
            // showNotification twice, and the second post replaces the first because both use ID
            // 0. The title here may be null; showNotification substitutes the default title.
            Log.d("MyFirebaseInstanceIDSer", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    private void showNotification(String messageTitle, String messageBody) {

        // CLEAR_TOP brings an existing HomeScreen forward and removes the activities above it
        // instead of stacking another copy.
        Intent intent = new Intent(this, HomeScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is only available from API 23, so older releases get FLAG_ONE_SHOT alone;
        // one-shot lets the tap intent be sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent
                    .getActivity(this, 0 /* Request code */, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        String channelId = getString(R.string.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(messageTitle != null ? messageTitle : getString(R.string.notification_default_title))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android 8. Creating a channel that already exists does not
        // reset the user's settings for it, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace the one still showing rather than add
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


}
