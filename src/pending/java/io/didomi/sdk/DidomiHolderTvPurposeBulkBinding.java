/*
 * Keeps typed references to the views of one inflated layout: a ConstraintLayout root holding a
 * switch and two text views. inflate() creates the layout and passes its root to bind(), which
 * looks up each child by id and builds the binding only when all three are found. If any child is
 * missing, bind() throws a NullPointerException whose message names that id's resource.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class DidomiHolderTvPurposeBulkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DidomiTVSwitch switchCtvPurposeBulk;

  @NonNull
  public final TextView textCtvPurposeBulkStatus;

  @NonNull
  public final TextView textCtvPurposeBulkTitle;

  /**
   * Private, so instances come only from bind(), which passes only views it has checked are
   * non-null.
   */
  private DidomiHolderTvPurposeBulkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DidomiTVSwitch switchCtvPurposeBulk, @NonNull TextView textCtvPurposeBulkStatus,
      @NonNull TextView textCtvPurposeBulkTitle) {
    this.rootView = rootView;
    this.switchCtvPurposeBulk = switchCtvPurposeBulk;
    this.textCtvPurposeBulkStatus = textCtvPurposeBulkStatus;
    this.textCtvPurposeBulkTitle = textCtvPurposeBulkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root view, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DidomiHolderTvPurposeBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind() while still
    // letting parent supply layout parameters. The view is then added by hand, so attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DidomiHolderTvPurposeBulkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, while
    // reaching the end of the block always returns a binding.
    missingId: {
      id = R.id.switch_ctv_purpose_bulk;
      DidomiTVSwitch switchCtvPurposeBulk = ViewBindings.findChildViewById(rootView, id);
      if (switchCtvPurposeBulk == null) {
        break missingId;
      }

      id = R.id.text_ctv_purpose_bulk_status;
      TextView textCtvPurposeBulkStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCtvPurposeBulkStatus == null) {
        break missingId;
      }

      id = R.id.text_ctv_purpose_bulk_title;
      TextView textCtvPurposeBulkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCtvPurposeBulkTitle == null) {
        break missingId;
      }

      // The cast requires the given root view to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new DidomiHolderTvPurposeBulkBinding((ConstraintLayout) rootView, switchCtvPurposeBulk,
          textCtvPurposeBulkStatus, textCtvPurposeBulkTitle);
    }
    // Converts the id that failed into its full resource name so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
