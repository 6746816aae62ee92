/*
 * Inflates the feedback screen layout and exposes eight of its views as typed final fields.
 * inflate looks up every required child id in a fixed order inside a labeled block, reusing one id
 * variable so the code after the block can name whichever lookup came back null. Several views,
 * such as the toolbar, switch, radio group and text labels, are looked up only to prove they exist
 * and are then dropped. The constructor stores whatever it is given, and getRoot hands back the
 * CoordinatorLayout root.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final RadioButton noOption;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final RadioButton yesOption;

  /**
   * Stores each argument as given, with no checks of its own. The argument order must match the
   * call at the end of inflate, where the radio buttons found under ids no and yes become noOption
   * and yesOption.
   */
  public FragmentFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView buttonCancel, @NonNull MaterialButton buttonSubmit,
      @NonNull TextInputEditText emailInputEditText, @NonNull RadioButton noOption,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull TextInputEditText textInputEditText, @NonNull RadioButton yesOption) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.emailInputEditText = emailInputEditText;
    this.noOption = noOption;
    this.progressBar = progressBar;
    this.textInputEditText = textInputEditText;
    this.yesOption = yesOption;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that inflate cast and passed in.
    return rootView;
  }

  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not attached to any ViewGroup, and
    // layout attributes on the layout's root element are not turned into layout params.
    View rootView = inflater.inflate(R.layout.fragment_feedback, null, false);
    // Holds the id of the lookup in progress; the failure path after the block reads it to name
    // the view that was missing.
    int id;
    // Any null lookup breaks out of this block, skipping the return, so control falls through to
    // the error path below.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatTextView buttonCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      MaterialButton buttonSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups succeed; a root that is not a
      // CoordinatorLayout fails here with a ClassCastException, not with the missing-view message.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      // The field emailInputEditText is filled from the id emailInputEditTextFeedback; field names
      // and layout ids differ in several places below.
      id = R.id.emailInputEditTextFeedback;
      TextInputEditText emailInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      // The text input layout is required to exist but is not kept in any field.
      id = R.id.emailInputLayoutFeedback;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailPrivacyText;
      AppCompatTextView emailPrivacyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailPrivacyText == null) {
        break missingId;
      }

      id = R.id.experienceSurvey;
      RadioGroup experienceSurvey = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (experienceSurvey == null) {
        break missingId;
      }

      id = R.id.experienceSurveyText;
      AppCompatTextView experienceSurveyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (experienceSurveyText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.messageHelperText;
      AppCompatTextView messageHelperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageHelperText == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The view under id progressBarLoading is stored in the progressBar field.
      id = R.id.progressBarLoading;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.provideFeedbackText;
      AppCompatTextView provideFeedbackText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (provideFeedbackText == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The view under id textInputEditTextFeedback is stored in the textInputEditText field.
      id = R.id.textInputEditTextFeedback;
      TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFeedback;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentFeedbackBinding(rootView1, buttonCancel, buttonSubmit,
          emailInputEditText, no, progressBar, textInputEditText, yes);
    }
    // Reached only by a break, so id holds the id of the first lookup that failed; for example, if
    // emailInputLayoutFeedback is absent, the message names that resource and none of the later
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    // Kotlin's Intrinsics.throwJavaNpe throws a NullPointerException that carries this message.
    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(missingId));
    // Never runs, since the call above throws; it only gives the method the return that Java
    // requires.
    return null;
  }
}
