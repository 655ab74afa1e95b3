/*
 * Wraps the intro_activity layout so callers get typed references to its app name text and image
 * instead of looking them up by id. Both inflate overloads end in bind, which can also be called
 * on a view that is already inflated. Bind checks each required child in turn and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.crystal.lab.flightterm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.lab.flightterm.R;

public final class IntroActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why each
   * field can be marked non-null.
   */
  private IntroActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.appName = appName;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent used only to give the root layout
   * params; attaching is done afterwards by addView, so attachToParent true with a null parent
   * fails there.
   */
  @NonNull
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IntroActivityBinding((ConstraintLayout) rootView, appName, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
