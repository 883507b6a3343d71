/*
 * Binds the notifications_layout views to typed fields. Both inflate forms end in bind, which
 * looks up btnPlayPause, btnstop, ivStation, linearPlaypause and tvStation in that order and
 * passes them to the private constructor. The first absent view stops lookup, and bind throws a
 * NullPointerException naming its id. The root must be a LinearLayout.
 */
package com.evlaren.peru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlaren.peru.R;

public final class NotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnstop;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayout linearPlaypause;

  @NonNull
  public final TextView tvStation;

  private NotificationsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlayPause, @NonNull ImageView btnstop, @NonNull ImageView ivStation,
      @NonNull LinearLayout linearPlaypause, @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnstop = btnstop;
    this.ivStation = ivStation;
    this.linearPlaypause = linearPlaypause;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_layout, parent, false);
    // parent must be non-null here, since addView is called on it directly. Adding after inflation
    // keeps the root handed to bind as the inflated layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // If both btnstop and tvStation were missing, the break after btnstop leaves that id in
      // place, so only btnstop is named in the exception.
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnstop;
      ImageView btnstop = rootView.findViewById(id);
      if (btnstop == null) {
        break missingId;
      }

      id = R.id.iv_station;
      ImageView ivStation = rootView.findViewById(id);
      if (ivStation == null) {
        break missingId;
      }

      id = R.id.linear_playpause;
      LinearLayout linearPlaypause = rootView.findViewById(id);
      if (linearPlaypause == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a missing child is
      // reported before a wrong root class raises ClassCastException.
      return new NotificationsLayoutBinding((LinearLayout) rootView, btnPlayPause, btnstop,
          ivStation, linearPlaypause, tvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
