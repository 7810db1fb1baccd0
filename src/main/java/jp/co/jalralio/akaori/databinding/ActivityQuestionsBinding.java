/*
 * Binds the activity_questions layout to typed fields for a back button, a progress bar and an
 * unsubscribe button. inflate builds the view tree, adds it to a parent only when asked, and
 * passes the root to bind. bind looks up each child by ID and casts it. It then either builds the
 * binding or throws a NullPointerException that names the first absent ID.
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
import android.widget.ProgressBar;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityQuestionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button unsubscribeButton;

  /**
   * Private and reached only from bind. backButton and unsubscribeButton share a type, so passing
   * them in swapped order would still compile.
   */
  private ActivityQuestionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull ProgressBar progressBar, @NonNull Button unsubscribeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for LayoutParams only. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added to parent before bind checks it. A missing
    // view then throws after the parent has already changed.
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are checked in field order, and only the first missing one is named in the exception.
    missingId: {
      id = R.id.backButton;
      // findViewById searches the root itself and its descendants and returns the first match, so
      // a repeated ID binds only the first view found.
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.unsubscribeButton;
      // Cast to Button, so a view with this ID but another class throws ClassCastException rather
      // than reaching the null check.
      Button unsubscribeButton = (Button) rootView.findViewById(id);
      if (unsubscribeButton == null) {
        missingId = "unsubscribeButton";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityQuestionsBinding((ConstraintLayout) rootView, backButton, progressBar,
          unsubscribeButton);
    }
    // missingId is always set here, since only a break leads to this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
