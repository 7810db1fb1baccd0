/*
 * Binds the thirteen child views of the activity_fortune_teller layout (images, texts, layouts, a
 * scroll view, a progress bar and a back button) to typed fields. Creation always ends in bind:
 * the inflate overloads build the layout and pass its root there. bind looks up every child by ID,
 * stops at the first one missing by throwing, and otherwise constructs the binding with all views
 * and the root. The fields are final and set once, so an instance always reflects the view tree it
 * was bound to.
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
public final class ActivityFortuneTellerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * Although named like a book, this is looked up and cast as a TextView, so the layout must
   * declare it as a TextView or subclass.
   */
  @NonNull
  public final TextView fortuneBook;

  /**
   * Filled from the snake_case resource fortune_introduction_1. The camelCase field name is what
   * appears in the error message if it is absent.
   */
  @NonNull
  public final ImageView fortuneIntroduction1;

  @NonNull
  public final ImageView fortuneIntroduction2;

  @NonNull
  public final ImageView fortuneTellerHead;

  @NonNull
  public final TextView fortuneTellerText1;

  @NonNull
  public final TextView fortuneTellerText2;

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
   * Only bind calls this, after confirming every one of the thirteen views is non-null.
   */
  private ActivityFortuneTellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView fortuneBook,
      @NonNull ImageView fortuneIntroduction1, @NonNull ImageView fortuneIntroduction2,
      @NonNull ImageView fortuneTellerHead, @NonNull TextView fortuneTellerText1,
      @NonNull TextView fortuneTellerText2, @NonNull RelativeLayout mainRelativeLayout,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout subRelativeLayout, @NonNull RelativeLayout topBar,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fortuneBook = fortuneBook;
    this.fortuneIntroduction1 = fortuneIntroduction1;
    this.fortuneIntroduction2 = fortuneIntroduction2;
    this.fortuneTellerHead = fortuneTellerHead;
    this.fortuneTellerText1 = fortuneTellerText1;
    this.fortuneTellerText2 = fortuneTellerText2;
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

  /**
   * Inflates without a parent and without attaching; the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityFortuneTellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortuneTellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. Any
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_fortune_teller, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and all its descendants. Passing a view inflated from a
   * different layout fails at the first ID it lacks.
   */
  @NonNull
  public static ActivityFortuneTellerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Control leaves the block either by the return at its end, when all thirteen lookups succeed,
    // or by a break that carries the failing field name to the throw.
    missingId: {
      id = R.id.backButton;
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      id = R.id.fortuneBook;
      TextView fortuneBook = (TextView) rootView.findViewById(id);
      if (fortuneBook == null) {
        missingId = "fortuneBook";
        break missingId;
      }

      id = R.id.fortune_introduction_1;
      ImageView fortuneIntroduction1 = (ImageView) rootView.findViewById(id);
      if (fortuneIntroduction1 == null) {
        missingId = "fortuneIntroduction1";
        break missingId;
      }

      id = R.id.fortune_introduction_2;
      ImageView fortuneIntroduction2 = (ImageView) rootView.findViewById(id);
      if (fortuneIntroduction2 == null) {
        missingId = "fortuneIntroduction2";
        break missingId;
      }

      // Resource fortune_teller_head; a failure reports "fortuneTellerHead".
      id = R.id.fortune_teller_head;
      ImageView fortuneTellerHead = (ImageView) rootView.findViewById(id);
      if (fortuneTellerHead == null) {
        missingId = "fortuneTellerHead";
        break missingId;
      }

      id = R.id.fortuneTellerText1;
      TextView fortuneTellerText1 = (TextView) rootView.findViewById(id);
      if (fortuneTellerText1 == null) {
        missingId = "fortuneTellerText1";
        break missingId;
      }

      id = R.id.fortuneTellerText2;
      TextView fortuneTellerText2 = (TextView) rootView.findViewById(id);
      if (fortuneTellerText2 == null) {
        missingId = "fortuneTellerText2";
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

      // The root is cast to ConstraintLayout here, so the layout's top-level element must be a
      // ConstraintLayout or bind throws ClassCastException.
      return new ActivityFortuneTellerBinding((ConstraintLayout) rootView, backButton, fortuneBook,
          fortuneIntroduction1, fortuneIntroduction2, fortuneTellerHead, fortuneTellerText1,
          fortuneTellerText2, mainRelativeLayout, progressBar, scrollView, subRelativeLayout,
          topBar, topBarBackground);
    }
    // For example, if fortuneTellerText1 is found but fortuneTellerText2 is not, the message is
    // "Missing required view with ID: fortuneTellerText2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
