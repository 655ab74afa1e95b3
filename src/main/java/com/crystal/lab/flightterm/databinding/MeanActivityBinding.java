/*
 * Gives typed access to the views of the mean_activity layout: a toolbar, three text views and a
 * frame for the mean_ad view. Both inflate overloads feed the new root into bind, which is also
 * the entry point for a view inflated elsewhere. Bind resolves the five children in a fixed order
 * and either returns a binding holding all of them or throws, so a caller never sees a partly
 * filled binding.
 */
package com.crystal.lab.flightterm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.lab.flightterm.R;

public final class MeanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentsTextView;

  @NonNull
  public final TextView engTextView;

  /**
   * Typed as FrameLayout, so if the view with this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout meanAd;

  @NonNull
  public final Toolbar meanToolbar;

  @NonNull
  public final TextView wordTextView;

  private MeanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentsTextView, @NonNull TextView engTextView,
      @NonNull FrameLayout meanAd, @NonNull Toolbar meanToolbar,
      @NonNull TextView wordTextView) {
    this.rootView = rootView;
    this.contentsTextView = contentsTextView;
    this.engTextView = engTextView;
    this.meanAd = meanAd;
    this.meanToolbar = meanToolbar;
    this.wordTextView = wordTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static MeanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets parent supply layout params even when the
    // view is not attached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mean_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeanActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both contents_text_view and
      // word_text_view reports only contents_text_view, because it is checked first.
      id = R.id.contents_text_view;
      TextView contentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentsTextView == null) {
        break missingId;
      }

      id = R.id.eng_text_view;
      TextView engTextView = ViewBindings.findChildViewById(rootView, id);
      if (engTextView == null) {
        break missingId;
      }

      id = R.id.mean_ad;
      FrameLayout meanAd = ViewBindings.findChildViewById(rootView, id);
      if (meanAd == null) {
        break missingId;
      }

      id = R.id.mean_toolbar;
      Toolbar meanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (meanToolbar == null) {
        break missingId;
      }

      id = R.id.word_text_view;
      TextView wordTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new MeanActivityBinding((LinearLayout) rootView, contentsTextView, engTextView,
          meanAd, meanToolbar, wordTextView);
    }
    // Reached only by a break, so id still holds the failed lookup, which getResourceName turns
    // into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
