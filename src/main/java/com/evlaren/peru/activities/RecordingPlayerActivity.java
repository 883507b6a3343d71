/*
 * Plays one entry from a list handed over by the launching screen and lets the user step forward
 * and back through it. onCreate reads the position and list from the intent and hides the
 * recording, record-list, web and volume controls. playEntry then gives the entry's link to
 * ExoService and starts it with the play action. Play/pause state lives in the static
 * Constant.playpause_mess, which playEntry, play and StopReceiver read or flip to keep the button
 * icon in step. Volume keys move the hidden seek bar, and its listener writes the music stream
 * volume.
 */
package com.evlaren.peru.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evlaren.peru.CurrentPlayListBean;
import com.evlaren.peru.R;
import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.utilities.Constant;

import java.util.ArrayList;

public class RecordingPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView btnPlayPause,iv_share,iv_sleep,iv_recordlist;
    ImageView iv_record;
    private ImageView btnBackward;
    private ImageView btnForward;
    /**
     * Hidden in onCreate but still the volume model: onKeyDown moves it, and its listener applies
     * each value to the music stream.
     */
    private SeekBar seekBar; //for volume
    private AudioManager audioManager;
    TextView tv_title;
    LinearLayout linear_web_youtube;
    private ImageView iv_songimage,volveraradio;

    private String url;
    /**
     * Index into list of the entry now playing; forward and backward change it before looking the
     * entry up.
     */
    private int position;
    private ArrayList<CurrentPlayListBean> list = new ArrayList<CurrentPlayListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_player);

        // Both extras are required: getExtras() must be non-null and hold an int under position
        // and a serializable ArrayList of beans under list_data, or these lines throw.
        position = getIntent().getExtras().getInt("position");
        list = (ArrayList<CurrentPlayListBean>) getIntent().getExtras().getSerializable("list_data");

        btnPlayPause = findViewById(R.id.iv_playpause);
        btnBackward = findViewById(R.id.btnBackward);
        btnForward = findViewById(R.id.btnForward);
        seekBar = findViewById(R.id.seekbar);

        iv_recordlist = findViewById(R.id.iv_record_list);
        iv_record = findViewById(R.id.iv_record);
        iv_share = findViewById(R.id.iv_share);
        iv_sleep=findViewById(R.id.iv_sleep);

        seekBar.setVisibility(View.INVISIBLE);
        iv_record.setVisibility(View.GONE);
        iv_recordlist.setVisibility(View.GONE);
        linear_web_youtube=findViewById(R.id.linear_web_youtube);
        linear_web_youtube.setVisibility(View.GONE);

        tv_title =  findViewById(R.id.tv_title);

        btnBackward.setOnClickListener(this);
        btnForward.setOnClickListener(this);
        btnPlayPause.setOnClickListener(this);

        iv_songimage = findViewById(R.id.iv_songimage);

        volveraradio = findViewById(R.id.volveraradio);
        // Same navigation as onBackPressed: back to MainActivity with CLEAR_TOP, then this screen
        // finishes.
        volveraradio.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        });


        // onCreate has no catch, so an out-of-range position throws here.
        playEntry(position, list);
        setVolumeControls();
    }

    /**
     * The parameters shadow the fields of the same name, and callers pass those fields. ExoService
     * receives the url first and is then started with the play action. The shared flag is set to
     * true, so the next play() call pauses.
     */
    private void playEntry(int position, ArrayList<CurrentPlayListBean> list) {
        url = list.get(position).getLink();
        tv_title.setText(list.get(position).getTitle());

        ExoService.initialize(getApplicationContext(), url);

        Intent playIntent = new Intent(getApplicationContext(), ExoService.class);
        playIntent.setAction("com.sekhontech.tiemposdeelias.play");
        startService(playIntent);
        Glide.with(this).load(R.drawable.app_icon_grey).into(iv_songimage);
        btnPlayPause.setImageResource(R.drawable.ic_pause);
        Constant.playpause_mess = true;
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons, so they are told apart by reference.
        if (v == btnPlayPause) {
            play();

        } else if (v == btnForward) {

            try {
                // Position moves before the lookup. If the lookup throws past the end, the catch
                // puts position back on the last entry.
                position = position+1;
                // The title is also stored in the static Constant.ALBUM, which is shared beyond
                // this activity.
                Constant.ALBUM = list.get(position).getTitle();

                tv_title.setText(list.get(position).getTitle());

                // Reaching the last index disables forward, and this branch re-enables backward.
                // The backward branch does the mirror image.
                if (position == list.size() - 1) {
                    btnForward.setEnabled(false);
                }
                // Both branches clear the image, and playEntry then loads the grey icon anyway.
                if (list.get(position).getImage().length() > 0) {
                    iv_songimage.setImageDrawable(null);
                } else {
                    iv_songimage.setImageBitmap(null);
                    iv_songimage.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_grey));

                }
                btnBackward.setEnabled(true);
                playEntry(position, list);
            }
            catch (NullPointerException | IndexOutOfBoundsException e) {

                // A null image name makes length() throw NullPointerException after the title has
                // changed. Position is already in range then, so it stays on the new entry and
                // playEntry is not reached.
                Log.e("errror", "Outofbound");
                position = Math.min(position, list.size() - 1);

            }

        } else if (v == btnBackward) {
            try {
                position = position-1;
                Constant.ALBUM = list.get(position).getTitle();

                tv_title.setText(list.get(position).getTitle());

                if (position == 0) {
                    btnBackward.setEnabled(false);
                }

                if (list.get(position).getImage().length() > 0) {
                    iv_songimage.setImageDrawable(null);
                } else {
                    iv_songimage.setImageBitmap(null);
                    iv_songimage.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_grey));

                }

                btnForward.setEnabled(true);
                playEntry(position, list);
            }catch (NullPointerException | IndexOutOfBoundsException e){

                Log.e("errror","Outofbound");
                // At position 0, going back gives -1; get(-1) throws, and max(-1, 0) returns
                // position to 0.
                position = Math.max(position, 0);

            }
        }
    }

    /**
     * Toggles on the shared flag. While playing, it shows the play icon and pauses the ExoService
     * instance directly. Otherwise it shows the pause icon and sends the play action, which also
     * starts the service if it is not running.
     */
    public void play() {
        if (Constant.playpause_mess == true) {
            btnPlayPause.setImageResource(R.drawable.ic_play);
            Constant.playpause_mess = false;
            ExoService.getInstance().pause();

        } else {
            btnPlayPause.setImageResource(R.drawable.ic_pause);
           Constant.playpause_mess = true;
            Intent playIntent = new Intent(this, ExoService.class);
            playIntent.setAction("com.sekhontech.tiemposdeelias.play");
            startService(playIntent);

        }

    }
    /**
     * Routes a broadcast to the same toggle as the play/pause button.
     */
    private class PlayPauseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            play();
        }
    }

    /**
     * Handles a stop broadcast: asks the system to close its dialogs and stops ExoService. It then
     * flips the shared flag and the icon the same way play() does.
     */
    public class StopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            System.out.println("----cross Event-----");

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));



            Intent pauseIntent = new Intent(getApplicationContext(), ExoService.class);
            pauseIntent.setAction("com.sekhontech.tiemposdeelias.pause");
            stopService(pauseIntent);

            if (Constant.playpause_mess == true) {
                Constant.playpause_mess = false;

                btnPlayPause.setImageResource(R.drawable.ic_play);

            } else  {

               Constant.playpause_mess = true;
                btnPlayPause.setImageResource(R.drawable.ic_pause);
            }


        }
    }
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the key, so the system volume handling does not also run. The
        // change reaches the stream through the seek bar listener.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            int volume = seekBar.getProgress();

            // Increment the level unless it is already at 15
            if (volume != 15) {
                // setProgress clamps to the bar's max, so on a stream whose max is below 15, extra
                // presses leave the volume unchanged.
                seekBar.setProgress(volume + 1);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int volume = seekBar.getProgress();

            // Decrement the level unless it is already at 0
            if (volume != 0) {
                seekBar.setProgress(volume - 1);
            }
            return true;

        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Back does not call super. It returns to MainActivity, clearing the activities above an
     * existing instance, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    private void setVolumeControls(){

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //Get the max volume of the media stream.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//Get the current volume.

        // The bar spans 0 to the stream's max, so each progress step is one volume step.
        seekBar.setMax(maxVolume);
        // This initial progress is set before the listener is attached, so opening the screen does
        // not write the volume back.
        seekBar.setProgress(currentVolume);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic changes from onKeyDown also land here;
                // that is how the volume keys take effect.
                audioManager.setStreamVolume( //Set the volume of the stream player.
                        AudioManager.STREAM_MUSIC, // Select the stream type. In this case Music/Media.
                        progress, //Set the volume. Higher more sound.
                        0);//No extra flags.
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
