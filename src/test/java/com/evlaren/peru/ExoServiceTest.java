/*
 * Exercises ExoService with real ExoPlayer playback under Robolectric. A local WAV file or a mock
 * HLS playlist is set as the station through the static initialize, always before the service gets
 * the play action. The tests then check the loaded media item, pause and start, the Wi-Fi lock,
 * the cleanup on destroy, the error toast and the two pause actions.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.evlaren.peru.Service.ExoService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class ExoServiceTest extends AppTestBase {

    @Test
    public void playsTheInitializedStationPausesStartsAndStopsOnDestroy() throws Exception {
        String station = wav(folder.newFile("radio.wav")).getAbsolutePath();
        ExoService.initialize(app, station);
        ExoService service = startService(ExoService.class, PLAY);

        assertTrue(reached(Player.STATE_READY));
        assertEquals(station, ExoService.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // A plain file gets no explicit MIME type, so ExoPlayer works out the format itself; the
        // m3u8 case below differs.
        assertNull(ExoService.exoPlayer.getCurrentMediaItem().playbackProperties.mimeType);
        ExoService.getInstance().pause();
        assertFalse(ExoService.exoPlayer.getPlayWhenReady());
        ExoService.getInstance().start();
        assertTrue(ExoService.exoPlayer.getPlayWhenReady());
        // A second play command, with start id 2, must still leave exactly one Wi-Fi lock held,
        // checked after the looper runs.
        service.onStartCommand(new Intent(PLAY), 0, 2);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(wifi).getActiveLockCount());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification lets the test see that onDestroy cancels notifications.
        manager.notify(1, new Notification());
        service.onDestroy();
        // onDestroy must null the static player, drop the Wi-Fi lock and leave no notification
        // behind.
        assertNull(ExoService.exoPlayer);
        assertEquals(0, shadowOf(wifi).getActiveLockCount());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void anM3u8StationIsPlayedAsLoopedHls() throws Exception {
        MockWebServer server = new MockWebServer();
        // A minimal finished HLS playlist is enough for the timeline and media item to appear.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nsegment.ts\n#EXT-X-ENDLIST\n"));
        ExoService.initialize(app, server.url("/live/radio.m3u8").toString());
        startService(ExoService.class, PLAY);

        assertTrue(idleUntil(() -> !ExoService.exoPlayer.getCurrentTimeline().isEmpty()
                && ExoService.exoPlayer.getCurrentMediaItem() != null));
        MediaItem item = ExoService.exoPlayer.getCurrentMediaItem();
        // A station ending in .m3u8 gets the HLS MIME type.
        assertEquals("application/x-mpegURL", item.playbackProperties.mimeType);
        Timeline timeline = ExoService.exoPlayer.getCurrentTimeline();
        // With repeat mode off, the window after the last one is still 0, so the timeline loops
        // back to its start.
        assertEquals(0, timeline.getNextWindowIndex(timeline.getLastWindowIndex(false), Player.REPEAT_MODE_OFF, false));
        assertEquals("/live/radio.m3u8", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void aPlayerErrorToasts() throws Exception {
        // A file that does not exist makes the player fail, which the service reports with a
        // toast.
        ExoService.initialize(app, folder.getRoot() + "/missing.wav");
        startService(ExoService.class, PLAY);

        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("No Track Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseStopsTheServiceAndPause1StopsThePlayer() throws Exception {
        ExoService.initialize(app, wav(folder.newFile("radio.wav")).getAbsolutePath());
        ExoService service = startService(ExoService.class, PLAY);
        assertTrue(reached(Player.STATE_READY));

        Intent pause1 = new Intent("com.sekhontech.tiemposdeelias.pause1");
        service.onStartCommand(pause1, 0, 2);
        // pause1 leaves the player idle while the service keeps running.
        assertEquals(Player.STATE_IDLE, ExoService.exoPlayer.getPlaybackState());
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the service's stop and 200 ms of clock, a further pause1 and then the pause
        // action, with start ids 3 and 4, must end with the service stopping itself.
        service.onStartCommand(pause1, 0, 3);
        service.onStartCommand(new Intent(PAUSE), 0, 4);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
