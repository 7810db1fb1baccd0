/*
 * Binds the activity_top layout to 25 typed child views plus its ConstraintLayout root. These are
 * twelve buttons, a progress bar, and two parallel animation groups (see-through and tarot) of
 * images and texts. inflate turns the layout into a view tree, adds it to a parent only when
 * asked, and passes the root to bind. bind looks up each child by ID in alphabetical order and
 * casts it to its field type. It then either builds the binding or throws a NullPointerException
 * that names the first absent ID. The fields are final and set once.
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
import android.widget.TextView;

import jp.co.jalralio.akaori.R;

/**
 * A view binding.
 */
public final class ActivityTopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, never null once built, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final Button additionalMenuButton;

  @NonNull
  public final Button appraisalHistoryButton;

  /**
   * basicFortuneButton1 and basicFortuneButton2 have distinct IDs and bind checks each one, so the
   * layout must contain both.
   */
  @NonNull
  public final Button basicFortuneButton1;

  @NonNull
  public final Button basicFortuneButton2;

  @NonNull
  public final Button dailyFortuneButton;

  @NonNull
  public final Button fortuneTellerButton;

  @NonNull
  public final Button freeMenuButton;

  @NonNull
  public final Button lifeMenuButton;

  @NonNull
  public final Button loveMenuButton;

  @NonNull
  public final Button marriageMenuButton;

  /**
   * The ID name progressBar also appears in the other layouts, but the lookup here searches only
   * this binding's root.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button questionsButton;

  /**
   * This name lacks the top prefix its sibling views carry. It therefore sorts between
   * questionsButton and specialMenuButton instead of beside the other see-through fields.
   */
  @NonNull
  public final TextView seeThroughSelectedMenu;

  @NonNull
  public final Button specialMenuButton;

  /**
   * The see-through and tarot groups each have an area, a light image, two teller images, a text
   * view and a selected-menu text view. These are held as separate fields, so code driving one
   * group names each of them.
   */
  @NonNull
  public final RelativeLayout topSeeThroughAnimationArea;

  @NonNull
  public final ImageView topSeeThroughAnimationLight;

  @NonNull
  public final ImageView topSeeThroughTeller1;

  @NonNull
  public final ImageView topSeeThroughTeller2;

  @NonNull
  public final TextView topSeeThroughText;

  @NonNull
  public final RelativeLayout topTarotAnimationArea;

  @NonNull
  public final ImageView topTarotAnimationLight;

  @NonNull
  public final TextView topTarotSelectedMenu;

  @NonNull
  public final ImageView topTarotTeller1;

  @NonNull
  public final ImageView topTarotTeller2;

  @NonNull
  public final TextView topTarotText;

  /**
   * Private and reached only from bind. The 25 views must arrive in declared order, and twelve of
   * them are Buttons. Passing two of those Buttons in swapped order still compiles and binds one
   * button's field to another's view.
   */
  private ActivityTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button additionalMenuButton, @NonNull Button appraisalHistoryButton,
      @NonNull Button basicFortuneButton1, @NonNull Button basicFortuneButton2,
      @NonNull Button dailyFortuneButton, @NonNull Button fortuneTellerButton,
      @NonNull Button freeMenuButton, @NonNull Button lifeMenuButton,
      @NonNull Button loveMenuButton, @NonNull Button marriageMenuButton,
      @NonNull ProgressBar progressBar, @NonNull Button questionsButton,
      @NonNull TextView seeThroughSelectedMenu, @NonNull Button specialMenuButton,
      @NonNull RelativeLayout topSeeThroughAnimationArea,
      @NonNull ImageView topSeeThroughAnimationLight, @NonNull ImageView topSeeThroughTeller1,
      @NonNull ImageView topSeeThroughTeller2, @NonNull TextView topSeeThroughText,
      @NonNull RelativeLayout topTarotAnimationArea, @NonNull ImageView topTarotAnimationLight,
      @NonNull TextView topTarotSelectedMenu, @NonNull ImageView topTarotTeller1,
      @NonNull ImageView topTarotTeller2, @NonNull TextView topTarotText) {
    this.rootView = rootView;
    this.additionalMenuButton = additionalMenuButton;
    this.appraisalHistoryButton = appraisalHistoryButton;
    this.basicFortuneButton1 = basicFortuneButton1;
    this.basicFortuneButton2 = basicFortuneButton2;
    this.dailyFortuneButton = dailyFortuneButton;
    this.fortuneTellerButton = fortuneTellerButton;
    this.freeMenuButton = freeMenuButton;
    this.lifeMenuButton = lifeMenuButton;
    this.loveMenuButton = loveMenuButton;
    this.marriageMenuButton = marriageMenuButton;
    this.progressBar = progressBar;
    this.questionsButton = questionsButton;
    this.seeThroughSelectedMenu = seeThroughSelectedMenu;
    this.specialMenuButton = specialMenuButton;
    this.topSeeThroughAnimationArea = topSeeThroughAnimationArea;
    this.topSeeThroughAnimationLight = topSeeThroughAnimationLight;
    this.topSeeThroughTeller1 = topSeeThroughTeller1;
    this.topSeeThroughTeller2 = topSeeThroughTeller2;
    this.topSeeThroughText = topSeeThroughText;
    this.topTarotAnimationArea = topTarotAnimationArea;
    this.topTarotAnimationLight = topTarotAnimationLight;
    this.topTarotSelectedMenu = topTarotSelectedMenu;
    this.topTarotTeller1 = topTarotTeller1;
    this.topTarotTeller2 = topTarotTeller2;
    this.topTarotText = topTarotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for LayoutParams only. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is added to parent before bind checks it. A missing
    // view then throws after the parent has already changed.
    return bind(root);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are checked in field order, and only the first missing one is named in the exception.
    missingId: {
      id = R.id.additionalMenuButton;
      // findViewById searches the root itself and its descendants and returns the first match, so
      // a repeated ID binds only the first view found.
      Button additionalMenuButton = (Button) rootView.findViewById(id);
      if (additionalMenuButton == null) {
        missingId = "additionalMenuButton";
        break missingId;
      }

      id = R.id.appraisalHistoryButton;
      Button appraisalHistoryButton = (Button) rootView.findViewById(id);
      if (appraisalHistoryButton == null) {
        missingId = "appraisalHistoryButton";
        break missingId;
      }

      id = R.id.basicFortuneButton1;
      Button basicFortuneButton1 = (Button) rootView.findViewById(id);
      if (basicFortuneButton1 == null) {
        missingId = "basicFortuneButton1";
        break missingId;
      }

      id = R.id.basicFortuneButton2;
      Button basicFortuneButton2 = (Button) rootView.findViewById(id);
      if (basicFortuneButton2 == null) {
        missingId = "basicFortuneButton2";
        break missingId;
      }

      id = R.id.dailyFortuneButton;
      Button dailyFortuneButton = (Button) rootView.findViewById(id);
      if (dailyFortuneButton == null) {
        missingId = "dailyFortuneButton";
        break missingId;
      }

      id = R.id.fortuneTellerButton;
      Button fortuneTellerButton = (Button) rootView.findViewById(id);
      if (fortuneTellerButton == null) {
        missingId = "fortuneTellerButton";
        break missingId;
      }

      id = R.id.freeMenuButton;
      Button freeMenuButton = (Button) rootView.findViewById(id);
      if (freeMenuButton == null) {
        missingId = "freeMenuButton";
        break missingId;
      }

      id = R.id.lifeMenuButton;
      Button lifeMenuButton = (Button) rootView.findViewById(id);
      if (lifeMenuButton == null) {
        missingId = "lifeMenuButton";
        break missingId;
      }

      // The order is alphabetical by ID. If loveMenuButton and topTarotText are both absent, the
      // message names only loveMenuButton, and nothing after it is looked up.
      id = R.id.loveMenuButton;
      Button loveMenuButton = (Button) rootView.findViewById(id);
      if (loveMenuButton == null) {
        missingId = "loveMenuButton";
        break missingId;
      }

      id = R.id.marriageMenuButton;
      Button marriageMenuButton = (Button) rootView.findViewById(id);
      if (marriageMenuButton == null) {
        missingId = "marriageMenuButton";
        break missingId;
      }

      // Each lookup starts again from the root, so a full bind can walk the tree up to 25 times.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      id = R.id.questionsButton;
      Button questionsButton = (Button) rootView.findViewById(id);
      if (questionsButton == null) {
        missingId = "questionsButton";
        break missingId;
      }

      id = R.id.seeThroughSelectedMenu;
      // Cast to TextView, so a view with this ID but another class throws ClassCastException
      // instead of the NullPointerException below.
      TextView seeThroughSelectedMenu = (TextView) rootView.findViewById(id);
      if (seeThroughSelectedMenu == null) {
        missingId = "seeThroughSelectedMenu";
        break missingId;
      }

      id = R.id.specialMenuButton;
      Button specialMenuButton = (Button) rootView.findViewById(id);
      if (specialMenuButton == null) {
        missingId = "specialMenuButton";
        break missingId;
      }

      id = R.id.topSeeThroughAnimationArea;
      RelativeLayout topSeeThroughAnimationArea = (RelativeLayout) rootView.findViewById(id);
      if (topSeeThroughAnimationArea == null) {
        missingId = "topSeeThroughAnimationArea";
        break missingId;
      }

      id = R.id.topSeeThroughAnimationLight;
      ImageView topSeeThroughAnimationLight = (ImageView) rootView.findViewById(id);
      if (topSeeThroughAnimationLight == null) {
        missingId = "topSeeThroughAnimationLight";
        break missingId;
      }

      // The two teller images in each group have separate IDs, so a layout with only one of them
      // fails bind.
      id = R.id.topSeeThroughTeller1;
      ImageView topSeeThroughTeller1 = (ImageView) rootView.findViewById(id);
      if (topSeeThroughTeller1 == null) {
        missingId = "topSeeThroughTeller1";
        break missingId;
      }

      id = R.id.topSeeThroughTeller2;
      ImageView topSeeThroughTeller2 = (ImageView) rootView.findViewById(id);
      if (topSeeThroughTeller2 == null) {
        missingId = "topSeeThroughTeller2";
        break missingId;
      }

      id = R.id.topSeeThroughText;
      TextView topSeeThroughText = (TextView) rootView.findViewById(id);
      if (topSeeThroughText == null) {
        missingId = "topSeeThroughText";
        break missingId;
      }

      // The tarot lookups all come after the see-through ones, because topS sorts before topT.
      id = R.id.topTarotAnimationArea;
      RelativeLayout topTarotAnimationArea = (RelativeLayout) rootView.findViewById(id);
      if (topTarotAnimationArea == null) {
        missingId = "topTarotAnimationArea";
        break missingId;
      }

      id = R.id.topTarotAnimationLight;
      ImageView topTarotAnimationLight = (ImageView) rootView.findViewById(id);
      if (topTarotAnimationLight == null) {
        missingId = "topTarotAnimationLight";
        break missingId;
      }

      id = R.id.topTarotSelectedMenu;
      TextView topTarotSelectedMenu = (TextView) rootView.findViewById(id);
      if (topTarotSelectedMenu == null) {
        missingId = "topTarotSelectedMenu";
        break missingId;
      }

      id = R.id.topTarotTeller1;
      ImageView topTarotTeller1 = (ImageView) rootView.findViewById(id);
      if (topTarotTeller1 == null) {
        missingId = "topTarotTeller1";
        break missingId;
      }

      id = R.id.topTarotTeller2;
      ImageView topTarotTeller2 = (ImageView) rootView.findViewById(id);
      if (topTarotTeller2 == null) {
        missingId = "topTarotTeller2";
        break missingId;
      }

      // This is the last lookup. Once past it all 25 views were found, and only the root's class
      // can still make bind fail.
      id = R.id.topTarotText;
      TextView topTarotText = (TextView) rootView.findViewById(id);
      if (topTarotText == null) {
        missingId = "topTarotText";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityTopBinding((ConstraintLayout) rootView, additionalMenuButton,
          appraisalHistoryButton, basicFortuneButton1, basicFortuneButton2, dailyFortuneButton,
          fortuneTellerButton, freeMenuButton, lifeMenuButton, loveMenuButton, marriageMenuButton,
          progressBar, questionsButton, seeThroughSelectedMenu, specialMenuButton,
          topSeeThroughAnimationArea, topSeeThroughAnimationLight, topSeeThroughTeller1,
          topSeeThroughTeller2, topSeeThroughText, topTarotAnimationArea, topTarotAnimationLight,
          topTarotSelectedMenu, topTarotTeller1, topTarotTeller2, topTarotText);
    }
    // missingId is always set here, since only a break leads to this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
