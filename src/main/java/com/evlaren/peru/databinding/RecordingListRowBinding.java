/*
 * Binds the recording_list_row layout, whose root must be a CardView, to three typed child fields.
 * Both inflate forms end in bind, which finds ivDelete, ivProfilePic and tvStationName in that
 * order. It stops at the first absent one and throws a NullPointerException naming its id;
 * otherwise it builds the binding through the private constructor.
 */
package com.evlaren.peru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evlaren.peru.R;

public final class RecordingListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvStationName;

  private RecordingListRowBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProfilePic, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivProfilePic = ivProfilePic;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take layout params from it.
    // Attaching only when asked keeps bind working on the row itself rather than on the parent.
    View root = inflater.inflate(R.layout.recording_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only if iv_delete was found. If this view is missing, id now holds its id, and the
      // exception names it instead of iv_delete.
      id = R.id.iv_ProfilePic;
      ImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The CardView cast runs after all three lookups, so a row missing a child reports that id
      // before any type mismatch of the root.
      return new RecordingListRowBinding((CardView) rootView, ivDelete, ivProfilePic, tvStationName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
