// Stands in for the location SDK's class of the same name (only the members this project calls).
// The SDK's server can't be had here: token and upstream callbacks are only logged.
package jp.evvetro.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.evvetro.android.util.PPLog;

/** The SDK's entry for notifications and Firebase messages. */
public final class PPSDKManager {
    /** The channel of the pushes that the SDK shows. */
    private static final String PUSH_CHANNEL_ID = "ppsdk_push";
    private static final AtomicInteger lastId = new AtomicInteger();

    private PPSDKManager() {
    }

    /** Posts one notification for the tag on the given channel. */
    public static void sendTagNotification(Context context, PPTagInf tag, String channelId) {
        post(context, lastId.incrementAndGet(), channelId, appLabel(context), tag.getTagId(), null);
    }

    /** Shows a received message (its data's title and body); a tap opens the app with the data. */
    public static void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        int id = lastId.incrementAndGet();
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(PUSH_CHANNEL_ID, appLabel(context), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent tap = null;
        if (launch != null) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                launch.putExtra(e.getKey(), e.getValue());
            }
            tap = PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        post(context, id, PUSH_CHANNEL_ID, data.get("title"), data.get("body"), tap);
    }

    public static void onTokenRefresh(Context context) {
        PPLog.setup(context);
        PPLog.debug("onTokenRefresh");
    }

    public static void onDeletedMessages() {
        PPLog.debug("onDeletedMessages");
    }

    public static void onMessageSent(String messageId) {
        PPLog.debug("onMessageSent: " + messageId);
    }

    public static void onSendError(String messageId, Exception e) {
        PPLog.error("onSendError: " + messageId, e);
    }

    private static CharSequence appLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    private static void post(Context context, int id, String channelId, CharSequence title, String text, PendingIntent tap) {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        if (tap != null) {
            builder.setContentIntent(tap);
        }
        context.getSystemService(NotificationManager.class).notify(id, builder.build());
    }
}
