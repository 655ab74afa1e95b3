/*
 * Binds the search_item_view layout, a MaterialCardView holding the han and word text views.
 * Inflate creates the card and passes it to bind, which finds both text views in that order. If
 * both are present, bind returns a binding; otherwise it throws, naming the first missing id.
 */
package com.crystal.lab.flightterm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.lab.flightterm.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView han;

  @NonNull
  public final TextView word;

  /**
   * Private, so every instance comes from bind with both text views already found.
   */
  private SearchItemViewBinding(@NonNull MaterialCardView rootView, @NonNull TextView han,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.han = han;
    this.word = word;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the card is returned detached and the caller must add it; with
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static SearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.han;
      TextView han = ViewBindings.findChildViewById(rootView, id);
      if (han == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new SearchItemViewBinding((MaterialCardView) rootView, han, word);
    }
    // Reached only when a lookup breaks out, so id names the missing view; for example, if han is
    // absent, the message names han even if word is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
