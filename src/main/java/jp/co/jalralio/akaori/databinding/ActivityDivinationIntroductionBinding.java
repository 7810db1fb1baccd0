/*
 * Binds the views of the activity_divination_introduction layout to typed fields so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds eleven child views by resource ID in a fixed order and throws at the
 * first one that is absent. Otherwise it passes them, with the root, to the private constructor,
 * and getRoot later returns that root.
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
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityDivinationIntroductionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is filled from a lookup in bind. Because bind throws before construction if
   * any lookup comes back null, no field is null once an instance exists.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView divinationIntroduction1;

  @NonNull
  public final ImageView divinationIntroduction2;

  @NonNull
  public final TextView divinationIntroductionText2;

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

  @NonNull
  public final ImageView wikiHead;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ActivityDivinationIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ImageView divinationIntroduction1,
      @NonNull ImageView divinationIntroduction2, @NonNull TextView divinationIntroductionText2,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout subRelativeLayout,
      @NonNull RelativeLayout topBar, @NonNull ImageView topBarBackground,
      @NonNull ImageView wikiHead) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divinationIntroduction1 = divinationIntroduction1;
    this.divinationIntroduction2 = divinationIntroduction2;
    this.divinationIntroductionText2 = divinationIntroductionText2;
    this.mainRelativeLayout = mainRelativeLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subRelativeLayout = subRelativeLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
    this.wikiHead = wikiHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityDivinationIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDivinationIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_divination_introduction, parent, false);
    // parent is dereferenced here, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view that has the right ID but another
   * class fails its cast with ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public static ActivityDivinationIntroductionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block serves as an early exit. Each failed lookup records a name and breaks out
    // past the return, so only the first missing view is reported.
    missingId: {
      id = R.id.backButton;
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      id = R.id.divinationIntroduction1;
      ImageView divinationIntroduction1 = (ImageView) rootView.findViewById(id);
      if (divinationIntroduction1 == null) {
        missingId = "divinationIntroduction1";
        break missingId;
      }

      id = R.id.divinationIntroduction2;
      ImageView divinationIntroduction2 = (ImageView) rootView.findViewById(id);
      if (divinationIntroduction2 == null) {
        missingId = "divinationIntroduction2";
        break missingId;
      }

      id = R.id.divinationIntroductionText2;
      TextView divinationIntroductionText2 = (TextView) rootView.findViewById(id);
      if (divinationIntroductionText2 == null) {
        missingId = "divinationIntroductionText2";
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

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      id = R.id.subRelativeLayout;
      RelativeLayout subRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (subRelativeLayout == null) {
        missingId = "subRelativeLayout";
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

      // The resource ID is wiki_head, but a failure reports the field name, giving "Missing
      // required view with ID: wikiHead".
      id = R.id.wiki_head;
      ImageView wikiHead = (ImageView) rootView.findViewById(id);
      if (wikiHead == null) {
        missingId = "wikiHead";
        break missingId;
      }

      return new ActivityDivinationIntroductionBinding((ConstraintLayout) rootView, backButton,
          divinationIntroduction1, divinationIntroduction2, divinationIntroductionText2,
          mainRelativeLayout, progressBar, scrollView, subRelativeLayout, topBar, topBarBackground,
          wikiHead);
    }
    // Reached only through a break. If backButton is found but divinationIntroduction1 is not, the
    // message is "Missing required view with ID: divinationIntroduction1" and no later lookups
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
