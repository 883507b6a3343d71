package com.evlaren.peru.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evlaren.peru.utilities.Constant;

/**
 * Pauses the stream on an incoming or active call and starts it again when the phone returns to
 * idle.
 */
public class IncommingCallReceiver extends BroadcastReceiver {

    /** Whether the stream was playing when the call paused it. */
    private static boolean playingBeforeCall;

    @Override
    public void onReceive(Context context, Intent intent) {


        try {
            // If the state extra is missing, the equals calls below throw and the catch-all
            // absorbs it.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);


            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                Log.e("calling----------", "EXTRA_STATE_RINGING");
                // Ringing and off-hook do the same thing: note whether it played, pause, refresh
                // the notification, and mark the player as paused.
                playingBeforeCall |= Constant.playpause_mess;
                ExoService.getInstance().pause();
                Intent i=new Intent(context, Notification_Serviceplay.class);
                i.setAction("com.sekhontech.tiemposdeelias.play");
                context.startService(i);
                Constant.playpause_mess=false;

            }

            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Log.e("calling----------", "EXTRA_STATE_OFFHOOK");
                playingBeforeCall |= Constant.playpause_mess;
                ExoService.getInstance().pause();
                Intent i=new Intent(context, Notification_Serviceplay.class);
                i.setAction("com.sekhontech.tiemposdeelias.play");
                context.startService(i);
                Constant.playpause_mess=false;

            }

            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                // Resumes only if a player exists and the call paused it. The play action makes
                // ExoService build a new source from the station, so the stream restarts rather
                // than continuing from where it stopped.
                if (ExoService.exoPlayer != null && playingBeforeCall) {
                    Intent i = new Intent(context, ExoService.class);
                    i.setAction("com.sekhontech.tiemposdeelias.play");
                    context.startService(i);
                    Intent j=new Intent(context, Notification_Serviceplay.class);
                    j.setAction("com.sekhontech.tiemposdeelias.play");
                    context.startService(j);
                    Constant.playpause_mess = true;

                }
                playingBeforeCall = false;
                Log.e("calling----------", "EXTRA_STATE_IDLE");

            }
        } catch (Exception e) {

            e.printStackTrace();

        }

    }


}
