/*
 * Binds the twelve child views of the activity_induction layout to typed fields: seven image views
 * used as contract buttons, a progress bar, a top bar, its back button and two spacers. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each view by ID in
 * field order and throws on the first one not found. Otherwise it hands all twelve and the root to
 * the private constructor, and getRoot returns that root.
 */
package jp.co.jalralio.akaori.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityInductionBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the whole inflated tree that the public fields point into.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven contract buttons are ImageViews, not Buttons, so the layout must declare each with
   * an ImageView type or subclass for its cast in bind to succeed.
   */
  @NonNull
  public final ImageView contractButton1;

  @NonNull
  public final ImageView contractButton2;

  @NonNull
  public final ImageView contractButton3;

  @NonNull
  public final ImageView contractButton4;

  @NonNull
  public final ImageView contractButton5;

  @NonNull
  public final ImageView contractButton6;

  @NonNull
  public final ImageView contractButton7;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed here as a ConstraintLayout, so the topBar ID in this layout must belong to a
   * ConstraintLayout, unlike the RelativeLayout top bars bound in the other layouts.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final Button topBarBackButton;

  /**
   * Space views draw nothing. They are still required: bind throws if either spacer is absent from
   * the layout.
   */
  @NonNull
  public final Space topBarSpace1;

  @NonNull
  public final Space topBarSpace2;

  /**
   * Only bind calls this, with views it has already checked, so all twelve fields are non-null.
   */
  private ActivityInductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contractButton1, @NonNull ImageView contractButton2,
      @NonNull ImageView contractButton3, @NonNull ImageView contractButton4,
      @NonNull ImageView contractButton5, @NonNull ImageView contractButton6,
      @NonNull ImageView contractButton7, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout topBar, @NonNull Button topBarBackButton,
      @NonNull Space topBarSpace1, @NonNull Space topBarSpace2) {
    this.rootView = rootView;
    this.contractButton1 = contractButton1;
    this.contractButton2 = contractButton2;
    this.contractButton3 = contractButton3;
    this.contractButton4 = contractButton4;
    this.contractButton5 = contractButton5;
    this.contractButton6 = contractButton6;
    this.contractButton7 = contractButton7;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.topBarBackButton = topBarBackButton;
    this.topBarSpace1 = topBarSpace1;
    this.topBarSpace2 = topBarSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, not the parent. Attaching, if
    // requested, is done separately so that bind always receives the root.
    View root = inflater.inflate(R.layout.activity_induction, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInductionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run top to bottom. The first null assigns missingId and breaks to the throw,
    // skipping the construction at the end of the block.
    missingId: {
      id = R.id.contractButton1;
      ImageView contractButton1 = (ImageView) rootView.findViewById(id);
      if (contractButton1 == null) {
        missingId = "contractButton1";
        break missingId;
      }

      id = R.id.contractButton2;
      ImageView contractButton2 = (ImageView) rootView.findViewById(id);
      if (contractButton2 == null) {
        missingId = "contractButton2";
        break missingId;
      }

      id = R.id.contractButton3;
      ImageView contractButton3 = (ImageView) rootView.findViewById(id);
      if (contractButton3 == null) {
        missingId = "contractButton3";
        break missingId;
      }

      id = R.id.contractButton4;
      ImageView contractButton4 = (ImageView) rootView.findViewById(id);
      if (contractButton4 == null) {
        missingId = "contractButton4";
        break missingId;
      }

      id = R.id.contractButton5;
      ImageView contractButton5 = (ImageView) rootView.findViewById(id);
      if (contractButton5 == null) {
        missingId = "contractButton5";
        break missingId;
      }

      id = R.id.contractButton6;
      ImageView contractButton6 = (ImageView) rootView.findViewById(id);
      if (contractButton6 == null) {
        missingId = "contractButton6";
        break missingId;
      }

      // Last of the seven contract buttons. If only this one is absent, the six earlier lookups
      // succeed and the message names contractButton7.
      id = R.id.contractButton7;
      ImageView contractButton7 = (ImageView) rootView.findViewById(id);
      if (contractButton7 == null) {
        missingId = "contractButton7";
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = (ConstraintLayout) rootView.findViewById(id);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }

      id = R.id.topBarBackButton;
      Button topBarBackButton = (Button) rootView.findViewById(id);
      if (topBarBackButton == null) {
        missingId = "topBarBackButton";
        break missingId;
      }

      id = R.id.topBarSpace1;
      Space topBarSpace1 = (Space) rootView.findViewById(id);
      if (topBarSpace1 == null) {
        missingId = "topBarSpace1";
        break missingId;
      }

      id = R.id.topBarSpace2;
      Space topBarSpace2 = (Space) rootView.findViewById(id);
      if (topBarSpace2 == null) {
        missingId = "topBarSpace2";
        break missingId;
      }

      // The root itself is cast to ConstraintLayout at this point, so a different root type throws
      // ClassCastException even when every child was found.
      return new ActivityInductionBinding((ConstraintLayout) rootView, contractButton1,
          contractButton2, contractButton3, contractButton4, contractButton5, contractButton6,
          contractButton7, progressBar, topBar, topBarBackButton, topBarSpace1, topBarSpace2);
    }
    // For example, a layout missing both topBarSpace1 and topBarSpace2 reports only
    // "topBarSpace1", because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
