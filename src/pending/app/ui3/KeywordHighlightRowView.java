package app.ui3;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.amazon.aws.console.mobile.R;

import gm.a7_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List row whose name text has ALARM and AND/OR keywords colored.
 */
public abstract class KeywordHighlightRowView extends TitleSubtitleView {
    public static final gt.o_2 alarmPattern = new gt.o_2("ALARM");
    public static final gt.o_2 andOrPattern = new gt.o_2("OR|AND");
    public final TextView textViewIndex;
    public final TextView textViewName;

    public KeywordHighlightRowView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.list_row_keyword_highlight, this);
        int id = 2131362248;
        if ((HorizontalScrollView) a7_2.a(this, 2131362248) != null) {
            id = R.id.textViewIndex;
            TextView indexView = (TextView) a7_2.a(this, R.id.textViewIndex);
            if (indexView != null) {
                id = R.id.textViewName;
                TextView nameView = (TextView) a7_2.a(this, R.id.textViewName);
                if (nameView != null) {
                    this.textViewIndex = indexView;
                    this.textViewName = nameView;
                    // The row fills the parent's width; -1 is MATCH_PARENT.
                    setLayoutParams(new t5.d_2(-1));
                    return;
                }
            }
        }
        ht.e_2.k("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    public final TextView getTextViewIndex() {
        return textViewIndex;
    }

    public final TextView getTextViewName() {
        return textViewName;
    }

    public final void setTextViewIndex(String str) {
        str.getClass();
        textViewIndex.setText(str);
    }

    // Colors the first "ALARM" and the first "OR"/"AND" of every line.
    public final void setTextViewName(String str) {
        str.getClass();
        TextView textView = textViewName;
        textView.setText(str);
        ArrayList<SpannableString> lines = new ArrayList<>();
        CharSequence text = textView.getText();
        text.getClass();
        Iterator it = gt.q_2.c0(text, new String[]{"\n"}, 6).iterator();
        while (it.hasNext()) {
            String line = (String) it.next();
            gt.m_2 alarmMatch = gt.o_2.b(alarmPattern, line);
            dt.d_2 alarmRange;
            if (alarmMatch != null) {
                alarmRange = alarmMatch.b();
            } else {
                alarmRange = null;
            }
            gt.m_2 operatorMatch = gt.o_2.b(andOrPattern, line);
            dt.d_2 operatorRange = null;
            if (operatorMatch != null) {
                operatorRange = operatorMatch.b();
            }
            SpannableString spannableString = new SpannableString(line);
            ForegroundColorSpan warningSpan = new ForegroundColorSpan(getContext().getColor(R.color.function_warning_color));
            // The match range end is inclusive, hence +1. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(warningSpan, alarmRange != null ? alarmRange.a : 0, alarmRange != null ? alarmRange.b + 1 : 0, 33);
            ForegroundColorSpan successSpan = new ForegroundColorSpan(getContext().getColor(R.color.function_success_color));
            int startIndex = 0;
            int endIndex;
            if (operatorRange != null) {
                startIndex = operatorRange.a;
            }
            if (operatorRange != null) {
                endIndex = operatorRange.b + 1;
            } else {
                endIndex = 0;
            }
            spannableString.setSpan(successSpan, startIndex, endIndex, 33);
            lines.add(spannableString);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The lines are joined back with newlines, so the text stays the same and only the spans
        // are added.
        js.n_2.H(lines, spannableStringBuilder, "\n", null, 124);
        textView.setText(spannableStringBuilder);
    }

    public static final SeparatorVisibility Companion = new SeparatorVisibility();
}
