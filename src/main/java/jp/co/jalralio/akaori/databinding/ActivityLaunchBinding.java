/*
 * Binds the five child views of the activity_launch layout to typed fields: an error panel, two
 * message texts, a TextView serving as an OK button, and a progress bar. inflate builds the
 * layout, and bind finds each child by ID and throws on the first missing one. Otherwise bind
 * constructs the binding with the ConstraintLayout root that getRoot returns.
 */
package jp.co.jalralio.akaori.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout errorMessageRelativeLayout;

  @NonNull
  public final TextView mainMessage;

  /**
   * Bound as a TextView, so any TextView with this ID satisfies the lookup; it need not be a
   * Button.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subMessage;

  /**
   * Reached only from bind once all five lookups succeed.
   */
  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout errorMessageRelativeLayout, @NonNull TextView mainMessage,
      @NonNull TextView okButton, @NonNull ProgressBar progressBar, @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.errorMessageRelativeLayout = errorMessageRelativeLayout;
    this.mainMessage = mainMessage;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first absent view sets missingId and breaks to the throw; the later lookups are skipped.
    missingId: {
      id = R.id.errorMessageRelativeLayout;
      RelativeLayout errorMessageRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (errorMessageRelativeLayout == null) {
        missingId = "errorMessageRelativeLayout";
        break missingId;
      }

      id = R.id.mainMessage;
      TextView mainMessage = (TextView) rootView.findViewById(id);
      if (mainMessage == null) {
        missingId = "mainMessage";
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = (TextView) rootView.findViewById(id);
      if (okButton == null) {
        missingId = "okButton";
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.subMessage;
      TextView subMessage = (TextView) rootView.findViewById(id);
      if (subMessage == null) {
        missingId = "subMessage";
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root fails with ClassCastException.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, errorMessageRelativeLayout,
          mainMessage, okButton, progressBar, subMessage);
    }
    // For example, a layout without subMessage gives "Missing required view with ID: subMessage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
