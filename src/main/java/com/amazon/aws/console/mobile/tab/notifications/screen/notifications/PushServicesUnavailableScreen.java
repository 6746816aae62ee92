/*
 * A fragment that shows a message layout with a title and a description ending in a tappable
 * "learn more" link. It keeps the view binding only while its view exists: the binding is set in
 * onCreateView and cleared in onDestroyView. getBinding hands out either the live binding or a
 * fresh inflation. It also builds two SYNCHRONIZED lazies from PushServicesProvider, which this
 * code never reads.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazon.aws.console.mobile.R;
import app.ui2.BaseFragment;

import app.region.HelpLinkSpan;

import pushservices.PushServicesCompanion;
import notifications.PushServicesProvider;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.bindings.MessageBinding;

public final class PushServicesUnavailableScreen extends BaseFragment {

    public static final PushServicesCompanion Companion = new PushServicesCompanion();
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public MessageBinding binding;
    public final Object titleLazy;
    public final Object descriptionLazy;

    public PushServicesUnavailableScreen() {
        PushServicesProvider pushServicesProvider = new PushServicesProvider(this, 0);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.titleLazy = LazyKt.lazy(lazyThreadSafetyMode, pushServicesProvider);
        this.descriptionLazy = LazyKt.lazy(lazyThreadSafetyMode, new PushServicesProvider(this, 1));
    }

    // Falls back to a fresh, unattached binding when the view is not created.
    public final MessageBinding getBinding() {
        MessageBinding messageBinding = this.binding;
        // Text set through the fallback lands on views that are never shown.
        return messageBinding == null ? MessageBinding.inflate(LayoutInflater.from(requireContext())) : messageBinding;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The binding is assigned before getBinding is called, so the returned root belongs to the
        // live binding and not to a throwaway copy.
        this.binding = MessageBinding.inflate(layoutInflater);
        ConstraintLayout root = getBinding().root;
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no reference to the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        getBinding().titleView.setText(getString(R.string.no_google_services_title));

        TextView textView = getBinding().descriptionView;
        // The text is the description, then one space, then the learn-more text, so the link text
        // is always the suffix.
        String text = getString(R.string.no_google_services_desc) + " " + getString(R.string.learn_more);

        SpannableString spannableString = new SpannableString(text);
        // The span starts at the total length minus the learn-more length and ends at the total
        // length. For example, a 10-character description plus a 10-character link gives 21
        // characters, and the span covers 11 to 21.
        spannableString.setSpan(new HelpLinkSpan(4, this), text.length() - getString(R.string.learn_more).length(), text.length(), 33);

        textView.setText(spannableString);

        // Without LinkMovementMethod the TextView does not route taps to the clickable span, and
        // the link would do nothing.
        getBinding().descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
