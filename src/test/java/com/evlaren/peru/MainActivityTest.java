/*
 * Opens the radio screen with radio 51 in the RADIO_RE extra and checks what it starts and shows.
 * With auto-play on, opening starts ExoService and then the notification service with the play
 * action, and shows the pause icon. The button toggles, the notification's broadcasts toggle and
 * stop, and the notification's content intent reopens the screen from the kept radio. Started
 * services are read in order from Robolectric's queue, so each assertStarted consumes one.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaren.peru.Remote.RadioModel;
import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.Service.Notification_Serviceplay;
import com.evlaren.peru.activities.MainActivity;
import com.evlaren.peru.activities.RecordingActivity;
import com.evlaren.peru.utilities.Constant;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {

    private ActivityController<MainActivity> open(String stream) {
        // The image is empty; only the name and the stream matter to these checks.
        RadioModel radio = new RadioModel(51, "Radio 51", stream, "");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("RADIO_RE", radio)).setup();
    }

    private void assertStarted(Class<?> service, String action) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
    }

    private static int icon(MainActivity activity) {
        // Reads the resource id that the button's drawable was created from, which tells ic_play
        // from ic_pause.
        return shadowOf(((ImageView) activity.findViewById(R.id.btn_play_pause)).getDrawable()).getCreatedFromResId();
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.now_playing_title)).getText().toString();
    }

    @Test
    public void showsTheRadioPlaysItTogglesAndOpensTheRecordings() {
        MainActivity activity = open("http://radio.test/live.wav").get();

        assertEquals("Radio 51", Constant.ALBUM);
        assertEquals("http://radio.test/live.wav", ExoService.getInstance().getPlayingRadioStation());
        // ExoService gets the play action before Notification_Serviceplay does, in the order
        // playRadio sends them.
        assertStarted(ExoService.class, PLAY);
        assertStarted(Notification_Serviceplay.class, PLAY);
        assertTrue(Constant.playpause_mess);
        assertEquals(R.drawable.ic_pause, icon(activity));
        assertEquals("Radio 51", title(activity));

        activity.findViewById(R.id.btn_play_pause).performClick();
        assertFalse(Constant.playpause_mess);
        assertEquals(R.drawable.ic_play, icon(activity));
        // Points the player at another source, as a recording would, so the next play must switch
        // back to the radio's stream.
        ExoService.initialize(app, "a recording");
        activity.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(Constant.playpause_mess);
        assertEquals("http://radio.test/live.wav", ExoService.getInstance().getPlayingRadioStation());
        assertStarted(ExoService.class, PLAY);

        activity.findViewById(R.id.iv_record_list).performClick();
        assertEquals(RecordingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationsPlayPauseAndStopReachTheRadioScreen() throws Exception {
        MainActivity activity = open(wav(folder.newFile("radio.wav")).getAbsolutePath()).get();
        startService(ExoService.class, PLAY);
        assertTrue(reached(Player.STATE_READY));
        startService(Notification_Serviceplay.class, PLAY);
        // Drops the starts so far, so that the assertions below see only what the broadcasts
        // cause.
        shadowOf(app).clearStartedServices();

        // With request code 1000 and FLAG_NO_CREATE, getBroadcast returns only an intent that
        // already exists, so this finds the one the notification service registered. If none
        // exists it returns null, and send fails.
        PendingIntent playPause = PendingIntent.getBroadcast(app, 1000,
                new Intent(Constant.RECEIVER_NOTI_PLAYPAUSE), PendingIntent.FLAG_NO_CREATE);
        playPause.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constant.playpause_mess);
        assertFalse(ExoService.exoPlayer.getPlayWhenReady());
        // A second send toggles back: the flag returns to true and ExoService gets the play action
        // again.
        playPause.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Constant.playpause_mess);
        assertStarted(ExoService.class, PLAY);
        shadowOf(app).clearStartedServices();

        // The stop broadcast must stop ExoService, send pause to the notification service, and
        // reset the icon and the flag.
        PendingIntent.getBroadcast(app, 1000, new Intent(Constant.RECEIVER_NOTI_STOP), PendingIntent.FLAG_NO_CREATE).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExoService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertStarted(Notification_Serviceplay.class, PAUSE);
        assertEquals(R.drawable.ic_play, icon(activity));
        assertFalse(Constant.playpause_mess);
    }

    @Test
    public void theNotificationReopensTheRadioScreenAfterBack() {
        // The activity is destroyed, but the radio stays in MainActivity's static field.
        open("http://radio.test/live.wav").destroy();
        startService(Notification_Serviceplay.class, PLAY);
        // The notification's content intent, request code 0, is fetched without creating a new
        // one. It carries no RADIO_RE extra, so the title must come from the kept radio.
        Intent content = shadowOf(PendingIntent.getActivity(app, 0,
                new Intent(app, MainActivity.class), PendingIntent.FLAG_NO_CREATE)).getSavedIntent();

        assertEquals("Radio 51", title(Robolectric.buildActivity(MainActivity.class, content).setup().get()));
    }
}
