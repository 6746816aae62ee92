/*
 * Frame view that inflates a ComposeViewBinding into itself and shows a section header in its
 * ComposeView. setSectionHeaderComponent builds a mode-0 SectionHeaderContent, so the header is
 * drawn inside the theme and a MaterialBox.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

import app.binding.ComposeViewBinding;

import androidx.compose.runtime.internal.ComposableLambda;

public class SectionHeaderFrameView extends FrameLayout {
    public final ComposeViewBinding binding;

    public SectionHeaderFrameView(Context context) {
        super(context, null, 0);
        this.binding = ComposeViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public final ComposeViewBinding getBinding() {
        return this.binding;
    }

    public final void setSectionHeaderComponent(SectionHeaderComponent sectionHeaderComponent) {
        ComposeView composeView = this.binding.composeView;
        SectionHeaderContent sectionHeaderContent = new SectionHeaderContent(sectionHeaderComponent, 0);
        // setContent replaces any earlier content, so calling again with a new component swaps the
        // header shown.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-661701047, true, sectionHeaderContent));
    }
}
