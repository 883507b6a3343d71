/*
 * Plays the system's part in a headless run of the app. It starts the launcher activity, then
 * loops: it advances the main looper and turns each activity and service start that Robolectric
 * recorded into a real activity or service. It destroys the services that the app stopped and
 * prints what changed on screen, in the player, on the speaker and in the notifications. The
 * services map keeps one controller per service class so that later commands reach the same
 * instance, and the shown snapshot lets report print only new lines.
 */
package com.evlaren.peru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.activities.MainActivity;
import com.evlaren.peru.databinding.BottomfragmentRadioBinding;
import com.evlaren.peru.utilities.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app on this machine, as the README's start command does: it launches the launcher
 * activity, then does the system's part, which Robolectric only records (it starts the activities
 * and services that the app asks for, with the app's intents), and prints what a user would see.
 * Not a test: its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by class name. A service is created once, and each later intent only runs
     * startCommand, as startService does on a device.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Activity front;
    /**
     * The lines printed by the last report, each ending in a newline.
     */
    private String shown = "";
    /**
     * Grows whenever ExoPlayer writes PCM to a shadow AudioTrack, so a nonzero value means sound
     * actually reached the speaker.
     */
    private long audioBytes;

    @Test
    public void launch() throws Exception {
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> audioBytes += audio.length);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        // At most 150 steps of 20 ms of real time and 100 ms of looper clock, which is about 3 s
        // of wall time and 15 s of app time, enough for the splash delay and for the player to
        // start.
        for (int step = 0; step < 150; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Activities started during start are queued too, and this loop keeps taking them
            // until the queue is empty.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(intent);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                startService(intent);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
                // Only services this launcher created are destroyed; a stop for an unknown class
                // is ignored.
                ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                    System.out.println("[system] " + intent.getComponent().getShortClassName() + " stopped");
                }
            }
            report();
            // Ends early once the front screen finishes with nothing queued to replace it, e.g. a
            // splash that toasts and closes after a failed load.
            if (front.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
                System.out.println("[screen] " + front.getClass().getSimpleName() + " closed");
                break;
            }
        }
        report();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents can be started
        // here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (front != null && front.isFinishing()) {
            System.out.println("[screen] " + front.getClass().getSimpleName() + " closed");
        }
        // setup runs create, start and resume with the app's own intent, so extras such as
        // RADIO_RE arrive as sent.
        front = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[screen] " + type.getSimpleName() + " shown");
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, service);
        }
        // Every command is delivered with flags 0 and start id 1.
        service.withIntent(intent).startCommand(0, 1);
        System.out.println("[system] " + intent.getComponent().getShortClassName() + " <- " + intent.getAction());
    }

    /** Prints each line that a user would see when it appears. */
    private void report() {
        // Builds a full snapshot of the current state, one line per item, and compares it with the
        // previous snapshot below.
        StringBuilder now = new StringBuilder();
        if (ShadowToast.getTextOfLatestToast() != null) {
            now.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        if (front instanceof MainActivity) {
            // relative_radio_main is the layout's root, as BindingsTest checks, so binding from it
            // reaches the screen's views.
            BottomfragmentRadioBinding radio = BottomfragmentRadioBinding.bind(front.findViewById(R.id.relative_radio_main));
            now.append("[screen] radio: ").append(radio.nowPlayingTitle.getText())
                    .append(Constant.playpause_mess ? ", button: pause" : ", button: play").append('\n');
        }
        if (ExoService.exoPlayer != null) {
            // Indexed by ExoPlayer's playback state constants, which run from 1 (idle) to 4
            // (ended); slot 0 is unused.
            String[] states = {"", "idle", "buffering", "ready", "ended"};
            now.append("[player] station: ").append(ExoService.getInstance().getPlayingRadioStation())
                    .append(", state: ").append(states[ExoService.exoPlayer.getPlaybackState()])
                    .append(ExoService.exoPlayer.isPlaying() ? ", playing" : "")
                    .append(ExoService.exoPlayer.getPlayWhenReady() ? ", play when ready" : "").append('\n');
        }
        if (audioBytes > 0) {
            now.append("[speaker] sound is playing\n");
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // The notification's RemoteViews are inflated so that the station name can be read
            // from tv_station.
            View content = notification.contentView.apply(app, new FrameLayout(app));
            now.append("[notification] ").append(((TextView) content.findViewById(R.id.tv_station)).getText()).append('\n');
        }
        for (String line : now.toString().split("\n")) {
            // Matching with the trailing newline stops a line from matching as a prefix of a
            // longer one. A line that stays the same is printed once, and a line that vanishes and
            // returns is printed again.
            if (!line.isEmpty() && !shown.contains(line + "\n")) {
                System.out.println(line);
            }
        }
        shown = now.toString();
    }
}
