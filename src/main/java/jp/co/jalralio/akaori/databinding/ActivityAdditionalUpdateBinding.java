/*
 * Gives typed access to every child view of the activity_additional_update layout through public
 * final fields, so callers need no findViewById calls of their own. Callers get an instance from
 * inflate, which inflates the layout, optionally adds it to a parent and passes the root to bind,
 * or they call bind directly on a root that is already inflated. bind resolves forty-one child
 * views by id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing field. An instance only holds references
 * and does no further lookups after construction.
 */
package jp.co.jalralio.akaori.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.jalralio.akaori.R;

public final class ActivityAdditionalUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor, and bind throws before
   * constructing when any lookup returns null, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final ConstraintLayout addSubMenuConstraint;

  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundBottom;

  @NonNull
  public final LinearLayout additionalUpdateSubMenuBackgroundCenter;

  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundHead;

  @NonNull
  public final ImageButton appraisalButton;

  @NonNull
  public final ImageButton appraisalButtonAllSee;

  @NonNull
  public final TextView attractiviness;

  @NonNull
  public final RelativeLayout attractivinessRelativeLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageButton contractButton;

  @NonNull
  public final TextView contractDescription1;

  @NonNull
  public final TextView contractDescription2;

  @NonNull
  public final TextView contractDescription3;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  /**
   * The two Guideline fields are resolved by findViewById like the other views, so a layout
   * without either one also makes bind fail.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton partlyAppraisalButton;

  @NonNull
  public final ImageButton preResultProfileChangeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Eight ImageViews whose resource ids are resultInfo1_1 to resultInfo1_4 and resultInfo2_1 to
   * resultInfo2_4; the field names drop the underscore.
   */
  @NonNull
  public final ImageView resultInfo11;

  @NonNull
  public final ImageView resultInfo12;

  @NonNull
  public final ImageView resultInfo13;

  @NonNull
  public final ImageView resultInfo14;

  @NonNull
  public final ImageView resultInfo21;

  @NonNull
  public final ImageView resultInfo22;

  @NonNull
  public final ImageView resultInfo23;

  @NonNull
  public final ImageView resultInfo24;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * Private, so instances come only from bind, which supplies the root and all forty-one children
   * already checked non-null. The parameter order must match the argument order of the call in
   * bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityAdditionalUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addSubMenuConstraint,
      @NonNull ImageView additionalUpdateSubMenuBackgroundBottom,
      @NonNull LinearLayout additionalUpdateSubMenuBackgroundCenter,
      @NonNull ImageView additionalUpdateSubMenuBackgroundHead,
      @NonNull ImageButton appraisalButton, @NonNull ImageButton appraisalButtonAllSee,
      @NonNull TextView attractiviness, @NonNull RelativeLayout attractivinessRelativeLayout,
      @NonNull Button backButton, @NonNull Button backTopButton, @NonNull TextView birthday,
      @NonNull ImageButton contractButton, @NonNull TextView contractDescription1,
      @NonNull TextView contractDescription2, @NonNull TextView contractDescription3,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull TextView fullName,
      @NonNull TextView gender, @NonNull Guideline guideline33, @NonNull Guideline guideline85,
      @NonNull ImageView imageView, @NonNull ImageButton partlyAppraisalButton,
      @NonNull ImageButton preResultProfileChangeButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultInfo11, @NonNull ImageView resultInfo12,
      @NonNull ImageView resultInfo13, @NonNull ImageView resultInfo14,
      @NonNull ImageView resultInfo21, @NonNull ImageView resultInfo22,
      @NonNull ImageView resultInfo23, @NonNull ImageView resultInfo24,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull TextView targetBirthday, @NonNull TextView targetFullName,
      @NonNull TextView targetGender, @NonNull TextView textView,
      @NonNull ConstraintLayout thirdConstraintLayout, @NonNull RelativeLayout titleRelativeLayout,
      @NonNull ImageView topBarBackground) {
    this.rootView = rootView;
    this.addSubMenuConstraint = addSubMenuConstraint;
    this.additionalUpdateSubMenuBackgroundBottom = additionalUpdateSubMenuBackgroundBottom;
    this.additionalUpdateSubMenuBackgroundCenter = additionalUpdateSubMenuBackgroundCenter;
    this.additionalUpdateSubMenuBackgroundHead = additionalUpdateSubMenuBackgroundHead;
    this.appraisalButton = appraisalButton;
    this.appraisalButtonAllSee = appraisalButtonAllSee;
    this.attractiviness = attractiviness;
    this.attractivinessRelativeLayout = attractivinessRelativeLayout;
    this.backButton = backButton;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.contractButton = contractButton;
    this.contractDescription1 = contractDescription1;
    this.contractDescription2 = contractDescription2;
    this.contractDescription3 = contractDescription3;
    this.firstConstraintLayout = firstConstraintLayout;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.imageView = imageView;
    this.partlyAppraisalButton = partlyAppraisalButton;
    this.preResultProfileChangeButton = preResultProfileChangeButton;
    this.progressBar = progressBar;
    this.resultInfo11 = resultInfo11;
    this.resultInfo12 = resultInfo12;
    this.resultInfo13 = resultInfo13;
    this.resultInfo14 = resultInfo14;
    this.resultInfo21 = resultInfo21;
    this.resultInfo22 = resultInfo22;
    this.resultInfo23 = resultInfo23;
    this.resultInfo24 = resultInfo24;
    this.scrollView = scrollView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.targetBirthday = targetBirthday;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.textView = textView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBarBackground = topBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, already cast to ConstraintLayout, so callers need
    // no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build the root's layout parameters during inflation; attaching is done
   * by hand afterwards. When attachToParent is true, parent must be non-null because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_additional_update, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same attachment as attaching during inflation while bind
      // still receives the inflated root.
      parent.addView(root);
    }
    // A missing child view surfaces here as the NullPointerException from bind, and by then the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by field name.
    int id;
    // Set to the field name just before each lookup, so that after a break it still names the view
    // that failed.
    String missingId;
    // The labeled block ends in a return, so the throw after it is reached only through a break.
    // Each break leaves at the first null, and no later view is looked up.
    missingId: {
      // Example: if the layout lacks addSubMenuConstraint, this first lookup returns null and bind
      // throws "Missing required view with ID: addSubMenuConstraint" without checking the other
      // forty views.
      id = R.id.addSubMenuConstraint;
      missingId = "addSubMenuConstraint";
      // findViewById is generic, so this assignment casts to ConstraintLayout. A view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      ConstraintLayout addSubMenuConstraint = rootView.findViewById(id);
      if (addSubMenuConstraint == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundBottom;
      missingId = "additionalUpdateSubMenuBackgroundBottom";
      ImageView additionalUpdateSubMenuBackgroundBottom = rootView.findViewById(id);
      if (additionalUpdateSubMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundCenter;
      missingId = "additionalUpdateSubMenuBackgroundCenter";
      LinearLayout additionalUpdateSubMenuBackgroundCenter = rootView.findViewById(id);
      if (additionalUpdateSubMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundHead;
      missingId = "additionalUpdateSubMenuBackgroundHead";
      ImageView additionalUpdateSubMenuBackgroundHead = rootView.findViewById(id);
      if (additionalUpdateSubMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.appraisalButton;
      missingId = "appraisalButton";
      ImageButton appraisalButton = rootView.findViewById(id);
      if (appraisalButton == null) {
        break missingId;
      }

      id = R.id.appraisalButtonAllSee;
      missingId = "appraisalButtonAllSee";
      ImageButton appraisalButtonAllSee = rootView.findViewById(id);
      if (appraisalButtonAllSee == null) {
        break missingId;
      }

      id = R.id.attractiviness;
      missingId = "attractiviness";
      TextView attractiviness = rootView.findViewById(id);
      if (attractiviness == null) {
        break missingId;
      }

      id = R.id.attractivinessRelativeLayout;
      missingId = "attractivinessRelativeLayout";
      RelativeLayout attractivinessRelativeLayout = rootView.findViewById(id);
      if (attractivinessRelativeLayout == null) {
        break missingId;
      }

      // The same steps repeat for each remaining view: set id and missingId, look the view up with
      // the field's declared type, and break on null.
      id = R.id.backButton;
      missingId = "backButton";
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backTopButton;
      missingId = "backTopButton";
      Button backTopButton = rootView.findViewById(id);
      if (backTopButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      missingId = "birthday";
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.contractButton;
      missingId = "contractButton";
      ImageButton contractButton = rootView.findViewById(id);
      if (contractButton == null) {
        break missingId;
      }

      id = R.id.contractDescription1;
      missingId = "contractDescription1";
      TextView contractDescription1 = rootView.findViewById(id);
      if (contractDescription1 == null) {
        break missingId;
      }

      id = R.id.contractDescription2;
      missingId = "contractDescription2";
      TextView contractDescription2 = rootView.findViewById(id);
      if (contractDescription2 == null) {
        break missingId;
      }

      id = R.id.contractDescription3;
      missingId = "contractDescription3";
      TextView contractDescription3 = rootView.findViewById(id);
      if (contractDescription3 == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      missingId = "firstConstraintLayout";
      ConstraintLayout firstConstraintLayout = rootView.findViewById(id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fullName;
      missingId = "fullName";
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      missingId = "gender";
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      // The guideline is looked up like a button or text, so a missing one blocks the whole
      // binding.
      id = R.id.guideline33;
      missingId = "guideline33";
      Guideline guideline33 = rootView.findViewById(id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      missingId = "guideline85";
      Guideline guideline85 = rootView.findViewById(id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.partlyAppraisalButton;
      missingId = "partlyAppraisalButton";
      ImageButton partlyAppraisalButton = rootView.findViewById(id);
      if (partlyAppraisalButton == null) {
        break missingId;
      }

      id = R.id.preResultProfileChangeButton;
      missingId = "preResultProfileChangeButton";
      ImageButton preResultProfileChangeButton = rootView.findViewById(id);
      if (preResultProfileChangeButton == null) {
        break missingId;
      }

      // Order matters for the message. If both progressBar and scrollView were missing, the
      // message names progressBar, because it is checked first and the break skips the scrollView
      // lookup.
      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is resultInfo1_1 but the reported name is resultInfo11, so an error message gives
      // the field name rather than the exact resource name to search for in the layout.
      id = R.id.resultInfo1_1;
      missingId = "resultInfo11";
      ImageView resultInfo11 = rootView.findViewById(id);
      if (resultInfo11 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_2;
      missingId = "resultInfo12";
      ImageView resultInfo12 = rootView.findViewById(id);
      if (resultInfo12 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_3;
      missingId = "resultInfo13";
      ImageView resultInfo13 = rootView.findViewById(id);
      if (resultInfo13 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_4;
      missingId = "resultInfo14";
      ImageView resultInfo14 = rootView.findViewById(id);
      if (resultInfo14 == null) {
        break missingId;
      }

      // The second group of four starts here, under the same break-on-null rule as the first
      // group.
      id = R.id.resultInfo2_1;
      missingId = "resultInfo21";
      ImageView resultInfo21 = rootView.findViewById(id);
      if (resultInfo21 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_2;
      missingId = "resultInfo22";
      ImageView resultInfo22 = rootView.findViewById(id);
      if (resultInfo22 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_3;
      missingId = "resultInfo23";
      ImageView resultInfo23 = rootView.findViewById(id);
      if (resultInfo23 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_4;
      missingId = "resultInfo24";
      ImageView resultInfo24 = rootView.findViewById(id);
      if (resultInfo24 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondConstraintLayout;
      missingId = "secondConstraintLayout";
      ConstraintLayout secondConstraintLayout = rootView.findViewById(id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.targetBirthday;
      missingId = "targetBirthday";
      TextView targetBirthday = rootView.findViewById(id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      missingId = "targetFullName";
      TextView targetFullName = rootView.findViewById(id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetGender;
      missingId = "targetGender";
      TextView targetGender = rootView.findViewById(id);
      if (targetGender == null) {
        break missingId;
      }

      // textView and imageView are required like every other view despite their generic names;
      // removing either from the layout makes bind fail.
      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdConstraintLayout;
      missingId = "thirdConstraintLayout";
      ConstraintLayout thirdConstraintLayout = rootView.findViewById(id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      missingId = "titleRelativeLayout";
      RelativeLayout titleRelativeLayout = rootView.findViewById(id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all forty-one views were found.
      id = R.id.topBarBackground;
      missingId = "topBarBackground";
      ImageView topBarBackground = rootView.findViewById(id);
      if (topBarBackground == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup succeeds, so a root of
      // another type throws ClassCastException rather than the missing-view NullPointerException.
      return new ActivityAdditionalUpdateBinding((ConstraintLayout) rootView, addSubMenuConstraint,
          additionalUpdateSubMenuBackgroundBottom, additionalUpdateSubMenuBackgroundCenter,
          additionalUpdateSubMenuBackgroundHead, appraisalButton, appraisalButtonAllSee,
          attractiviness, attractivinessRelativeLayout, backButton, backTopButton, birthday,
          contractButton, contractDescription1, contractDescription2, contractDescription3,
          firstConstraintLayout, fullName, gender, guideline33, guideline85, imageView,
          partlyAppraisalButton, preResultProfileChangeButton, progressBar, resultInfo11,
          resultInfo12, resultInfo13, resultInfo14, resultInfo21, resultInfo22, resultInfo23,
          resultInfo24, scrollView, secondConstraintLayout, targetBirthday, targetFullName,
          targetGender, textView, thirdConstraintLayout, titleRelativeLayout, topBarBackground);
    }
    // Reached only by a break. id still holds the failing resource id here, but only the field
    // name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
