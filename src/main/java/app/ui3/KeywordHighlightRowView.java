/*
 * A list row with an index text and a name text, in which setTextViewName colors keywords line by
 * line. The constructor inflates its layout into itself, checks that the required children exist
 * and keeps the two text views. setTextViewIndex sets the index text directly. Both setters reject
 * a null argument with a NullPointerException.
 */
package app.ui3;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.amazon.aws.console.mobile.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class KeywordHighlightRowView extends TitleSubtitleView {
    /**
     * The match is case-sensitive, so "alarm" in lower case is left uncolored.
     */
    public static final Regex alarmPattern = new Regex("ALARM");
    public static final Regex andOrPattern = new Regex("OR|AND");
    public final TextView textViewIndex;
    public final TextView textViewName;

    public KeywordHighlightRowView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.list_row_keyword_highlight, this);
        int id = 2131362248;
        // The first lookup only checks that the horizontal scroll view is present; the view is not
        // kept.
        if ((HorizontalScrollView) ViewBindings.findChildViewById(this, 2131362248) != null) {
            id = R.id.textViewIndex;
            TextView indexView = (TextView) ViewBindings.findChildViewById(this, R.id.textViewIndex);
            if (indexView != null) {
                id = R.id.textViewName;
                TextView nameView = (TextView) ViewBindings.findChildViewById(this, R.id.textViewName);
                if (nameView != null) {
                    this.textViewIndex = indexView;
                    this.textViewName = nameView;
                    // The row fills the parent's width.
                    setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    return;
                }
            }
        }
        // id holds the child looked up last, so the message names the first view found missing,
        // for example textViewName when only that view is absent.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        // throwJavaNpe always throws, so this line is never reached; it ends the path, so the
        // final fields need no assignment here.
        throw null;
    }

    public final TextView getTextViewIndex() {
        return textViewIndex;
    }

    public final TextView getTextViewName() {
        return textViewName;
    }

    public final void setTextViewIndex(String text) {
        text.getClass();
        textViewIndex.setText(text);
    }

    // Colors the first "ALARM" and the first "OR"/"AND" of every line.
    public final void setTextViewName(String name) {
        name.getClass();
        TextView textView = textViewName;
        // The name is set first and then read back from the view, so the spans are built over the
        // text the TextView holds.
        textView.setText(name);
        ArrayList<SpannableString> lines = new ArrayList<>();
        CharSequence text = textView.getText();
        text.getClass();
        // Splitting on "\n" with limit 0 keeps every line, empty ones included, so the rejoined
        // text keeps the same line breaks.
        Iterator it = StringsKt.split(text, new String[]{"\n"}, false, 0).iterator();
        while (it.hasNext()) {
            String line = (String) it.next();
            MatchResult alarmMatch = alarmPattern.find(line, 0);
            IntRange alarmRange;
            if (alarmMatch != null) {
                alarmRange = alarmMatch.getRange();
            } else {
                alarmRange = null;
            }
            MatchResult operatorMatch = andOrPattern.find(line, 0);
            IntRange operatorRange = null;
            if (operatorMatch != null) {
                operatorRange = operatorMatch.getRange();
            }
            SpannableString spannableString = new SpannableString(line);
            ForegroundColorSpan warningSpan = new ForegroundColorSpan(getContext().getColor(R.color.function_warning_color));
            // The match range end is inclusive, hence +1.
            spannableString.setSpan(warningSpan, alarmRange != null ? alarmRange.getFirst() : 0, alarmRange != null ? alarmRange.getLast() + 1 : 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan successSpan = new ForegroundColorSpan(getContext().getColor(R.color.function_success_color));
            int startIndex = 0;
            int endIndex;
            if (operatorRange != null) {
                startIndex = operatorRange.getFirst();
            }
            if (operatorRange != null) {
                endIndex = operatorRange.getLast() + 1;
            } else {
                endIndex = 0;
            }
            // The operator follows the same rule: in "x ALARM OR y", OR covers 8..9 and gets the
            // success color from 8 to 10.
            spannableString.setSpan(successSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lines.add(spannableString);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // joinTo with limit -1 joins every line with "\n" and never truncates, and the builder
        // keeps each line's spans.
        CollectionsKt.joinTo(lines, spannableStringBuilder, "\n", "", "", -1, "...", null);
        textView.setText(spannableStringBuilder);
    }

    public static final Object Companion = new Object();
}
