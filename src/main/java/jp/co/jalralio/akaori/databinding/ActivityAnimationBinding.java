/*
 * Gives typed access to five child views of the activity_animation layout plus its
 * ConstraintLayout root. inflate inflates the layout without attaching it, adds it to parent when
 * asked and hands the root to bind. bind finds each child by id in field order and constructs the
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing one.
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
import android.widget.RelativeLayout;

import jp.co.jalralio.akaori.R;

public final class ActivityAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button animationSkipButton;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Private: only bind calls it, with every argument already checked non-null.
   */
  private ActivityAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button animationSkipButton, @NonNull RelativeLayout mainRelativeLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout topBar,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.animationSkipButton = animationSkipButton;
    this.mainRelativeLayout = mainRelativeLayout;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.animationSkipButton;
      missingId = "animationSkipButton";
      // A view with this id but a different class fails at this assignment with
      // ClassCastException, since findViewById casts to the declared type.
      Button animationSkipButton = rootView.findViewById(id);
      if (animationSkipButton == null) {
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      missingId = "mainRelativeLayout";
      RelativeLayout mainRelativeLayout = rootView.findViewById(id);
      if (mainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      missingId = "topBar";
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds the instance is built.
      id = R.id.topBarBackground;
      missingId = "topBarBackground";
      ImageView topBarBackground = rootView.findViewById(id);
      if (topBarBackground == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all five lookups pass.
      return new ActivityAnimationBinding((ConstraintLayout) rootView, animationSkipButton,
          mainRelativeLayout, progressBar, topBar, topBarBackground);
    }
    // Example: a layout without topBar throws "Missing required view with ID: topBar", because the
    // break leaves missingId set to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
