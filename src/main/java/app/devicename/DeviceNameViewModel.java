/*
 * Holds the device-name dialog's state as LiveData and checks names against three rules: not
 * blank, at most 30 characters, and only allowed characters. validate posts the failed rules to
 * mutableErrors, and buildErrorSpannable turns a failure list into the three-line rules text with
 * the failed lines in red. errors, nameData, submitEnabled and validationHintData are the same
 * objects as mutableErrors, name, mutableSubmitEnabled and validationHint, exposed under second
 * names.
 */
package app.devicename;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.MetricsListener;

import com.amazon.aws.console.mobile.R;

import app.util.KoinHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceNameViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData errors;
    public final MutableLiveData submitEnabled;
    public final MetricsListener repository;
    public final DeviceNameRepository useCase;
    public final String errorMessage;
    public final Object contextProvider;
    public final MutableLiveData mutableErrors = new MutableLiveData(CollectionsKt.emptyList());
    public final MutableLiveData name = new MutableLiveData("");
    public final MutableLiveData nameData;
    public final MutableLiveData mutableSubmitEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData validationHint = new MutableLiveData("");
    public final MutableLiveData validationHintData;

    public DeviceNameViewModel(MetricsListener analytics, DeviceNameRepository deviceName) {
        super();
        this.repository = analytics;
        this.useCase = deviceName;
        // getContext, first called later in this constructor, resolves this lazy, so the context
        // is obtained when the view model is built.
        this.contextProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                new DependencyProvider(this, 0));

        DeviceNameViewModel viewModel = this;
        this.errors = viewModel.mutableErrors;
        this.nameData = viewModel.name;

        viewModel = this;
        this.submitEnabled = viewModel.mutableSubmitEnabled;
        this.validationHintData = viewModel.validationHint;

        // Line order here must match the enum order, since buildErrorSpannable maps ordinals 0, 1
        // and 2 to the first, second and third line.
        errorMessage = getContext().getString(R.string.device_name_error_blank) + "\n" +
                getContext().getString(R.string.device_name_error_character_validation) + "\n" +
                getContext().getString(R.string.device_name_error_character_limit);
    }

    public final Context getContext() {
        return (Context) ((Lazy) contextProvider).getValue();
    }

    public final SpannableString buildErrorSpannable(List errors) {
        // Length of the first two lines with the newline between them; its end marks where the
        // third line starts.
        String blankError =
                getContext().getString(R.string.device_name_error_blank) +
                "\n" +
                getContext().getString(R.string.device_name_error_character_validation)
        ;

        SpannableString spannableString = new SpannableString(errorMessage);
        if (errors.isEmpty()) {
            return new SpannableString(errorMessage);
        } else {
            // Worked example: with lines of 10, 15 and 12 characters, errorMessage has 39
            // characters and blankError has 26, so BLANK colors 0 to 10, ALLOWED_CHARS 10 to 26
            // and MAX_CHAR_LIMIT 26 to 39; the newline before a line falls inside that line's
            // span. A repeated error adds an overlapping span of the same color.
            Iterator iterator = errors.iterator();

            while (iterator.hasNext()) {
                DeviceNameError errorType = (DeviceNameError) iterator.next();
                switch (errorType.ordinal()) {
                    case 0:
                        // Exclusive at both ends, so inserted text does not extend the color.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0,
                                getContext().getString(R.string.device_name_error_blank)
                                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        continue;
                    case 1:
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                                getContext().getString(R.string.device_name_error_blank)
                                        .length(), blankError.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        continue;
                    case 2:
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                                blankError.length(), errorMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        continue;
                }

                // Reached only for an ordinal outside the three cases.
                throw new NoWhenBranchMatchedException();
            }
        }

        return spannableString;
    }

    public final boolean validate(String name) {
        // matches() requires the whole trimmed name to consist of letters, digits, space and the
        // other symbols in this class.
        String slug = "[a-zA-Z0-9-_'.~ ]+$";
        Pattern pattern = Pattern.compile(slug);
        ArrayList errors = new ArrayList();

        // Trimming first means "   " counts as blank and the length limit applies to the trimmed
        // text; the caller's string is not changed.
        name = StringsKt.trim(name).toString();
        if (name.length() == 0) {
            errors.add(DeviceNameError.BLANK);
        }

        // A blank name reports only BLANK; other names can report both MAX_CHAR_LIMIT and
        // ALLOWED_CHARS, in that order, as a 31-character name containing "#" does.
        if (name.length() > 0) {
            if (name.length() > 30) {
                errors.add(DeviceNameError.MAX_CHAR_LIMIT);
            }

            Matcher matcher = pattern.matcher(name);
            if (!matcher.matches()) {
                errors.add(DeviceNameError.ALLOWED_CHARS);
            }
        }

        // postValue delivers the list to observers later on the main thread, while the return
        // value reflects this call at once.
        mutableErrors.postValue(errors);
        return errors.isEmpty();
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
