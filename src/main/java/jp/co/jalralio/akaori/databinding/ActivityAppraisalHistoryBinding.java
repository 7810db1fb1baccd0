/*
 * Gives typed access to eight child views of the activity_appraisal_history layout and its
 * ConstraintLayout root. Callers get an instance from inflate, which inflates the layout,
 * optionally adds it to parent and passes the root to bind, or they call bind on an existing root.
 * bind looks each view up by id in a fixed order and builds the object only when all eight are
 * found. Otherwise it throws a NullPointerException naming the first missing field.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import jp.co.jalralio.akaori.R;

public final class ActivityAppraisalHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after it is cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appraisalHistoryLinearLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout subRelativeLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Private: arguments come only from bind, already non-null. They must keep the order of the call
   * there, because three of them are RelativeLayouts and a swap would not fail at compile time.
   */
  private ActivityAppraisalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appraisalHistoryLinearLayout, @NonNull Button backButton,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout subRelativeLayout,
      @NonNull RelativeLayout topBar, @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.appraisalHistoryLinearLayout = appraisalHistoryLinearLayout;
    this.backButton = backButton;
    this.mainRelativeLayout = mainRelativeLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subRelativeLayout = subRelativeLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs to cast;
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_appraisal_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraisalHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.appraisalHistoryLinearLayout;
      missingId = "appraisalHistoryLinearLayout";
      // findViewById casts to the declared type on assignment, so a view of the wrong class fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout appraisalHistoryLinearLayout = rootView.findViewById(id);
      if (appraisalHistoryLinearLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      missingId = "backButton";
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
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

      // Example: if only scrollView is missing, the four earlier lookups succeed, this one breaks,
      // and the message ends with scrollView.
      id = R.id.scrollView;
      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subRelativeLayout;
      missingId = "subRelativeLayout";
      RelativeLayout subRelativeLayout = rootView.findViewById(id);
      if (subRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      missingId = "topBar";
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      missingId = "topBarBackground";
      ImageView topBarBackground = rootView.findViewById(id);
      if (topBarBackground == null) {
        break missingId;
      }

      // The cast of rootView runs only after all eight lookups succeed.
      return new ActivityAppraisalHistoryBinding((ConstraintLayout) rootView,
          appraisalHistoryLinearLayout, backButton, mainRelativeLayout, progressBar, scrollView,
          subRelativeLayout, topBar, topBarBackground);
    }
    // Reached only through a break from the labeled block, with missingId naming the first view
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
