/*
 * Sends phone-state broadcasts to the app's call receiver while the radio plays. Ringing must
 * pause the player, clear the shared play flag and start the notification service. Idle must
 * resume playback only when a ring had paused it.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.Service.Notification_Serviceplay;
import com.evlaren.peru.utilities.Constant;
import com.google.android.exoplayer2.Player;

import org.junit.Test;

public class IncommingCallReceiverTest extends AppTestBase {

    private void phoneState(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // A null state sends the intent without EXTRA_STATE, which must change nothing.
        if (state != null) {
            intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        }
        app.sendBroadcast(intent);
        // Idling delivers the broadcast before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingPausesAndIdlePlaysAgain() throws Exception {
        ExoService.initialize(app, wav(folder.newFile("radio.wav")).getAbsolutePath());
        startService(ExoService.class, PLAY);
        assertTrue(reached(Player.STATE_READY));
        // Set by hand, as pressing play in MainActivity would, because the receiver reads this
        // shared flag.
        Constant.playpause_mess = true;

        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertFalse(ExoService.exoPlayer.getPlayWhenReady());
        assertFalse(Constant.playpause_mess);
        Intent notification = shadowOf(app).getNextStartedService();
        assertEquals(Notification_Serviceplay.class.getName(), notification.getComponent().getClassName());

        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(Constant.playpause_mess);
        // The first service started on idle is skipped; the next one must be ExoService with the
        // play action.
        shadowOf(app).getNextStartedService();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(ExoService.class.getName(), play.getComponent().getClassName());
        assertEquals(PLAY, play.getAction());

        // With the flag already off, a ring and then idle must not start playback, so idle only
        // resumes what ringing paused.
        Constant.playpause_mess = false;
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(Constant.playpause_mess);
    }

    @Test
    public void idleWithoutAPlayerOrAnIntentWithoutStateChangesNothing() {
        // No service has run, so there is no player, and idle must start nothing.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        phoneState(null);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(Constant.playpause_mess);
    }
}
