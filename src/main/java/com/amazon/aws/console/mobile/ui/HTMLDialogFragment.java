/*
 * Shows HTML in a full-screen dialog built on a WebView. onCreate reads the JavaScript flag, title
 * and close-button flag from the arguments and keys the dialog store with the title. The WebView's
 * state is kept across view re-creation in three steps: onDestroyView snapshots it into a field,
 * onSaveInstanceState writes either the live WebView or that snapshot, and onCreateView restores
 * it. onViewCreated observes titleState and loadingState with the view's lifecycle, so updates
 * reach only a live view. It then sets up the WebView, toolbar, divider and close button from the
 * stored flags.
 */
package com.amazon.aws.console.mobile.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.region.CallbackAdapter;
import app.bindings.DialogBinding;
import app.navigation2.HtmlDialogFactory;
import app.navigation2.HtmlDialogLoader;
import app.navigation2.HtmlDialogServiceProvider;
import app.navigation2.HtmlWebViewClient;
import app.ui2.CoroutineFragment;
import app.text2.StringPair;

import com.amazon.aws.console.mobile.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class HTMLDialogFragment extends CoroutineFragment
{
    public static final HtmlDialogFactory Companion = new HtmlDialogFactory();
    public String title;
    public boolean javascriptEnabled;
    public boolean showCloseButton;
    /**
     * Both LiveData fields start as the empty string and get their observers in onViewCreated.
     */
    public final MutableLiveData titleState;
    public final MutableLiveData loadingState;
    /**
     * The two delegates use the same provider class with indexes 0 and 1. Because they are
     * SYNCHRONIZED, the first getValue from any thread creates each value exactly once.
     */
    public final Lazy viewModel$delegate;
    public final Lazy dialogStore$delegate;
    public DialogBinding binding;
    /**
     * Holds WebView state captured in onDestroyView, for a save that happens while no view exists.
     */
    private Bundle webViewState;

    public HTMLDialogFragment() {
        this.titleState = new MutableLiveData("");
        this.loadingState = new MutableLiveData("");


        final HtmlDialogServiceProvider viewModelProvider = new HtmlDialogServiceProvider(this, 0);
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, viewModelProvider);

        final HtmlDialogServiceProvider dialogStoreProvider = new HtmlDialogServiceProvider(this, 1);
        this.dialogStore$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, dialogStoreProvider);

    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The normal dialog style; the theme gives the full-screen look, and setStyle
        // must run in onCreate before the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
        final Bundle arguments = this.getArguments();
        // With no arguments, the defaults are JavaScript off, a null title and no close button.
        this.javascriptEnabled = (arguments != null) ? arguments.getBoolean("JAVASCRIPT") : false;

        final Bundle arguments2 = this.getArguments();
        this.title = (arguments2 != null) ? arguments2.getString("TITLE") : null;
        final Bundle arguments3 = this.getArguments();
        this.showCloseButton = (arguments3 != null) ? arguments3.getBoolean("CLOSE") : false;
        // The store key is "HTML_DIALOG_" plus the title, so the title "Terms" gives
        // "HTML_DIALOG_Terms". A null title gives "HTML_DIALOG_null" through Java string
        // concatenation.
        StringPair dialogStore = (StringPair)this.dialogStore$delegate.getValue();
        dialogStore.first = "HTML_DIALOG_" + this.title;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflates from the context's inflater and ignores the passed inflater and container.
        this.binding = DialogBinding.inflateHtml(LayoutInflater.from(this.getContext()));
        // The bundle is non-null only on re-creation, and then it holds whatever
        // onSaveInstanceState wrote: live WebView state or the snapshot.
        if (bundle != null) {
            ((WebView)this.getBinding().fifthView).restoreState(bundle);
        }
        return (ConstraintLayout)this.getBinding().root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is cleared just below, so the WebView state must be copied out first. Without
        // this copy, a save made after the view is gone (for example, on the back stack) would
        // lose the page.
        if (this.binding != null) {
            this.webViewState = new Bundle();
            ((WebView)this.binding.fifthView).saveState(this.webViewState);
        }
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The live WebView is preferred; otherwise the snapshot's keys are copied into the
        // outgoing bundle.
        if (this.binding != null) {
            ((WebView)this.binding.fifthView).saveState(bundle);
        } else if (this.webViewState != null) {
            bundle.putAll(this.webViewState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The 0 is replaced by the chained assignment before it is used.
        int height = 0;
        final Dialog dialog = this.getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            final Window dialogWindow = window;
            // MATCH_PARENT for both width and height stretches the dialog window to the
            // screen; this has to run after the window exists, hence onStart.
            final int width = height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setLayout(width, height);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Both observers use the view lifecycle owner, so they detach when the view is destroyed,
        // which matches binding being cleared.
        final MutableLiveData titleState = this.titleState;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final HtmlDialogLoader titleLoader = new HtmlDialogLoader(this, 0);
        final CallbackAdapter titleObserver = new CallbackAdapter(titleLoader);
        titleState.observe(viewLifecycleOwner, titleObserver);
        final MutableLiveData loadingState = this.loadingState;
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        final HtmlDialogLoader loadingLoader = new HtmlDialogLoader(this, 1);
        final CallbackAdapter loadingObserver = new CallbackAdapter(loadingLoader);
        loadingState.observe(viewLifecycleOwner2, loadingObserver);
        final DialogBinding binding = this.getBinding();

        final Button button = (Button)binding.firstView;


        final WebView webView = (WebView)binding.fifthView;


        // DOM storage is always enabled, while JavaScript follows the argument read in onCreate.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(this.javascriptEnabled);
        // LOAD_NO_CACHE together with clearCache always fetches fresh
        // content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        // The client receives both the binding and this fragment.
        webView.setWebViewClient(new HtmlWebViewClient(binding, this));

        final Toolbar toolbar = (Toolbar)binding.thirdView;


        // The toolbar and divider start hidden and are shown only for a non-null, non-empty title.
        toolbar.setVisibility(View.GONE);


        final View titleDivider = binding.fourthView;
        titleDivider.setVisibility(View.GONE);
        final String title = this.title;
        if (title != null && title.length() > 0) {
            toolbar.setVisibility(View.VISIBLE);


            final View divider = binding.fourthView;
            divider.setVisibility(View.VISIBLE);

            toolbar.setTitle(title);
            divider.setVisibility(View.VISIBLE);
        }
        button.setVisibility(this.showCloseButton ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, and clicking it dismisses the
        // dialog.
        button.setOnClickListener(v -> this.dismiss());
    }

    /**
     * When binding is null, this returns a newly inflated binding that is not stored. Each such
     * call inflates another one that is not the displayed view. requireContext throws if the
     * fragment is not attached.
     */
    public final DialogBinding getBinding() {
        final DialogBinding binding = this.binding;
        return (binding == null) ? DialogBinding.inflateHtml(LayoutInflater.from(this.requireContext())) : binding;
    }

    /**
     * postValue can be called from any thread and delivers on the main thread. If several posts
     * arrive before delivery, only the last value reaches the observer.
     */
    public final void setTitle(final String value) {
        this.titleState.postValue(value);
    }



}
