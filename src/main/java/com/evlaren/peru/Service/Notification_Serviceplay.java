/*
 * Shows the player's foreground notification. The play action builds a custom layout and posts it
 * as foreground notification 1. The layout has the station name from Constant.ALBUM, play/pause
 * and stop buttons that send broadcasts, and a picture that opens MainActivity. The pause action
 * removes the notification and ends the service. The play/pause icon follows
 * Constant.playpause_mess, read each time the notification is built, and the picture loads
 * afterwards through Glide from Constant.IMAGE or the app icon.
 */
package com.evlaren.peru.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.evlaren.peru.R;
import com.evlaren.peru.activities.MainActivity;
import com.evlaren.peru.utilities.Constant;

public class Notification_Serviceplay extends Service {
    RemoteViews remoteViews;
    Notification notification;
    /**
     * Set only by getInstance, which builds a plain object rather than the instance the system
     * starts.
     */
    public static Notification_Serviceplay service;
    NotificationCompat.Builder builder;
    /**
     * The same id both creates the channel and feeds the builder, so the two stay in step.
     */
    String CHANNEL_ID = "my_channel_01";
    CharSequence name = "my_channel";


    @Override
    public void onCreate() {
        super.onCreate();

    }

    public static Notification_Serviceplay getInstance() {
        if (service == null) {
            service = new Notification_Serviceplay();
        }
        return service;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent after a sticky restart gives a null action and leaves the notification as
        // it is.
        final String action = intent == null ? null : intent.getAction();
        Log.d("APPnot", "service action:" + action);

        if ("com.sekhontech.tiemposdeelias.play".equals(action)) {
            CustomNotification();
        } else if ("com.sekhontech.tiemposdeelias.pause".equals(action)) {

            stopForeground(true);
            stopSelf();

        }
        return START_STICKY;
    }

    public void CustomNotification() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.notifications_layout);
        remoteViews.setTextViewText(R.id.tv_station, Constant.ALBUM);
        // Overwritten below by the icon chosen from playpause_mess.
        remoteViews.setImageViewResource(R.id.btnPlayPause, R.drawable.ic_pause_white);


        Intent playPauseIntent = new Intent(Constant.RECEIVER_NOTI_PLAYPAUSE);
        // Both broadcast intents use request code 1000 but differ in action, so they remain
        // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes their extras on each rebuild.
        PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1000, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, playPausePendingIntent);
        Intent stopIntent = new Intent(Constant.RECEIVER_NOTI_STOP);
        stopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1000, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btnstop, stopPendingIntent);
        Intent intentNoti = new Intent(getApplicationContext(), MainActivity.class);
        intentNoti.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntentNoti = PendingIntent.getActivity(getApplicationContext(), 0, intentNoti, 0);
        remoteViews.setOnClickPendingIntent(R.id.iv_station, pendingIntentNoti);

        // True means playing, so the button shows pause; false shows play.
        if (Constant.playpause_mess) {
            remoteViews.setImageViewResource(R.id.btnPlayPause, R.drawable.ic_pause_white);
        } else {
            remoteViews.setImageViewResource(R.id.btnPlayPause, R.drawable.ic_play);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists leaves the user's settings for it
            // as they are, so this runs on every rebuild without resetting them.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW) ;
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(false);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        builder = new NotificationCompat.Builder(this,CHANNEL_ID);
        notification = builder.setSmallIcon(R.drawable.app_icon)
                .setTicker(getResources().getString(R.string.app_name)).setAutoCancel(true)
                .setOngoing(true)
                .setContent(remoteViews)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The expanded form uses the same layout, so it looks like the collapsed one.
            notification.bigContentView = remoteViews;
        }
        // Id 1 must match the id given to startForeground below, so the loaded bitmap updates the
        // same notification.
        NotificationTarget notificationTarget = new NotificationTarget(
                this,
                R.id.iv_station,
                remoteViews,
                notification,
                1);
        // Posted before the image loads, so the notification appears at once without the loaded
        // picture and is posted again when Glide delivers the bitmap.
        startForeground(1,
                notification);
        if (Constant.IMAGE != null) {
            Glide.with(getApplicationContext()).asBitmap().load(Constant.IMAGE).into(notificationTarget);
        } else {
            Glide.with(getApplicationContext()).asBitmap().load(R.drawable.app_icon).into(notificationTarget);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
