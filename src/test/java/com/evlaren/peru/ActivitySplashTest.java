/*
 * Drives the splash screen against a mock panel server whose address is injected through the
 * url_server property. The tests check the request path and the delay before the radio screen
 * opens. They check that leaving and coming back opens it only once, and that a 404 or an
 * unreachable server ends with a toast and a closed splash without opening anything.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evlaren.peru.Remote.RadioModel;
import com.evlaren.peru.activities.ActivitySplash;
import com.evlaren.peru.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class ActivitySplashTest extends AppTestBase {

    private static final String RADIO_51 =
            "{\"id\":51,\"name\":\"Radio 51\",\"stream\":\"http://radio.test/51.wav\",\"image\":\"http://radio.test/51.png\"}";

    private ActivityController<ActivitySplash> launch(String base) {
        // RadioViewModel reads this property on each fetch; AppTestBase.releasePlayer clears it
        // after each test.
        System.setProperty("url_server", base);
        // setup runs create, start and resume, so the splash asks for the radio during launch.
        return Robolectric.buildActivity(ActivitySplash.class).setup();
    }

    /** Waits until the panel's answer is posted to the main looper. */
    private static void awaitAnswer() throws InterruptedException {
        // The answer is posted from RadioViewModel's own thread, so this polls in real time, at
        // most 500 × 10 ms = 5 s, until the main looper has work queued. It returns without
        // failing on timeout.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void opensTheRadioScreenWithRadio51AfterThreeSeconds() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(RADIO_51));
        ActivitySplash splash = launch(server.url("/api/").toString()).get();
        // takeRequest blocks until the request arrives, so it also waits for the fetch and proves
        // that id 51 is asked for.
        assertEquals("/api/radio/51", server.takeRequest().getPath());

        Looper main = Looper.getMainLooper();
        awaitAnswer();
        // 2900 ms of clock leave nothing started, and 200 ms more, 3100 ms in all, open
        // MainActivity, so the delay lies between those two.
        shadowOf(main).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(main).idleFor(Duration.ofMillis(200));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        RadioModel radio = (RadioModel) intent.getSerializableExtra("RADIO_RE");
        assertEquals("Radio 51", radio.getName());
        assertEquals("http://radio.test/51.wav", radio.getStream());
        assertTrue(splash.isFinishing());
        server.shutdown();
    }

    @Test
    public void leavingBeforeThreeSecondsOpensTheRadioScreenOnceAfterComingBack() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(RADIO_51));
        // A second copy of the answer is queued, so that a further request after the restart is
        // also served.
        server.enqueue(new MockResponse().setBody(RADIO_51));
        ActivityController<ActivitySplash> splash = launch(server.url("/api/").toString());
        awaitAnswer();
        Looper main = Looper.getMainLooper();
        shadowOf(main).idleFor(Duration.ofSeconds(1));
        splash.pause().stop();
        // Four seconds pass while the splash is stopped, past the three-second delay, and nothing
        // may open.
        shadowOf(main).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());

        splash.restart().resume();
        awaitAnswer();
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        shadowOf(app).getNextStartedActivity();
        // Another 4 s must open nothing more, so the radio screen is started exactly once.
        shadowOf(main).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());
        server.shutdown();
    }

    @Test
    public void anUnknownRadioOrNoServerToastsAndCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // Port 1 on the loopback address is expected to refuse the connection, which gives the
        // no-server case.
        String[] bases = {server.url("/api/").toString(), "http://127.0.0.1:1/api/"};
        for (String base : bases) {
            // Reset, so that the second base does not see the first base's toast.
            ShadowToast.reset();
            ActivitySplash splash = launch(base).get();
            assertTrue(idleUntil(splash::isFinishing));
            assertEquals("No se pudo cargar la radio", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        server.shutdown();
    }
}
