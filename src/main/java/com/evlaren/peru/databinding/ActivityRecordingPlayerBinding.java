/*
 * Holds typed references to the named views of the recording player layout, plus its FrameLayout
 * root. inflate builds the layout and passes its root to bind. bind looks the views up in a fixed
 * order and throws NullPointerException naming the first id not found. The relative field is the
 * root itself rather than a looked-up child, so it can never be reported missing.
 */
package com.evlaren.peru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlaren.peru.R;

public final class ActivityRecordingPlayerBinding implements ViewBinding {
  /**
   * Same object as relative; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView fab7;

  @NonNull
  public final ImageView imageFondoRadio;

  @NonNull
  public final ImageView ivPlaypause;

  /**
   * Bound from id iv_playpause_, which is separate from ivPlaypause and its id iv_playpause.
   */
  @NonNull
  public final ImageView ivPlaypause1;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordList;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final ImageView ivSongimage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearPlayPause;

  @NonNull
  public final LinearLayout linearWebYoutube;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and getRoot refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout relative;

  @NonNull
  public final RelativeLayout relativeChronometer;

  @NonNull
  public final RelativeLayout relativeDuration;

  @NonNull
  public final RelativeLayout relativePlaypause;

  /**
   * Typed as a FrameLayout, and bind's lookup for relative_seek uses the same type.
   */
  @NonNull
  public final FrameLayout relativeSeek;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtStreamStatus;

  @NonNull
  public final ImageView volveraradio;

  @NonNull
  public final ImageView web;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. The
   * constructor just stores the references.
   */
  private ActivityRecordingPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBackward, @NonNull ImageView btnForward,
      @NonNull Chronometer chronometer, @NonNull ImageView fab, @NonNull ImageView fab7,
      @NonNull ImageView imageFondoRadio, @NonNull ImageView ivPlaypause,
      @NonNull ImageView ivPlaypause1, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordList, @NonNull ImageView ivShare, @NonNull ImageView ivSleep,
      @NonNull ImageView ivSongimage, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearPlayPause, @NonNull LinearLayout linearWebYoutube,
      @NonNull FrameLayout relative, @NonNull RelativeLayout relativeChronometer,
      @NonNull RelativeLayout relativeDuration, @NonNull RelativeLayout relativePlaypause,
      @NonNull FrameLayout relativeSeek, @NonNull SeekBar seekbar, @NonNull TextView tvTitle,
      @NonNull TextView txtStreamStatus, @NonNull ImageView volveraradio, @NonNull ImageView web,
      @NonNull ImageView whatsapp, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.chronometer = chronometer;
    this.fab = fab;
    this.fab7 = fab7;
    this.imageFondoRadio = imageFondoRadio;
    this.ivPlaypause = ivPlaypause;
    this.ivPlaypause1 = ivPlaypause1;
    this.ivRecord = ivRecord;
    this.ivRecordList = ivRecordList;
    this.ivShare = ivShare;
    this.ivSleep = ivSleep;
    this.ivSongimage = ivSongimage;
    this.linear = linear;
    this.linearPlayPause = linearPlayPause;
    this.linearWebYoutube = linearWebYoutube;
    this.relative = relative;
    this.relativeChronometer = relativeChronometer;
    this.relativeDuration = relativeDuration;
    this.relativePlaypause = relativePlaypause;
    this.relativeSeek = relativeSeek;
    this.seekbar = seekbar;
    this.tvTitle = tvTitle;
    this.txtStreamStatus = txtStreamStatus;
    this.volveraradio = volveraradio;
    this.web = web;
    this.whatsapp = whatsapp;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_recording_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first view not found.
    // If btnBackward and btnForward exist but chronometer does not, the message names chronometer
    // and no later ids are checked.
    missingId: {
      id = R.id.btnBackward;
      ImageView btnBackward = rootView.findViewById(id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab7;
      ImageView fab7 = rootView.findViewById(id);
      if (fab7 == null) {
        break missingId;
      }

      id = R.id.image_fondo_radio;
      ImageView imageFondoRadio = rootView.findViewById(id);
      if (imageFondoRadio == null) {
        break missingId;
      }

      id = R.id.iv_playpause;
      ImageView ivPlaypause = rootView.findViewById(id);
      if (ivPlaypause == null) {
        break missingId;
      }

      // A layout that renames or drops this id fails here at runtime, and its name appears in the
      // message.
      id = R.id.iv_playpause_;
      ImageView ivPlaypause1 = rootView.findViewById(id);
      if (ivPlaypause1 == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_list;
      ImageView ivRecordList = rootView.findViewById(id);
      if (ivRecordList == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = rootView.findViewById(id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.iv_songimage;
      ImageView ivSongimage = rootView.findViewById(id);
      if (ivSongimage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_play_pause;
      LinearLayout linearPlayPause = rootView.findViewById(id);
      if (linearPlayPause == null) {
        break missingId;
      }

      id = R.id.linear_web_youtube;
      LinearLayout linearWebYoutube = rootView.findViewById(id);
      if (linearWebYoutube == null) {
        break missingId;
      }

      // No lookup or null check here: the root passed in is reused. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout relative = (FrameLayout) rootView;

      id = R.id.relative_chronometer;
      RelativeLayout relativeChronometer = rootView.findViewById(id);
      if (relativeChronometer == null) {
        break missingId;
      }

      id = R.id.relative_duration;
      RelativeLayout relativeDuration = rootView.findViewById(id);
      if (relativeDuration == null) {
        break missingId;
      }

      id = R.id.relative_playpause;
      RelativeLayout relativePlaypause = rootView.findViewById(id);
      if (relativePlaypause == null) {
        break missingId;
      }

      id = R.id.relative_seek;
      FrameLayout relativeSeek = rootView.findViewById(id);
      if (relativeSeek == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtStreamStatus;
      TextView txtStreamStatus = rootView.findViewById(id);
      if (txtStreamStatus == null) {
        break missingId;
      }

      id = R.id.volveraradio;
      ImageView volveraradio = rootView.findViewById(id);
      if (volveraradio == null) {
        break missingId;
      }

      id = R.id.web;
      ImageView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = rootView.findViewById(id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = rootView.findViewById(id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order; many share a type, so a swap would still compile.
      return new ActivityRecordingPlayerBinding((FrameLayout) rootView, btnBackward, btnForward,
          chronometer, fab, fab7, imageFondoRadio, ivPlaypause, ivPlaypause1, ivRecord, ivRecordList,
          ivShare, ivSleep, ivSongimage, linear, linearPlayPause, linearWebYoutube, relative,
          relativeChronometer, relativeDuration, relativePlaypause, relativeSeek, seekbar, tvTitle,
          txtStreamStatus, volveraradio, web, whatsapp, youtube);
    }
    // id still holds the failing id, and getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
