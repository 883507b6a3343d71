/*
 * Plays one audio stream at a time through a single ExoPlayer kept in a static field, so other
 * classes can pause or start it without binding. onCreate builds the player, and initialize must
 * then supply the context and station address that the play action reads. The play action runs a
 * ProgressTask that prepares a looping HLS source for .m3u8 addresses or an extractor source
 * otherwise, starts playback and takes a Wi-Fi lock. Once the player is ready, a runnable repeats
 * every 100 ms until stop or onDestroy releases the player.
 */
package com.evlaren.peru.Service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.evlaren.peru.R;

import java.util.concurrent.TimeUnit;

public class ExoService extends Service {
    /**
     * Null before onCreate, and null again after stop or onDestroy release it.
     */
    public static SimpleExoPlayer exoPlayer;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, and both the
     * play task and the time loop run there.
     */
    public static Handler myHandler = new Handler();
    /**
     * Set only by initialize. It is used for the data source, the error toast and the Wi-Fi
     * manager.
     */
    private static Context context;
    private static ExoService service;
    private static String station;
    private static Uri uri;
    static ProgressTask task;
    private WifiManager.WifiLock wifiLock;

    public ExoService() {
    }

    /**
     * Must run before the play action, since ProgressTask reads station and context. A call while
     * playing changes what getPlayingRadioStation reports but not the current stream.
     */
    public static void initialize(Context context, String station) {
        ExoService.context = context;
        ExoService.station = station;
        Log.e("inwhich", "");
    }

    /**
     * Returns a cached object built with the constructor on first call, not the instance the
     * system starts. pause and start still reach the player because exoPlayer is static.
     */
    public static ExoService getInstance() {
        if (service == null) {
            service = new ExoService();
        }
        return service;
    }


    public Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                Log.e("---state----", "get" + exoPlayer.getPlaybackState());
                Log.e("---current pos----", "get" + exoPlayer.getCurrentPosition());
            } else if (playbackState == Player.STATE_READY) {
                Log.e("---Duration pos----", "" + exoPlayer.getDuration());
                Log.e("---current pos----", "" + exoPlayer.getCurrentPosition());
                // Each time the player becomes ready it starts the timing loop, and the loop stops
                // itself once exoPlayer is null.
                myHandler.postDelayed(UpdateSongTime, 100);
            }

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

            Log.e("ExoplayerExcption", "" + error);
            // Uses the context from initialize, so initialize must have run before an error
            // arrives.
            Toast.makeText(context, "No Track Found", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    };
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // The loop ends once the player is released.
            if (exoPlayer == null) {
                return;
            }
            // Splits the position into minutes and leftover seconds: 125000 ms gives 2 minutes and
            // 125 − 120 = 5 seconds, formatted as 02:05.
            String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(exoPlayer.getCurrentPosition()), TimeUnit.MILLISECONDS.toSeconds(exoPlayer.getCurrentPosition()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(exoPlayer.getCurrentPosition())));

            myHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If creation throws a NullPointerException, exoPlayer stays null, and later code in
            // this class checks for null or catches that exception.
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
            exoPlayer.addListener(playerListener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(false);
    }

    public void start() {
        if (exoPlayer != null)
            exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {

        if (exoPlayer != null) {
            // The field is cleared after release, so the time loop sees null and ends.
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        myHandler.removeCallbacks(UpdateSongTime);
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        stopForeground(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
        stopSelf();
        Log.e("Destroyed", "Called");
    }

    public void stop() {
        // Acts only while playWhenReady is true, so a paused player is left prepared and not
        // released.
        if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            //if the player is playing we call stop
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            if (wifiLock != null) {
                wifiLock.release();
            }
            stopForeground(true);
        }
    }

    public String getPlayingRadioStation() {
        return station;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as after a sticky restart, gives a null action that matches no branch.
        final String action = intent == null ? null : intent.getAction();
        Log.d("APP", "service action:" + action);

        if ("com.sekhontech.tiemposdeelias.play".equals(action)) {
            // Each play creates a new task that prepares a fresh source from station, so playback
            // restarts rather than resumes.
            task = new ProgressTask();
            // The player may be used only on the main thread, where it was made, so the task runs
            // there through myHandler.
            task.executeOnExecutor(myHandler::post);
        } else if ("com.sekhontech.tiemposdeelias.pause".equals(action)) {
            stopForeground(true);
            // Ends the service, whose onDestroy releases the player and the Wi-Fi lock.
            stopSelf();

        } else if ("com.sekhontech.tiemposdeelias.pause1".equalsIgnoreCase(action) && exoPlayer != null)
            exoPlayer.stop();

        // START_STICKY asks the system to restart the service after it is killed, which can
        // deliver a null intent.
        return START_STICKY;
    }

    private class ProgressTask extends AsyncTask<String, Void, Boolean> {
        public ProgressTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // A null station throws a NullPointerException here or at endsWith, which is
                // caught and makes the task return false.
                uri = Uri.parse(station);
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // Both sources are built on every call, and only the one matching the address
                // suffix is prepared.
                ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                        .setExtractorsFactory(extractorsFactory)
                        .createMediaSource(uri);
                HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(hlsMediaSource);
                // The test is case sensitive and checks the end of the whole string, so an address
                // ending in .M3U8, or with a query after .m3u8, takes the extractor path.
                if (station.endsWith(".m3u8")) {
                    exoPlayer.prepare(loopingMediaSource);
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                } else {
                    exoPlayer.prepare(mediaSource);

                }
                exoPlayer.setPlayWhenReady(true);
            } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean prepared) {

            try {
                if (prepared) {
                    WifiManager wm = (WifiManager) ExoService.context.getSystemService(Context.WIFI_SERVICE);
                    // A full Wi-Fi lock keeps the radio awake while streaming. Each play holds the
                    // same lock once; stop() and onDestroy() release it.
                    if (wifiLock == null) {
                        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "RadiophonyLock");
                    }
                    if (!wifiLock.isHeld()) {
                        wifiLock.acquire();
                    }
                    exoPlayer.setPlayWhenReady(true);
                }
            } catch (NullPointerException e) {
                // A null context, when initialize never ran, ends up here with no lock taken.
                e.printStackTrace();
            }
        }
    }


}
