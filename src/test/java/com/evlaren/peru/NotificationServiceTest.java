/*
 * Starting Notification_Serviceplay with the PLAY action should put it in the foreground under
 * notification id 1, with the custom content view showing Constant.ALBUM as the station. A later
 * PAUSE intent should take it out of the foreground, stop it and cancel that notification.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlaren.peru.Service.Notification_Serviceplay;
import com.evlaren.peru.utilities.Constant;

import org.junit.Test;

public class NotificationServiceTest extends AppTestBase {

    @Test
    public void playPostsTheForegroundNotificationAndPauseRemovesIt() {
        // The title in the notification follows this static field, so it is set before the service
        // is started.
        Constant.ALBUM = "Radio 51";
        Notification_Serviceplay service = startService(Notification_Serviceplay.class, PLAY);

        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // contentView is a RemoteViews, and applying it inflates the real layout so that the text
        // of tv_station can be read.
        TextView title = notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.tv_station);
        assertEquals("Radio 51", title.getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(1));

        // Calling onStartCommand on the running instance delivers the pause without creating a new
        // service; startId 2 stands for a second start request.
        service.onStartCommand(new Intent(PAUSE), 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(manager).getNotification(1));
    }
}
