/*
 * Binds the seven child views of the activity_fortune_app_navi layout, among them a WebView and
 * two buttons, to typed fields. inflate builds the layout and bind finds each child by ID in field
 * order, throwing on the first absent one. The private constructor stores the results next to the
 * root that getRoot returns.
 */
package jp.co.jalralio.akaori.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityFortuneAppNaviBinding implements ViewBinding {
  /**
   * Callers obtain this root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a WebView in the layout. A view with this ID but another class makes bind throw
   * ClassCastException at its cast.
   */
  @NonNull
  public final WebView appNaviContent;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button inquiryButton;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Called only from bind after all seven lookups succeed, so every value assigned here is
   * non-null.
   */
  private ActivityFortuneAppNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView appNaviContent, @NonNull Button backButton, @NonNull Button inquiryButton,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topBar, @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.appNaviContent = appNaviContent;
    this.backButton = backButton;
    this.inquiryButton = inquiryButton;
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
  public static ActivityFortuneAppNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortuneAppNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself. A non-null
    // parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.activity_fortune_app_navi, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortuneAppNaviBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On the first null lookup, missingId names that field and control jumps straight to the throw
    // after the block.
    missingId: {
      id = R.id.appNaviContent;
      WebView appNaviContent = (WebView) rootView.findViewById(id);
      if (appNaviContent == null) {
        missingId = "appNaviContent";
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      id = R.id.inquiryButton;
      Button inquiryButton = (Button) rootView.findViewById(id);
      if (inquiryButton == null) {
        missingId = "inquiryButton";
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      RelativeLayout mainRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (mainRelativeLayout == null) {
        missingId = "mainRelativeLayout";
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
      if (topBar == null) {
        missingId = "topBar";
        break missingId;
      }

      id = R.id.topBarBackground;
      ImageView topBarBackground = (ImageView) rootView.findViewById(id);
      if (topBarBackground == null) {
        missingId = "topBarBackground";
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ActivityFortuneAppNaviBinding((ConstraintLayout) rootView, appNaviContent,
          backButton, inquiryButton, mainRelativeLayout, progressBar, topBar, topBarBackground);
    }
    // For example, a layout without inquiryButton yields "Missing required view with ID:
    // inquiryButton", and mainRelativeLayout and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
