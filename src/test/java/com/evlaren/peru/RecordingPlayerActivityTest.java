/*
 * Drives RecordingPlayerActivity over a two-entry list, opened at a chosen index through the
 * "position" and "list_data" extras. After each move the test checks the title, the link that
 * ExoService reports as playing, and the PLAY start sent to ExoService. It also checks that
 * play/pause flips Constant.playpause_mess and its icon, that forward and backward stay inside the
 * list and disable themselves at the ends, that back returns to MainActivity, and that the volume
 * keys keep the music stream between 0 and its maximum.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.activities.MainActivity;
import com.evlaren.peru.activities.RecordingPlayerActivity;
import com.evlaren.peru.utilities.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class RecordingPlayerActivityTest extends AppTestBase {

    /**
     * Each link is a path under the temporary folder, but no file is created there, so only the
     * path handed to ExoService is checked, not real playback.
     */
    private RecordingPlayerActivity open(int position) {
        ArrayList<CurrentPlayListBean> list = new ArrayList<>();
        for (String name : new String[] {"first.wav", "second.wav"}) {
            CurrentPlayListBean bean = new CurrentPlayListBean();
            bean.setTitle(name);
            bean.setLink(folder.getRoot() + "/" + name);
            bean.setImage("tyr.png");
            list.add(bean);
        }
        Intent intent = new Intent(app, RecordingPlayerActivity.class).putExtra("position", position).putExtra("list_data", list);
        return Robolectric.buildActivity(RecordingPlayerActivity.class, intent).setup().get();
    }

    private void assertPlaying(RecordingPlayerActivity activity, String name) {
        assertEquals(name, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(folder.getRoot() + "/" + name, ExoService.getInstance().getPlayingRadioStation());
        // getNextStartedService removes and returns the oldest recorded start, so callers clear
        // the record when earlier starts would otherwise be read first.
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(ExoService.class.getName(), play.getComponent().getClassName());
        assertEquals(PLAY, play.getAction());
    }

    @Test
    public void playsTheChosenEntryStepsWithinTheListAndGoesBackToTheRadio() {
        RecordingPlayerActivity activity = open(0);
        assertPlaying(activity, "first.wav");
        // Opening the activity starts playback, and the shared flag records it as playing.
        assertTrue(Constant.playpause_mess);

        activity.findViewById(R.id.iv_playpause).performClick();
        assertFalse(Constant.playpause_mess);
        ImageView playPause = activity.findViewById(R.id.iv_playpause);
        // getCreatedFromResId tells which drawable resource the icon came from; after one tap the
        // play icon shows that playback is paused.
        assertEquals(R.drawable.ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.iv_playpause).performClick();
        assertTrue(Constant.playpause_mess);
        // Dropping the starts recorded so far makes the next assertPlaying read the start sent by
        // the forward tap.
        shadowOf(app).clearStartedServices();

        activity.findViewById(R.id.btnForward).performClick();
        assertPlaying(activity, "second.wav");
        // From index 1 of two, forward is disabled, and backward brings the player to index 0,
        // where backward is disabled and forward is enabled again.
        assertFalse(activity.findViewById(R.id.btnForward).isEnabled());
        activity.findViewById(R.id.btnBackward).performClick();
        assertPlaying(activity, "first.wav");
        assertFalse(activity.findViewById(R.id.btnBackward).isEnabled());
        assertTrue(activity.findViewById(R.id.btnForward).isEnabled());

        activity.onBackPressed();
        Intent radio = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), radio.getComponent().getClassName());
        // The flag is tested as a bit because other flags may be set alongside it.
        assertTrue((radio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapPastEitherEndKeepsThePlaceInTheList() {
        // performClick runs the listener even on a disabled button, so this exercises the
        // activity's own bounds on the index. Trace: start at 1, forward stays at 1, backward
        // gives 0 (first.wav). The second half mirrors it: start at 0, backward stays at 0,
        // forward gives 1 (second.wav).
        RecordingPlayerActivity last = open(1);
        shadowOf(app).clearStartedServices();
        last.findViewById(R.id.btnForward).performClick();
        last.findViewById(R.id.btnBackward).performClick();
        assertPlaying(last, "first.wav");

        RecordingPlayerActivity first = open(0);
        shadowOf(app).clearStartedServices();
        first.findViewById(R.id.btnBackward).performClick();
        first.findViewById(R.id.btnForward).performClick();
        assertPlaying(first, "second.wav");
    }

    @Test
    public void theVolumeKeysMoveTheMusicVolumeWithinItsRange() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting from 0: a down key keeps the volume at 0, an up key gives 1, enough further ups
        // stop at max, and one down from there gives max - 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        RecordingPlayerActivity activity = open(0);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Two presses more than the range needs, so the top clamp is reached whatever max is.
        for (int i = 0; i < max + 2; i++) {
            activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, up);
        }
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, down);
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
