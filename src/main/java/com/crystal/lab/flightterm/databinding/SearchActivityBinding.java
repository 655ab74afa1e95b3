/*
 * Binds the search_activity layout: a toolbar, a RecyclerView list, a text input layout with its
 * edit text, and an ad frame. The inflate overloads create the root and hand it to bind; bind can
 * also be called on a view that is already inflated. Bind finds the five children one after
 * another, keeping the id being looked up in id, and either builds the binding from all of them or
 * throws a NullPointerException naming the first one absent.
 */
package com.crystal.lab.flightterm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.lab.flightterm.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchAd;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final Toolbar searchToolbar;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, so both ids
   * must be present in the layout.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout searchAd,
      @NonNull RecyclerView searchList, @NonNull Toolbar searchToolbar,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.searchAd = searchAd;
    this.searchList = searchList;
    this.searchToolbar = searchToolbar;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no layout params from a container and stays unattached.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, and the root is added to parent afterwards
   * only when requested; requesting it with a null parent throws at addView.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // Order matters for the error: if only text_input_layout is missing, the four earlier lookups
    // succeed and the exception names text_input_layout, the last one checked.
    missingId: {
      id = R.id.search_ad;
      FrameLayout searchAd = ViewBindings.findChildViewById(rootView, id);
      if (searchAd == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException instead.
      return new SearchActivityBinding((LinearLayout) rootView, searchAd, searchList, searchToolbar,
          textInputEditText, textInputLayout);
    }
    // Only a break reaches here, leaving id set to the lookup that returned null; its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
