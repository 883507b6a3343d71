package com.evlaren.peru.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evlaren.peru.Config;
import com.evlaren.peru.R;
import com.evlaren.peru.Remote.RadioModel;
import com.evlaren.peru.Service.ExoService;
import com.evlaren.peru.Service.Notification_Serviceplay;
import com.evlaren.peru.databinding.BottomfragmentRadioBinding;
import com.evlaren.peru.utilities.Constant;

/**
 * The radio screen: shows the radio that the splash hands on in the RADIO_RE extra (opened from
 * the notification, the last one handed on) and plays its stream through ExoService. The play/pause
 * state lives in the shared flag Constant.playpause_mess, and the notification's buttons reach this
 * screen through two broadcasts.
 */
public class MainActivity extends AppCompatActivity {

    private BottomfragmentRadioBinding binding;
    /** Kept for the process, so that the notification's intent, which has no extra, shows it again. */
    private static RadioModel radio;

    private final BroadcastReceiver playPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            play();
        }
    };

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopService(new Intent(getApplicationContext(), ExoService.class));
            sendAction(Notification_Serviceplay.class, "com.sekhontech.tiemposdeelias.pause");
            binding.btnPlayPause.setImageResource(R.drawable.ic_play);
            Constant.playpause_mess = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomfragmentRadioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra("RADIO_RE")) {
            radio = (RadioModel) getIntent().getSerializableExtra("RADIO_RE");
        }
        binding.nowPlayingTitle.setText(radio.getName());
        Constant.ALBUM = radio.getName();
        Constant.IMAGE = radio.getImage();

        binding.btnPlayPause.setOnClickListener(v -> play());
        binding.ivRecordList.setOnClickListener(v ->
                startActivity(new Intent(this, RecordingActivity.class)));

        registerReceiver(playPauseReceiver, new IntentFilter(Constant.RECEIVER_NOTI_PLAYPAUSE));
        registerReceiver(stopReceiver, new IntentFilter(Constant.RECEIVER_NOTI_STOP));

        if (Config.ENABLE_AUTO_PLAY) {
            playRadio();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playPauseReceiver);
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    /**
     * Toggles on the shared flag, as RecordingPlayerActivity does.
     */
    public void play() {
        if (Constant.playpause_mess) {
            binding.btnPlayPause.setImageResource(R.drawable.ic_play);
            Constant.playpause_mess = false;
            ExoService.getInstance().pause();
        } else {
            playRadio();
        }
    }

    /**
     * A recording may have taken the player meanwhile, so the service gets the radio's stream
     * again before the play action.
     */
    private void playRadio() {
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause);
        Constant.playpause_mess = true;
        ExoService.initialize(getApplicationContext(), radio.getStream());
        sendAction(ExoService.class, "com.sekhontech.tiemposdeelias.play");
        sendAction(Notification_Serviceplay.class, "com.sekhontech.tiemposdeelias.play");
    }

    private void sendAction(Class<?> service, String action) {
        Intent intent = new Intent(getApplicationContext(), service);
        intent.setAction(action);
        startService(intent);
    }
}
