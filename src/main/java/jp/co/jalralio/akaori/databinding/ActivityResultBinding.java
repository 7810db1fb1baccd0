/*
 * Binds the activity_result layout to 24 typed child views plus its ConstraintLayout root. inflate
 * turns the layout into a view tree, adds it to a parent only when asked, and passes the root to
 * bind. bind looks up each child by ID in alphabetical order and casts it to its field type. It
 * then either builds the binding with every view or throws a NullPointerException that names the
 * first absent ID. The binding stores nothing but these views, and its final fields always refer
 * to the views it was built from.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, never null: bind builds no instance unless each lookup
   * succeeded.
   */
  @NonNull
  public final WebView advertising3;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button backTopButton;

  /**
   * birthday, fullName and gender are checked well before targetBirthday, targetFullName and
   * targetGender, because other IDs sort between the two groups.
   */
  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RelativeLayout iconAdRelativeLayout;

  /**
   * Each motif image and motif title is a separate field with no shared container in this class,
   * so code that updates several must name each one.
   */
  @NonNull
  public final ImageView motif11;

  @NonNull
  public final ImageView motif15;

  @NonNull
  public final ImageView motif23;

  @NonNull
  public final ImageView motif26;

  @NonNull
  public final TextView motifTitle1;

  @NonNull
  public final TextView motifTitle3;

  @NonNull
  public final TextView motifTitle5;

  @NonNull
  public final TextView motifTitle6;

  /**
   * profile and targetProfile are found by ID, not by containment. The text fields need not sit
   * inside these RelativeLayouts for bind to succeed.
   */
  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LinearLayout, so callers can add or remove its children directly through the
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayout recommendLinearLayout;

  @NonNull
  public final LinearLayout subMenuLinearLayout;

  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

  @NonNull
  public final RelativeLayout targetProfile;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  /**
   * Private and reached only from bind. The 24 views must arrive in declared order, and ten of
   * them are TextViews. Passing two of those TextViews in swapped order still compiles and
   * silently binds the wrong view.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull WebView advertising3,
      @NonNull Button backButton, @NonNull Button backTopButton, @NonNull TextView birthday,
      @NonNull TextView fullName, @NonNull TextView gender,
      @NonNull RelativeLayout iconAdRelativeLayout, @NonNull ImageView motif11,
      @NonNull ImageView motif15, @NonNull ImageView motif23, @NonNull ImageView motif26,
      @NonNull TextView motifTitle1, @NonNull TextView motifTitle3, @NonNull TextView motifTitle5,
      @NonNull TextView motifTitle6, @NonNull RelativeLayout profile,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recommendLinearLayout,
      @NonNull LinearLayout subMenuLinearLayout, @NonNull TextView targetBirthday,
      @NonNull TextView targetFullName, @NonNull TextView targetGender,
      @NonNull RelativeLayout targetProfile, @NonNull RelativeLayout titleRelativeLayout) {
    this.rootView = rootView;
    this.advertising3 = advertising3;
    this.backButton = backButton;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.fullName = fullName;
    this.gender = gender;
    this.iconAdRelativeLayout = iconAdRelativeLayout;
    this.motif11 = motif11;
    this.motif15 = motif15;
    this.motif23 = motif23;
    this.motif26 = motif26;
    this.motifTitle1 = motifTitle1;
    this.motifTitle3 = motifTitle3;
    this.motifTitle5 = motifTitle5;
    this.motifTitle6 = motifTitle6;
    this.profile = profile;
    this.progressBar = progressBar;
    this.recommendLinearLayout = recommendLinearLayout;
    this.subMenuLinearLayout = subMenuLinearLayout;
    this.targetBirthday = targetBirthday;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.targetProfile = targetProfile;
    this.titleRelativeLayout = titleRelativeLayout;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for LayoutParams only. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added to parent before bind checks it. A missing
    // view then throws after the parent has already changed.
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are checked in field order, and only the first missing one is named in the exception.
    missingId: {
      id = R.id.advertising3;
      // Casting to WebView means a view with this ID but another class throws ClassCastException
      // rather than the NullPointerException below.
      WebView advertising3 = (WebView) rootView.findViewById(id);
      if (advertising3 == null) {
        missingId = "advertising3";
        break missingId;
      }

      id = R.id.backButton;
      // findViewById searches the root itself and its descendants and returns the first match, so
      // a repeated ID binds only the first view found.
      Button backButton = (Button) rootView.findViewById(id);
      if (backButton == null) {
        missingId = "backButton";
        break missingId;
      }

      id = R.id.backTopButton;
      Button backTopButton = (Button) rootView.findViewById(id);
      if (backTopButton == null) {
        missingId = "backTopButton";
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = (TextView) rootView.findViewById(id);
      if (birthday == null) {
        missingId = "birthday";
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = (TextView) rootView.findViewById(id);
      if (fullName == null) {
        missingId = "fullName";
        break missingId;
      }

      id = R.id.gender;
      TextView gender = (TextView) rootView.findViewById(id);
      if (gender == null) {
        missingId = "gender";
        break missingId;
      }

      id = R.id.iconAdRelativeLayout;
      RelativeLayout iconAdRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (iconAdRelativeLayout == null) {
        missingId = "iconAdRelativeLayout";
        break missingId;
      }

      // The order is alphabetical by ID. If motif11 and profile are both absent, the message reads
      // "Missing required view with ID: motif11", and profile is never looked up.
      id = R.id.motif11;
      ImageView motif11 = (ImageView) rootView.findViewById(id);
      if (motif11 == null) {
        missingId = "motif11";
        break missingId;
      }

      id = R.id.motif15;
      ImageView motif15 = (ImageView) rootView.findViewById(id);
      if (motif15 == null) {
        missingId = "motif15";
        break missingId;
      }

      id = R.id.motif23;
      ImageView motif23 = (ImageView) rootView.findViewById(id);
      if (motif23 == null) {
        missingId = "motif23";
        break missingId;
      }

      id = R.id.motif26;
      ImageView motif26 = (ImageView) rootView.findViewById(id);
      if (motif26 == null) {
        missingId = "motif26";
        break missingId;
      }

      id = R.id.motifTitle1;
      TextView motifTitle1 = (TextView) rootView.findViewById(id);
      if (motifTitle1 == null) {
        missingId = "motifTitle1";
        break missingId;
      }

      id = R.id.motifTitle3;
      TextView motifTitle3 = (TextView) rootView.findViewById(id);
      if (motifTitle3 == null) {
        missingId = "motifTitle3";
        break missingId;
      }

      id = R.id.motifTitle5;
      TextView motifTitle5 = (TextView) rootView.findViewById(id);
      if (motifTitle5 == null) {
        missingId = "motifTitle5";
        break missingId;
      }

      id = R.id.motifTitle6;
      TextView motifTitle6 = (TextView) rootView.findViewById(id);
      if (motifTitle6 == null) {
        missingId = "motifTitle6";
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = (RelativeLayout) rootView.findViewById(id);
      if (profile == null) {
        missingId = "profile";
        break missingId;
      }

      // Each lookup starts again from the root, so a full bind can walk the tree up to 24 times.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.recommendLinearLayout;
      LinearLayout recommendLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendLinearLayout == null) {
        missingId = "recommendLinearLayout";
        break missingId;
      }

      id = R.id.subMenuLinearLayout;
      LinearLayout subMenuLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (subMenuLinearLayout == null) {
        missingId = "subMenuLinearLayout";
        break missingId;
      }

      id = R.id.targetBirthday;
      TextView targetBirthday = (TextView) rootView.findViewById(id);
      if (targetBirthday == null) {
        missingId = "targetBirthday";
        break missingId;
      }

      id = R.id.targetFullName;
      TextView targetFullName = (TextView) rootView.findViewById(id);
      if (targetFullName == null) {
        missingId = "targetFullName";
        break missingId;
      }

      id = R.id.targetGender;
      TextView targetGender = (TextView) rootView.findViewById(id);
      if (targetGender == null) {
        missingId = "targetGender";
        break missingId;
      }

      id = R.id.targetProfile;
      RelativeLayout targetProfile = (RelativeLayout) rootView.findViewById(id);
      if (targetProfile == null) {
        missingId = "targetProfile";
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      // This is the last lookup. Once past it all 24 views were found, and only the root's class
      // can still make bind fail.
      RelativeLayout titleRelativeLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleRelativeLayout == null) {
        missingId = "titleRelativeLayout";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityResultBinding((ConstraintLayout) rootView, advertising3, backButton,
          backTopButton, birthday, fullName, gender, iconAdRelativeLayout, motif11, motif15,
          motif23, motif26, motifTitle1, motifTitle3, motifTitle5, motifTitle6, profile,
          progressBar, recommendLinearLayout, subMenuLinearLayout, targetBirthday, targetFullName,
          targetGender, targetProfile, titleRelativeLayout);
    }
    // missingId is always set here, since only a break leads to this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
