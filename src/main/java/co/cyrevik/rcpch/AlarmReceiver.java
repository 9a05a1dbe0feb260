/*
 * Builds and posts a reminder notification each time the repeating alarm scheduled in MainActivity
 * fires, and a tap on it opens MainActivity. On Android 8.0 and later it first registers a
 * high-importance channel and attaches the notification to it. Any exception during this work is
 * caught and reported with a short toast, so the receiver does not crash.
 */
package co.cyrevik.rcpch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import co.cyrevik.rcpch.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            //This will show a notification to remind users for the update
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.mps_logo)
                    .setContentTitle("Reminder")
                    .setContentText("Don't forget to update the content of your MPS app");

            //This is where the user will navigate if they click on the notification
            Intent resultIntent = new Intent(context, MainActivity.class);
            // FLAG_IMMUTABLE is needed for apps targeting Android 12 and later, and
            // FLAG_UPDATE_CURRENT reuses the pending intent for request code 0 and refreshes its
            // contents rather than creating another.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // If a channel with this id already exists, creating it again leaves the user's
                // settings for it as they are, so doing this on every alarm does not reset them.
                NotificationChannel channel = new NotificationChannel("Your_channel_id", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("Your_channel_id");
            }

            // The fixed id 0 makes each new reminder replace the one before it instead of
            // stacking.
            notificationManager.notify(0, builder.build());
        } catch (Exception e) {
            Toast.makeText(context, "There was an error somewhere, but we still received an alarm", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
