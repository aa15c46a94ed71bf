/*
 * Builds and posts one notification whose tap opens the given intent on top of its parent activity
 * stack. The builder is first made with channel "0". On Android O and later, a high-importance
 * channel with id NOTIFICATION_CHANNEL_ID is created and the builder is switched to it before
 * notify.
 */
package com.rentera.seed.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.rentera.seed.R;
import com.rentera.seed.components.mmfont.MMFontUtils;

public class NotificationHelper {
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private Context mContext;
    private NotificationManager manager;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context mContext) {
        this.mContext = mContext;
    }

    public void createNotification(String title, String message, Intent intent) {
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT means later calls reuse the same PendingIntent
        // and replace its extras with those of the newest intent.
        PendingIntent resultPendingIntent = TaskStackBuilder.create(mContext).addNextIntentWithParentStack(intent).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder = new NotificationCompat.Builder(mContext, "0")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(MMFontUtils.isSupportUnicode() ? title : MMFontUtils.uni2zg(title))
                    .setContentText(MMFontUtils.isSupportUnicode() ? message : MMFontUtils.uni2zg(message))
                    .setColor(mContext.getResources().getColor(R.color.white_full))
                    .setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(resultPendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating a channel whose id already exists does not change its importance, so
                // repeated calls keep the first settings.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{ 100, 200, 300, 400, 500, 400, 300, 200, 400 });
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                manager.createNotificationChannel(channel);
            }
        // Notification id 0 is reused, so each call replaces the notification this helper posted
        // before.
        manager.notify(0, mBuilder.build());
    }
}
