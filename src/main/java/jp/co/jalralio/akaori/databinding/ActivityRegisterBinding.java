/*
 * Holds typed references to the views of the activity_register layout, found by id in an inflated
 * view tree. Callers get an instance from either inflate overload, which inflates that layout and
 * hands the root to bind, or by calling bind directly on a tree that already exists. bind looks up
 * each view in a fixed order and throws a NullPointerException naming the first view it cannot
 * find, so any instance that is returned has every field set to a non-null view. Every field is
 * final and is set once in the private constructor, so a binding never points at different views
 * after it is built; the root is exposed through getRoot rather than as a public field.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.co.jalralio.akaori.R;
import jp.co.jalralio.akaori.activity.RegisterScrollView;
import jp.co.jalralio.akaori.activity.RegisterSpinner;

/**
 * Implements ViewBinding so that code written against that interface can ask for the root view
 * without knowing the concrete layout. Instances cannot be built from outside, because the only
 * constructor is private; bind is the single place that creates them, and it does so only after
 * every lookup has succeeded.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it was given to ConstraintLayout
   * before storing it here, so the root of any tree bound by this class must be a ConstraintLayout
   * or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view whose id matches its name, except the two guideline
   * fields, whose ids use underscores instead. Reassigning a field is impossible because all of
   * them are final, but the views themselves are live objects in the layout and can be changed
   * through these references.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthtime;

  @NonNull
  public final TextView birthtimeText;

  /**
   * The spinner fields are typed as RegisterSpinner, so bind's assignment from findViewById
   * compiles against that type; if the view with this id in the layout were some other class, the
   * assignment would fail at runtime with a ClassCastException rather than yielding null.
   */
  @NonNull
  public final RegisterSpinner blood;

  @NonNull
  public final TextView bloodText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView descreptionText;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText firstNameKana;

  @NonNull
  public final TextView firstNameKanaText;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final RegisterSpinner fromPref;

  @NonNull
  public final TextView fromPrefText;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText fullNameKana;

  @NonNull
  public final TextView fullNameKanaText;

  @NonNull
  public final TextView fullNameText;

  /**
   * genderButton is the RadioGroup that contains genderF and genderM as separate fields; the
   * binding exposes the group and both buttons, so a caller can read the checked id from the group
   * or check a button directly.
   */
  @NonNull
  public final RadioGroup genderButton;

  @NonNull
  public final RadioButton genderF;

  @NonNull
  public final RadioButton genderM;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText lastNameKana;

  @NonNull
  public final TextView lastNameKanaText;

  @NonNull
  public final TextView lastNameText;

  /**
   * profileMe and profileYou are held as ConstraintLayout, the same type as the root, so the same
   * cast rule applies to their ids: the views found for them must be ConstraintLayout instances.
   */
  @NonNull
  public final ConstraintLayout profileMe;

  @NonNull
  public final ConstraintLayout profileYou;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView register2;

  @NonNull
  public final ImageView registerImageView1;

  @NonNull
  public final ImageView registerImageView3;

  @NonNull
  public final ImageView registerImageView4;

  @NonNull
  public final ImageView registerImageView5;

  @NonNull
  public final TextView registerText;

  /**
   * Typed as RegisterScrollView rather than a platform scroll view, so the layout must use that
   * class for the view with the scrollView id.
   */
  @NonNull
  public final RegisterScrollView scrollView;

  @NonNull
  public final ImageButton submitButton;

  /**
   * The fields prefixed with target match the unprefixed ones one for one, with the same suffix
   * and the same view type, for example targetBlood and blood are both RegisterSpinner and
   * targetFullName and fullName are both EditText.
   */
  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetBirthdayText;

  @NonNull
  public final TextView targetBirthtime;

  @NonNull
  public final TextView targetBirthtimeText;

  @NonNull
  public final RegisterSpinner targetBlood;

  @NonNull
  public final TextView targetBloodText;

  @NonNull
  public final EditText targetFirstName;

  @NonNull
  public final EditText targetFirstNameKana;

  @NonNull
  public final TextView targetFirstNameKanaText;

  @NonNull
  public final TextView targetFirstNameText;

  @NonNull
  public final RegisterSpinner targetFromPref;

  @NonNull
  public final TextView targetFromPrefText;

  @NonNull
  public final EditText targetFullName;

  @NonNull
  public final EditText targetFullNameKana;

  @NonNull
  public final TextView targetFullNameKanaText;

  @NonNull
  public final TextView targetFullNameText;

  @NonNull
  public final RadioGroup targetGenderButton;

  @NonNull
  public final RadioButton targetGenderF;

  @NonNull
  public final RadioButton targetGenderM;

  @NonNull
  public final TextView targetGenderText;

  @NonNull
  public final EditText targetLastName;

  @NonNull
  public final EditText targetLastNameKana;

  @NonNull
  public final TextView targetLastNameKanaText;

  @NonNull
  public final TextView targetLastNameText;

  @NonNull
  public final ImageView topBarBackground;

  /**
   * The two Guideline fields are looked up by the ids vertical_guideline and vertical_guideline2,
   * while the field names and the names reported on failure are verticalGuideline and
   * verticalGuideline2.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * Takes the root plus one argument per public field, in the same order as the field
   * declarations, and stores each without checks; bind is the only caller and has already
   * confirmed that none of the views is null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TextView birthday, @NonNull TextView birthdayText, @NonNull TextView birthtime,
      @NonNull TextView birthtimeText, @NonNull RegisterSpinner blood, @NonNull TextView bloodText,
      @NonNull ImageButton clearButton, @NonNull TextView descreptionText,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull EditText firstName,
      @NonNull EditText firstNameKana, @NonNull TextView firstNameKanaText,
      @NonNull TextView firstNameText, @NonNull RegisterSpinner fromPref,
      @NonNull TextView fromPrefText, @NonNull EditText fullName, @NonNull EditText fullNameKana,
      @NonNull TextView fullNameKanaText, @NonNull TextView fullNameText,
      @NonNull RadioGroup genderButton, @NonNull RadioButton genderF, @NonNull RadioButton genderM,
      @NonNull TextView genderText, @NonNull ImageView imageView, @NonNull EditText lastName,
      @NonNull EditText lastNameKana, @NonNull TextView lastNameKanaText,
      @NonNull TextView lastNameText, @NonNull ConstraintLayout profileMe,
      @NonNull ConstraintLayout profileYou, @NonNull ProgressBar progressBar,
      @NonNull ImageView register2, @NonNull ImageView registerImageView1,
      @NonNull ImageView registerImageView3, @NonNull ImageView registerImageView4,
      @NonNull ImageView registerImageView5, @NonNull TextView registerText,
      @NonNull RegisterScrollView scrollView, @NonNull ImageButton submitButton,
      @NonNull TextView targetBirthday, @NonNull TextView targetBirthdayText,
      @NonNull TextView targetBirthtime, @NonNull TextView targetBirthtimeText,
      @NonNull RegisterSpinner targetBlood, @NonNull TextView targetBloodText,
      @NonNull EditText targetFirstName, @NonNull EditText targetFirstNameKana,
      @NonNull TextView targetFirstNameKanaText, @NonNull TextView targetFirstNameText,
      @NonNull RegisterSpinner targetFromPref, @NonNull TextView targetFromPrefText,
      @NonNull EditText targetFullName, @NonNull EditText targetFullNameKana,
      @NonNull TextView targetFullNameKanaText, @NonNull TextView targetFullNameText,
      @NonNull RadioGroup targetGenderButton, @NonNull RadioButton targetGenderF,
      @NonNull RadioButton targetGenderM, @NonNull TextView targetGenderText,
      @NonNull EditText targetLastName, @NonNull EditText targetLastNameKana,
      @NonNull TextView targetLastNameKanaText, @NonNull TextView targetLastNameText,
      @NonNull ImageView topBarBackground, @NonNull Guideline verticalGuideline,
      @NonNull Guideline verticalGuideline2) {
    // Assignments follow parameter order; because several parameters share a type, swapping two
    // arguments in bind's call would compile but wire the wrong view to a field, so the argument
    // list in bind must stay aligned with this parameter list.
    this.rootView = rootView;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayText = birthdayText;
    this.birthtime = birthtime;
    this.birthtimeText = birthtimeText;
    this.blood = blood;
    this.bloodText = bloodText;
    this.clearButton = clearButton;
    this.descreptionText = descreptionText;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstName = firstName;
    this.firstNameKana = firstNameKana;
    this.firstNameKanaText = firstNameKanaText;
    this.firstNameText = firstNameText;
    this.fromPref = fromPref;
    this.fromPrefText = fromPrefText;
    this.fullName = fullName;
    this.fullNameKana = fullNameKana;
    this.fullNameKanaText = fullNameKanaText;
    this.fullNameText = fullNameText;
    this.genderButton = genderButton;
    this.genderF = genderF;
    this.genderM = genderM;
    this.genderText = genderText;
    this.imageView = imageView;
    this.lastName = lastName;
    this.lastNameKana = lastNameKana;
    this.lastNameKanaText = lastNameKanaText;
    this.lastNameText = lastNameText;
    this.profileMe = profileMe;
    this.profileYou = profileYou;
    this.progressBar = progressBar;
    this.register2 = register2;
    this.registerImageView1 = registerImageView1;
    this.registerImageView3 = registerImageView3;
    this.registerImageView4 = registerImageView4;
    this.registerImageView5 = registerImageView5;
    this.registerText = registerText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.targetBirthday = targetBirthday;
    this.targetBirthdayText = targetBirthdayText;
    this.targetBirthtime = targetBirthtime;
    this.targetBirthtimeText = targetBirthtimeText;
    this.targetBlood = targetBlood;
    this.targetBloodText = targetBloodText;
    this.targetFirstName = targetFirstName;
    this.targetFirstNameKana = targetFirstNameKana;
    this.targetFirstNameKanaText = targetFirstNameKanaText;
    this.targetFirstNameText = targetFirstNameText;
    this.targetFromPref = targetFromPref;
    this.targetFromPrefText = targetFromPrefText;
    this.targetFullName = targetFullName;
    this.targetFullNameKana = targetFullNameKana;
    this.targetFullNameKanaText = targetFullNameKanaText;
    this.targetFullNameText = targetFullNameText;
    this.targetGenderButton = targetGenderButton;
    this.targetGenderF = targetGenderF;
    this.targetGenderM = targetGenderM;
    this.targetGenderText = targetGenderText;
    this.targetLastName = targetLastName;
    this.targetLastNameKana = targetLastNameKana;
    this.targetLastNameKanaText = targetLastNameKanaText;
    this.targetLastNameText = targetLastNameText;
    this.topBarBackground = topBarBackground;
    this.verticalGuideline = verticalGuideline;
    this.verticalGuideline2 = verticalGuideline2;
  }

  /**
   * Returns the same root view object passed to bind, already cast to ConstraintLayout, so no
   * further cast is needed by callers that want the layout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so the root gets no layout parameters from a
   * container and is not attached anywhere; the caller must add it to a window or view group, for
   * example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the attach branch in the other
    // overload is never reached, so this call cannot fail on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView; with attachToParent false, parent may be null and is only used while inflating.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so LayoutInflater returns the inflated layout root
    // itself and, when parent is non-null, gives it layout parameters generated by that parent;
    // attaching is done separately below so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching after inflation keeps the root as the value handed to bind; had inflate attached
    // it, the returned view would be the parent and bind would search the wrong tree and cast the
    // parent to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, but this does not change the result, because findViewById
    // searches only the root and its descendants, not the parent it was added to.
    return bind(root);
  }

  /**
   * Builds a binding from any view tree whose root is a ConstraintLayout and which contains every
   * required id; it neither inflates nor attaches anything, so it can be used on a view that was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    // name always holds the field name of the lookup in progress, so when a lookup fails it still
    // names that view; id is updated alongside it but is not used in the error message.
    String name;
    // The labeled block lets any failed lookup jump straight to the throw after the block with
    // break, skipping the remaining lookups and the return; reaching the end of the block without
    // a break means every view was found.
    missingId: {
      // The order of the lookups decides which view is reported when several are missing: only the
      // first one in this sequence is named. For example, if both backButton and birthday were
      // absent, the message would end with backButton.
      id = R.id.backButton;
      name = "backButton";
      // findViewById returns null when no view in the tree has this id, and the assignment to
      // Button compiles because the lookup's return type is inferred from the target variable.
      Button backButton = rootView.findViewById(id);
      // Each null check breaks out before the next lookup, so later local variables are never
      // assigned on the failure path and are only used on the success path where all are set.
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      name = "birthday";
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      name = "birthdayText";
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthtime;
      name = "birthtime";
      TextView birthtime = rootView.findViewById(id);
      if (birthtime == null) {
        break missingId;
      }

      id = R.id.birthtimeText;
      name = "birthtimeText";
      TextView birthtimeText = rootView.findViewById(id);
      if (birthtimeText == null) {
        break missingId;
      }

      id = R.id.blood;
      name = "blood";
      // A RegisterSpinner lookup works like the others; the null check catches only an absent id,
      // while a view of a different class under this id would fail with a cast error at this
      // assignment instead of reaching the throw.
      RegisterSpinner blood = rootView.findViewById(id);
      if (blood == null) {
        break missingId;
      }

      id = R.id.bloodText;
      name = "bloodText";
      TextView bloodText = rootView.findViewById(id);
      if (bloodText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      name = "clearButton";
      ImageButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.descreptionText;
      name = "descreptionText";
      TextView descreptionText = rootView.findViewById(id);
      if (descreptionText == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      name = "firstConstraintLayout";
      ConstraintLayout firstConstraintLayout = rootView.findViewById(id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.firstName;
      name = "firstName";
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameKana;
      name = "firstNameKana";
      EditText firstNameKana = rootView.findViewById(id);
      if (firstNameKana == null) {
        break missingId;
      }

      id = R.id.firstNameKanaText;
      name = "firstNameKanaText";
      TextView firstNameKanaText = rootView.findViewById(id);
      if (firstNameKanaText == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      name = "firstNameText";
      TextView firstNameText = rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.fromPref;
      name = "fromPref";
      RegisterSpinner fromPref = rootView.findViewById(id);
      if (fromPref == null) {
        break missingId;
      }

      id = R.id.fromPrefText;
      name = "fromPrefText";
      TextView fromPrefText = rootView.findViewById(id);
      if (fromPrefText == null) {
        break missingId;
      }

      id = R.id.fullName;
      name = "fullName";
      EditText fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameKana;
      name = "fullNameKana";
      EditText fullNameKana = rootView.findViewById(id);
      if (fullNameKana == null) {
        break missingId;
      }

      id = R.id.fullNameKanaText;
      name = "fullNameKanaText";
      TextView fullNameKanaText = rootView.findViewById(id);
      if (fullNameKanaText == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      name = "fullNameText";
      TextView fullNameText = rootView.findViewById(id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.genderButton;
      name = "genderButton";
      // The group and its two buttons are looked up independently from the root, so finding
      // genderButton does not guarantee the buttons exist; each has its own check.
      RadioGroup genderButton = rootView.findViewById(id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.genderF;
      name = "genderF";
      RadioButton genderF = rootView.findViewById(id);
      if (genderF == null) {
        break missingId;
      }

      id = R.id.genderM;
      name = "genderM";
      RadioButton genderM = rootView.findViewById(id);
      if (genderM == null) {
        break missingId;
      }

      id = R.id.genderText;
      name = "genderText";
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.imageView;
      name = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastName;
      name = "lastName";
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameKana;
      name = "lastNameKana";
      EditText lastNameKana = rootView.findViewById(id);
      if (lastNameKana == null) {
        break missingId;
      }

      id = R.id.lastNameKanaText;
      name = "lastNameKanaText";
      TextView lastNameKanaText = rootView.findViewById(id);
      if (lastNameKanaText == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      name = "lastNameText";
      TextView lastNameText = rootView.findViewById(id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.profileMe;
      name = "profileMe";
      ConstraintLayout profileMe = rootView.findViewById(id);
      if (profileMe == null) {
        break missingId;
      }

      id = R.id.profileYou;
      name = "profileYou";
      ConstraintLayout profileYou = rootView.findViewById(id);
      if (profileYou == null) {
        break missingId;
      }

      id = R.id.progressBar;
      name = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register2;
      name = "register2";
      ImageView register2 = rootView.findViewById(id);
      if (register2 == null) {
        break missingId;
      }

      id = R.id.registerImageView1;
      name = "registerImageView1";
      ImageView registerImageView1 = rootView.findViewById(id);
      if (registerImageView1 == null) {
        break missingId;
      }

      id = R.id.registerImageView3;
      name = "registerImageView3";
      ImageView registerImageView3 = rootView.findViewById(id);
      if (registerImageView3 == null) {
        break missingId;
      }

      id = R.id.registerImageView4;
      name = "registerImageView4";
      ImageView registerImageView4 = rootView.findViewById(id);
      if (registerImageView4 == null) {
        break missingId;
      }

      id = R.id.registerImageView5;
      name = "registerImageView5";
      ImageView registerImageView5 = rootView.findViewById(id);
      if (registerImageView5 == null) {
        break missingId;
      }

      id = R.id.registerText;
      name = "registerText";
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      name = "scrollView";
      // scrollView is looked up from the root like the others even though other views may be
      // nested inside it; findViewById searches the whole subtree, so nesting does not affect
      // whether a view is found.
      RegisterScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      name = "submitButton";
      ImageButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The target-prefixed lookups run after every unprefixed one, so a layout missing both a
      // plain view and its target counterpart reports the plain view's name.
      id = R.id.targetBirthday;
      name = "targetBirthday";
      TextView targetBirthday = rootView.findViewById(id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetBirthdayText;
      name = "targetBirthdayText";
      TextView targetBirthdayText = rootView.findViewById(id);
      if (targetBirthdayText == null) {
        break missingId;
      }

      id = R.id.targetBirthtime;
      name = "targetBirthtime";
      TextView targetBirthtime = rootView.findViewById(id);
      if (targetBirthtime == null) {
        break missingId;
      }

      id = R.id.targetBirthtimeText;
      name = "targetBirthtimeText";
      TextView targetBirthtimeText = rootView.findViewById(id);
      if (targetBirthtimeText == null) {
        break missingId;
      }

      id = R.id.targetBlood;
      name = "targetBlood";
      RegisterSpinner targetBlood = rootView.findViewById(id);
      if (targetBlood == null) {
        break missingId;
      }

      id = R.id.targetBloodText;
      name = "targetBloodText";
      TextView targetBloodText = rootView.findViewById(id);
      if (targetBloodText == null) {
        break missingId;
      }

      id = R.id.targetFirstName;
      name = "targetFirstName";
      EditText targetFirstName = rootView.findViewById(id);
      if (targetFirstName == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKana;
      name = "targetFirstNameKana";
      EditText targetFirstNameKana = rootView.findViewById(id);
      if (targetFirstNameKana == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKanaText;
      name = "targetFirstNameKanaText";
      TextView targetFirstNameKanaText = rootView.findViewById(id);
      if (targetFirstNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFirstNameText;
      name = "targetFirstNameText";
      TextView targetFirstNameText = rootView.findViewById(id);
      if (targetFirstNameText == null) {
        break missingId;
      }

      id = R.id.targetFromPref;
      name = "targetFromPref";
      RegisterSpinner targetFromPref = rootView.findViewById(id);
      if (targetFromPref == null) {
        break missingId;
      }

      id = R.id.targetFromPrefText;
      name = "targetFromPrefText";
      TextView targetFromPrefText = rootView.findViewById(id);
      if (targetFromPrefText == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      name = "targetFullName";
      EditText targetFullName = rootView.findViewById(id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetFullNameKana;
      name = "targetFullNameKana";
      EditText targetFullNameKana = rootView.findViewById(id);
      if (targetFullNameKana == null) {
        break missingId;
      }

      id = R.id.targetFullNameKanaText;
      name = "targetFullNameKanaText";
      TextView targetFullNameKanaText = rootView.findViewById(id);
      if (targetFullNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFullNameText;
      name = "targetFullNameText";
      TextView targetFullNameText = rootView.findViewById(id);
      if (targetFullNameText == null) {
        break missingId;
      }

      id = R.id.targetGenderButton;
      name = "targetGenderButton";
      RadioGroup targetGenderButton = rootView.findViewById(id);
      if (targetGenderButton == null) {
        break missingId;
      }

      id = R.id.targetGenderF;
      name = "targetGenderF";
      RadioButton targetGenderF = rootView.findViewById(id);
      if (targetGenderF == null) {
        break missingId;
      }

      id = R.id.targetGenderM;
      name = "targetGenderM";
      RadioButton targetGenderM = rootView.findViewById(id);
      if (targetGenderM == null) {
        break missingId;
      }

      id = R.id.targetGenderText;
      name = "targetGenderText";
      TextView targetGenderText = rootView.findViewById(id);
      if (targetGenderText == null) {
        break missingId;
      }

      id = R.id.targetLastName;
      name = "targetLastName";
      EditText targetLastName = rootView.findViewById(id);
      if (targetLastName == null) {
        break missingId;
      }

      id = R.id.targetLastNameKana;
      name = "targetLastNameKana";
      EditText targetLastNameKana = rootView.findViewById(id);
      if (targetLastNameKana == null) {
        break missingId;
      }

      id = R.id.targetLastNameKanaText;
      name = "targetLastNameKanaText";
      TextView targetLastNameKanaText = rootView.findViewById(id);
      if (targetLastNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetLastNameText;
      name = "targetLastNameText";
      TextView targetLastNameText = rootView.findViewById(id);
      if (targetLastNameText == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      name = "topBarBackground";
      ImageView topBarBackground = rootView.findViewById(id);
      if (topBarBackground == null) {
        break missingId;
      }

      // Here the resource id and the reported name differ: a missing vertical_guideline produces
      // the message ending in verticalGuideline, the field name, not the id name.
      id = R.id.vertical_guideline;
      name = "verticalGuideline";
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_guideline2;
      name = "verticalGuideline2";
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the cast of rootView to
      // ConstraintLayout happens here, after all lookups, so a root of the wrong type is detected
      // only once every view has been found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, backButton, birthday,
          birthdayText, birthtime, birthtimeText, blood, bloodText, clearButton, descreptionText,
          firstConstraintLayout, firstName, firstNameKana, firstNameKanaText, firstNameText,
          fromPref, fromPrefText, fullName, fullNameKana, fullNameKanaText, fullNameText,
          genderButton, genderF, genderM, genderText, imageView, lastName, lastNameKana,
          lastNameKanaText, lastNameText, profileMe, profileYou, progressBar, register2,
          registerImageView1, registerImageView3, registerImageView4, registerImageView5,
          registerText, scrollView, submitButton, targetBirthday, targetBirthdayText,
          targetBirthtime, targetBirthtimeText, targetBlood, targetBloodText, targetFirstName,
          targetFirstNameKana, targetFirstNameKanaText, targetFirstNameText, targetFromPref,
          targetFromPrefText, targetFullName, targetFullNameKana, targetFullNameKanaText,
          targetFullNameText, targetGenderButton, targetGenderF, targetGenderM, targetGenderText,
          targetLastName, targetLastNameKana, targetLastNameKanaText, targetLastNameText,
          topBarBackground, verticalGuideline, verticalGuideline2);
    }
    // Reached only through a break, with name set by the failed step; for example a missing
    // targetBlood view produces Missing required view with ID: targetBlood, and no binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
