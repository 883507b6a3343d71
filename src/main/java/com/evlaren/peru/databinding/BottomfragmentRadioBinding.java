/*
 * Binds the views of the bottomfragment_radio layout to typed, final fields so callers can reach
 * each child without doing their own lookups. A caller either inflates the layout through an
 * inflate method or passes an already inflated root to bind. Both paths end in bind, which finds
 * each child by id in a fixed order and hands them all to the private constructor. Lookup stops at
 * the first absent view, and bind then throws a NullPointerException naming that id, so a binding
 * is never built with a field left unset. The root must be a RelativeLayout, and relativeRadioMain
 * holds that same root object.
 */
package com.evlaren.peru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.peru.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * inside the same inflated tree that getRoot() returns.
 */
public final class BottomfragmentRadioBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is the same object as relativeRadioMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final CoordinatorLayout constraintControles;

  @NonNull
  public final ConstraintLayout constraintLetrasMain;

  @NonNull
  public final ConstraintLayout grabacion;

  /**
   * Typed as RoundedImageView, so the layout must declare that class or a subclass under this id.
   * A plain ImageView there would make the assignment from the generic findViewById fail with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final RoundedImageView imageArrowtopRadio;

  @NonNull
  public final ImageView imageBottomFondoMain;

  @NonNull
  public final RoundedImageView imageBottomRadio;

  @NonNull
  public final ImageView imageChica;

  @NonNull
  public final ImageView imageFacebookMain;

  @NonNull
  public final ImageView imageFondoRadio;

  @NonNull
  public final ImageView imageInstaMain;

  @NonNull
  public final ImageView imageMenuRadio;

  @NonNull
  public final RoundedImageView imagePlayRadio;

  @NonNull
  public final ImageView imageReloj;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageVideoRadio;

  @NonNull
  public final ImageView imageVolumen;

  @NonNull
  public final ImageView imageWebMain;

  @NonNull
  public final ImageView imageWhatsMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordList;

  @NonNull
  public final ImageView ivRecordStop;

  @NonNull
  public final LinearLayout linearBottomRadio;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final LottieAnimationView lottie2;

  @NonNull
  public final LottieAnimationView lottie3;

  @NonNull
  public final LottieAnimationView lottie4;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final TextView nowPlayingTitle;

  /**
   * Declared as CoordinatorLayout, so the view with id relative_radio must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CoordinatorLayout relativeRadio;

  /**
   * Not found by id. bind sets it to the root view itself, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeRadioMain;

  @NonNull
  public final TextView textArtistaRadio;

  @NonNull
  public final TextView textBottonMenu;

  @NonNull
  public final TextView textCancionRadio;

  @NonNull
  public final TextView textRepRadio;

  @NonNull
  public final TextView textVivoRadio;

  /**
   * Declared as plain View, like the other viewAux and viewBottomMain fields, so any view class
   * under its id satisfies the lookup.
   */
  @NonNull
  public final View viewAux1;

  @NonNull
  public final View viewAux2;

  @NonNull
  public final View viewAuxMain;

  @NonNull
  public final View viewBottomMain;

  /**
   * Private and called only from bind, which has already null-checked every child before passing
   * it. The constructor just stores each reference.
   */
  private BottomfragmentRadioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlayPause,
      @NonNull CoordinatorLayout constraintControles, @NonNull ConstraintLayout constraintLetrasMain,
      @NonNull ConstraintLayout grabacion, @NonNull RoundedImageView imageArrowtopRadio,
      @NonNull ImageView imageBottomFondoMain, @NonNull RoundedImageView imageBottomRadio,
      @NonNull ImageView imageChica, @NonNull ImageView imageFacebookMain,
      @NonNull ImageView imageFondoRadio, @NonNull ImageView imageInstaMain,
      @NonNull ImageView imageMenuRadio, @NonNull RoundedImageView imagePlayRadio,
      @NonNull ImageView imageReloj, @NonNull ImageView imageShare, @NonNull ImageView imageVideoRadio,
      @NonNull ImageView imageVolumen, @NonNull ImageView imageWebMain, @NonNull ImageView imageWhatsMain,
      @NonNull ImageView imgLogo, @NonNull ImageView ivRecord, @NonNull ImageView ivRecordList,
      @NonNull ImageView ivRecordStop, @NonNull LinearLayout linearBottomRadio,
      @NonNull LottieAnimationView lottie1, @NonNull LottieAnimationView lottie2,
      @NonNull LottieAnimationView lottie3, @NonNull LottieAnimationView lottie4,
      @NonNull TextView nowPlaying, @NonNull TextView nowPlayingTitle,
      @NonNull CoordinatorLayout relativeRadio, @NonNull RelativeLayout relativeRadioMain,
      @NonNull TextView textArtistaRadio, @NonNull TextView textBottonMenu,
      @NonNull TextView textCancionRadio, @NonNull TextView textRepRadio,
      @NonNull TextView textVivoRadio, @NonNull View viewAux1, @NonNull View viewAux2,
      @NonNull View viewAuxMain, @NonNull View viewBottomMain) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.constraintControles = constraintControles;
    this.constraintLetrasMain = constraintLetrasMain;
    this.grabacion = grabacion;
    this.imageArrowtopRadio = imageArrowtopRadio;
    this.imageBottomFondoMain = imageBottomFondoMain;
    this.imageBottomRadio = imageBottomRadio;
    this.imageChica = imageChica;
    this.imageFacebookMain = imageFacebookMain;
    this.imageFondoRadio = imageFondoRadio;
    this.imageInstaMain = imageInstaMain;
    this.imageMenuRadio = imageMenuRadio;
    this.imagePlayRadio = imagePlayRadio;
    this.imageReloj = imageReloj;
    this.imageShare = imageShare;
    this.imageVideoRadio = imageVideoRadio;
    this.imageVolumen = imageVolumen;
    this.imageWebMain = imageWebMain;
    this.imageWhatsMain = imageWhatsMain;
    this.imgLogo = imgLogo;
    this.ivRecord = ivRecord;
    this.ivRecordList = ivRecordList;
    this.ivRecordStop = ivRecordStop;
    this.linearBottomRadio = linearBottomRadio;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.lottie3 = lottie3;
    this.lottie4 = lottie4;
    this.nowPlaying = nowPlaying;
    this.nowPlayingTitle = nowPlayingTitle;
    this.relativeRadio = relativeRadio;
    this.relativeRadioMain = relativeRadioMain;
    this.textArtistaRadio = textArtistaRadio;
    this.textBottonMenu = textBottonMenu;
    this.textCancionRadio = textCancionRadio;
    this.textRepRadio = textRepRadio;
    this.textVivoRadio = textVivoRadio;
    this.viewAux1 = viewAux1;
    this.viewAux2 = viewAux2;
    this.viewAuxMain = viewAuxMain;
    this.viewBottomMain = viewBottomMain;
  }

  /**
   * Returns the stored root typed as RelativeLayout rather than View, which Java's covariant
   * return types allow, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root layout_* attributes get no container to build
   * params from, and the view is attached nowhere. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the attach branch of the three-argument form is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomfragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build layout params
    // from the parent, while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.bottomfragment_radio, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. Adding after inflation keeps the value passed to bind as the inflated root itself.
    // Attaching during inflate would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these children, for example a root inflated elsewhere.
   * rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static BottomfragmentRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each successful lookup falls through to the return at the end of the block. Any break skips
    // that return and lands on the throw below, with id still holding the id that failed.
    missingId: {
      // The order matters only for error reporting: the first absent view in this sequence is the
      // one named, and later views are never looked up. If both grabacion and lottie2 were absent,
      // id would hold the grabacion id at the break, and only grabacion would be reported.
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.constraintControles;
      CoordinatorLayout constraintControles = rootView.findViewById(id);
      if (constraintControles == null) {
        break missingId;
      }

      id = R.id.constraintLetrasMain;
      ConstraintLayout constraintLetrasMain = rootView.findViewById(id);
      if (constraintLetrasMain == null) {
        break missingId;
      }

      id = R.id.grabacion;
      ConstraintLayout grabacion = rootView.findViewById(id);
      if (grabacion == null) {
        break missingId;
      }

      id = R.id.image_arrowtop_radio;
      RoundedImageView imageArrowtopRadio = rootView.findViewById(id);
      if (imageArrowtopRadio == null) {
        break missingId;
      }

      id = R.id.imageBottomFondoMain;
      ImageView imageBottomFondoMain = rootView.findViewById(id);
      if (imageBottomFondoMain == null) {
        break missingId;
      }

      id = R.id.image_bottom_radio;
      RoundedImageView imageBottomRadio = rootView.findViewById(id);
      if (imageBottomRadio == null) {
        break missingId;
      }

      id = R.id.imageChica;
      ImageView imageChica = rootView.findViewById(id);
      if (imageChica == null) {
        break missingId;
      }

      id = R.id.imageFacebookMain;
      ImageView imageFacebookMain = rootView.findViewById(id);
      if (imageFacebookMain == null) {
        break missingId;
      }

      id = R.id.image_fondo_radio;
      ImageView imageFondoRadio = rootView.findViewById(id);
      if (imageFondoRadio == null) {
        break missingId;
      }

      id = R.id.imageInstaMain;
      ImageView imageInstaMain = rootView.findViewById(id);
      if (imageInstaMain == null) {
        break missingId;
      }

      id = R.id.imageMenuRadio;
      ImageView imageMenuRadio = rootView.findViewById(id);
      if (imageMenuRadio == null) {
        break missingId;
      }

      id = R.id.image_play_radio;
      RoundedImageView imagePlayRadio = rootView.findViewById(id);
      if (imagePlayRadio == null) {
        break missingId;
      }

      id = R.id.imageReloj;
      ImageView imageReloj = rootView.findViewById(id);
      if (imageReloj == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.imageVideoRadio;
      ImageView imageVideoRadio = rootView.findViewById(id);
      if (imageVideoRadio == null) {
        break missingId;
      }

      id = R.id.imageVolumen;
      ImageView imageVolumen = rootView.findViewById(id);
      if (imageVolumen == null) {
        break missingId;
      }

      id = R.id.imageWebMain;
      ImageView imageWebMain = rootView.findViewById(id);
      if (imageWebMain == null) {
        break missingId;
      }

      id = R.id.imageWhatsMain;
      ImageView imageWhatsMain = rootView.findViewById(id);
      if (imageWhatsMain == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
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

      id = R.id.iv_record_stop;
      ImageView ivRecordStop = rootView.findViewById(id);
      if (ivRecordStop == null) {
        break missingId;
      }

      id = R.id.linear_bottom_radio;
      LinearLayout linearBottomRadio = rootView.findViewById(id);
      if (linearBottomRadio == null) {
        break missingId;
      }

      id = R.id.lottie1;
      LottieAnimationView lottie1 = rootView.findViewById(id);
      if (lottie1 == null) {
        break missingId;
      }

      id = R.id.lottie2;
      LottieAnimationView lottie2 = rootView.findViewById(id);
      if (lottie2 == null) {
        break missingId;
      }

      id = R.id.lottie3;
      LottieAnimationView lottie3 = rootView.findViewById(id);
      if (lottie3 == null) {
        break missingId;
      }

      id = R.id.lottie4;
      LottieAnimationView lottie4 = rootView.findViewById(id);
      if (lottie4 == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = rootView.findViewById(id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = rootView.findViewById(id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.relative_radio;
      CoordinatorLayout relativeRadio = rootView.findViewById(id);
      if (relativeRadio == null) {
        break missingId;
      }

      // The root itself rather than a child, so no null check is needed. Because this cast sits
      // midway through the lookups, an earlier missing view is reported before a root of the wrong
      // class raises ClassCastException here.
      RelativeLayout relativeRadioMain = (RelativeLayout) rootView;

      id = R.id.text_artista_radio;
      TextView textArtistaRadio = rootView.findViewById(id);
      if (textArtistaRadio == null) {
        break missingId;
      }

      id = R.id.textBottonMenu;
      TextView textBottonMenu = rootView.findViewById(id);
      if (textBottonMenu == null) {
        break missingId;
      }

      id = R.id.text_cancion_radio;
      TextView textCancionRadio = rootView.findViewById(id);
      if (textCancionRadio == null) {
        break missingId;
      }

      id = R.id.textRepRadio;
      TextView textRepRadio = rootView.findViewById(id);
      if (textRepRadio == null) {
        break missingId;
      }

      id = R.id.textVivoRadio;
      TextView textVivoRadio = rootView.findViewById(id);
      if (textVivoRadio == null) {
        break missingId;
      }

      id = R.id.viewAux1;
      View viewAux1 = rootView.findViewById(id);
      if (viewAux1 == null) {
        break missingId;
      }

      id = R.id.viewAux2;
      View viewAux2 = rootView.findViewById(id);
      if (viewAux2 == null) {
        break missingId;
      }

      id = R.id.viewAuxMain;
      View viewAuxMain = rootView.findViewById(id);
      if (viewAuxMain == null) {
        break missingId;
      }

      id = R.id.viewBottomMain;
      View viewBottomMain = rootView.findViewById(id);
      if (viewBottomMain == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root and relativeRadioMain are the same
      // object, so two fields share it.
      return new BottomfragmentRadioBinding((RelativeLayout) rootView, btnPlayPause,
          constraintControles, constraintLetrasMain, grabacion, imageArrowtopRadio,
          imageBottomFondoMain, imageBottomRadio, imageChica, imageFacebookMain, imageFondoRadio,
          imageInstaMain, imageMenuRadio, imagePlayRadio, imageReloj, imageShare, imageVideoRadio,
          imageVolumen, imageWebMain, imageWhatsMain, imgLogo, ivRecord, ivRecordList,
          ivRecordStop, linearBottomRadio, lottie1, lottie2, lottie3, lottie4, nowPlaying,
          nowPlayingTitle, relativeRadio, relativeRadioMain, textArtistaRadio, textBottonMenu,
          textCancionRadio, textRepRadio, textVivoRadio, viewAux1, viewAux2, viewAuxMain,
          viewBottomMain);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name
    // (package, type and entry), so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome for a missing view. No binding object is returned, so a
    // caller never receives one with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
