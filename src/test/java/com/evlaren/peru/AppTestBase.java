/*
 * Shared base of the Robolectric tests. Before each test it resets the app's static flags and
 * points downloads at a fresh temporary folder. After each test it releases the static player and
 * clears the url_server property, because both outlive a single test. The helpers advance the main
 * looper while background threads run in real time, start a service as the system would, and write
 * a small WAV file that ExoPlayer can play from disk.
 */
package com.evlaren.peru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.utilities.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's static state reset, the clock, services and WAV files. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The same action strings that MainActivity sends to ExoService and Notification_Serviceplay.
     */
    protected static final String PLAY = "com.sekhontech.tiemposdeelias.play";
    protected static final String PAUSE = "com.sekhontech.tiemposdeelias.pause";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Application app;

    @Before
    public void resetAppState() {
        app = RuntimeEnvironment.getApplication();
        Constant.playpause_mess = false;
        Constant.ALBUM = "";
        // Each test gets its own temporary folder, which the rule deletes afterwards.
        Constant.DOWNLOAD_PATH = folder.getRoot().getAbsolutePath() + "/";
    }

    @After
    public void releasePlayer() {
        // Releasing frees the player's resources, and nulling the static field keeps the next test
        // from seeing this test's player.
        if (ExoService.exoPlayer != null) {
            ExoService.exoPlayer.release();
            ExoService.exoPlayer = null;
        }
        System.clearProperty("url_server");
    }

    /** Runs the main looper and the clock, with real time for the other threads, until done. */
    protected static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 steps of 10 ms of real time each, with 20 ms of looper clock, which is about
        // 3 s of wall time and 6 s of app time. The final check is returned, so callers assert on
        // it.
        for (int step = 0; step < 300 && !done.getAsBoolean(); step++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }

    /** Creates the service and hands it the intent, as the system does for startService. */
    protected <T extends Service> T startService(Class<T> type, String action) {
        return Robolectric.buildService(type, new Intent(app, type).setAction(action))
                .create().startCommand(0, 1).get();
    }

    protected static boolean reached(int playbackState) throws InterruptedException {
        // ExoService.exoPlayer must already exist, so call this only after the service has been
        // started.
        return idleUntil(() -> ExoService.exoPlayer.getPlaybackState() == playbackState);
    }

    /** A short mono 16-bit PCM WAV tone. */
    protected static File wav(File file) throws IOException {
        // 8000 Hz mono at 2 bytes a sample, so the 16000 data bytes hold 8000 samples, one second
        // of sound.
        int rate = 8000, bytes = rate * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV fields are little-endian while DataOutputStream writes big-endian, hence
            // reverseBytes. The 36 counts the WAVE tag, the 24-byte fmt chunk and the 8-byte data
            // chunk header.
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeInt(Integer.reverseBytes(0x00010001)); // PCM, mono
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeInt(Integer.reverseBytes(0x00100002)); // 2 bytes a frame, 16 bits
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            for (int i = 0; i < bytes / 2; i++) {
                // A sine of amplitude 8000 that advances 1/3 radian a sample, about 424 Hz at this
                // rate.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(i / 3.0))));
            }
        }
        return file;
    }
}
