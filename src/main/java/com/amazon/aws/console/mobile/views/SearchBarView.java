/*
 * A search bar made of a text input plus a filter selector that opens a single-choice dialog. The
 * constructor inflates its layout, looks up each required child in turn and throws if one is
 * absent, then builds the binding and wires the listeners. The listeners are a tap handler that
 * opens the filter dialog, a text watcher that reports every edit to the handler, a touch handler
 * and an editor-action listener. filters, selectedFilterIndex, handler and currentDialog are
 * shared between the setters, the dialog and those listeners. The dialog offers choices only once
 * setFilters has given it a non-empty list.
 */
package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.AlarmsListBinding;

import miroza.ext.ChartEventListener;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.jvm.internal.Intrinsics;


import app.list.ListItem;

import java.util.List;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import app.ui3.SearchBarClickListener;
import app.util.KeyboardUtils;

import androidx.viewbinding.ViewBindings;

import app.ui3.SearchBarEditorActionListener;
import app.ui3.SearchBarCallbacks;


public class SearchBarView extends ConstraintLayout {

    public static final int NO_FILTER = 0;

    public final AlarmsListBinding binding;

    /**
     * -1 means no filter is chosen. The value is passed to the dialog as the checked item, so -1
     * shows nothing checked.
     */
    public int selectedFilterIndex;

    /**
     * Kept as the caller's list, not copied, so later changes to that list show in the next
     * dialog.
     */
    private List filters;
    public SearchBarCallbacks handler;
    public ListItem listItem;
    public ChartEventListener chartEventListener;
    /**
     * Holds the open filter dialog, so the next tap can dismiss it before building a new one.
     */
    public AlertDialog currentDialog;

    public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        this.selectedFilterIndex = -1;

        LayoutInflater.from(getContext()).inflate(2131558602, this);

        // id always holds the id of the lookup in progress, so the exception at the end names the
        // first child that was not found.
        int id = 2131361993;
        View progressIndicator = ViewBindings.findChildViewById(this, 2131361993);
        if (progressIndicator != null) {
            id = 2131362178;
            ConstraintLayout searchBarView = (ConstraintLayout) ViewBindings.findChildViewById(this, 2131362178);
            if (searchBarView != null) {
                id = 2131362219;
                Group messageView = (Group) ViewBindings.findChildViewById(this, 2131362219);
                if (messageView != null) {
                    id = 2131362268;
                    // These two lookups only check that the views exist; the views are not kept.
                    if (((ImageView) ViewBindings.findChildViewById(this, 2131362268)) != null) {
                        id = 2131362634;
                        TextInputEditText recyclerView = (TextInputEditText) ViewBindings.findChildViewById(this, 2131362634);
                        if (recyclerView != null) {
                            id = 2131362636;
                            if (((TextInputLayout) ViewBindings.findChildViewById(this, 2131362636)) != null) {
                                id = 2131362659;
                                TextView selectedService = (TextView) ViewBindings.findChildViewById(this, 2131362659);
                                if (selectedService != null) {
                                    AlarmsListBinding alarmsListBinding = new AlarmsListBinding(progressIndicator, searchBarView, messageView, recyclerView, selectedService);
                                    this.binding = alarmsListBinding;
                                    ConstraintLayout searchLayout = searchBarView;

                                    // Sets both guideline offsets to the same dimension resource,
                                    // measured from the top and from the bottom.
                                    ConstraintSet cs = new ConstraintSet();
                                    cs.clone(this);
                                    cs.setGuidelineBegin(findViewById(R.id.guideline_top).getId(),
                                            getResources().getDimensionPixelSize(2131166264));
                                    cs.setGuidelineEnd(findViewById(R.id.guideline_bottom).getId(),
                                            getResources().getDimensionPixelSize(2131166264));
                                    cs.applyTo(this);

                                    // The group starts hidden; setFilters shows or hides it from
                                    // the filter list.
                                    messageView.setVisibility(View.GONE);
                                    CharSequence selectedServiceText = selectedService.getText();
                                    CharSequence contentRedesign2 = getResources().getString(2132017584);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(selectedServiceText);
                                    sb.append(", ");
                                    sb.append(contentRedesign2);
                                    // The content description is the selected-service text, a
                                    // comma, and a fixed string resource, so screen readers
                                    // announce both.
                                    searchLayout.setContentDescription(sb.toString());
                                    searchLayout.setOnClickListener(v -> showFilterDialog());
                                    recyclerView.addTextChangedListener(new SearchTextWatcher());
                                    // Asking the parent not to intercept keeps enclosing scrolling
                                    // views from taking the gesture. Returning false lets the edit
                                    // text still handle the touch itself.
                                    recyclerView.setOnTouchListener((v, event) -> {
                                        v.getParent().requestDisallowInterceptTouchEvent(true);
                                        return false;
                                    });
                                    recyclerView.setOnEditorActionListener(new SearchBarEditorActionListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Intrinsics.throwJavaNpe throws a NullPointerException carrying the resource name of the
        // missing id.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        throw null;
    }

    /**
     * This overload is chosen only for a ColorDrawable argument and colours the binding's
     * progressIndicator; other Drawables go to the inherited View.setBackground.
     */
    public void setBackground(ColorDrawable viewBackgroundColor) {
        binding.progressIndicator.setBackground(viewBackgroundColor);
    }

    public final List<String> getFilters() {
        return filters;
    }

    /**
     * Null and empty lists both hide the filter group.
     */
    public final void setFilters(List<String> list) {
        filters = list;
        if (list != null && !list.isEmpty()) {
            ((Group) binding.recyclerView).setVisibility(View.VISIBLE);
        } else {
            ((Group) binding.recyclerView).setVisibility(View.GONE);
        }
    }

    public void setHandler(SearchBarCallbacks callbacks) {
        handler = callbacks;
    }

    public final void setPlaceholder(String placeholder) {
        ((TextInputEditText) binding.searchBarView).setHint(placeholder);
    }

    /**
     * A null index is stored as -1. The label text and content description are switched between
     * two string resources, using the same comma format as the constructor.
     */
    public final void setSelectedFilter(Integer index) {
        selectedFilterIndex = index != null ? index : -1;
        AlarmsListBinding binding = this.binding;
        ConstraintLayout searchLayout = (ConstraintLayout) binding.rootView;
        if (index == null || index != -1) {
            binding.messageView.setText(getContext().getString(2132017625));
            searchLayout.setContentDescription(getContext().getString(2132017625) + ", " + getResources().getString(2132017584));
            return;
        }
        binding.messageView.setText(getContext().getString(2132017624));
        searchLayout.setContentDescription(getContext().getString(2132017624) + ", " + getResources().getString(2132017584));
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The filter bar's tap (app/dialogs/DispatchClickListener keeps its body): hides the keyboard, replaces any
     * open filter dialog, and, if the handler allows it, offers the filters as a single choice.
     */
    private void showFilterDialog() {
        Context context = getContext();
        // KeyboardUtils.hideKeyboard takes an Activity, so with any other kind of context the
        // keyboard step is skipped.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
        AlertDialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
            currentDialog = null;
        }
        // A null handler puts no veto on the dialog; only a handler that returns false from
        // canHandle stops it.
        if (handler != null && !handler.canHandle(getContext())) {
            return;
        }
        List<String> list = filters;
        if (list == null || list.isEmpty()) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), 2132082694);
        builder.setTitle(getContext().getText(2132017626));
        // Cancel only dismisses the dialog and leaves the selection unchanged.
        builder.setNegativeButton(getContext().getString(2132017328), (d, which) -> d.dismiss());
        builder.setPositiveButton(getContext().getString(2132018184), new SearchBarClickListener(this, 0));
        // The array keeps list order, so selectedFilterIndex still points at the same filter.
        builder.setSingleChoiceItems(list.toArray(new String[0]), selectedFilterIndex, new SearchBarClickListener(this, 1));
        // Clear is offered only while a filter is chosen. It resets the label, forgets the dialog
        // and reports -1 to the handler.
        if (selectedFilterIndex != -1) {
            builder.setNeutralButton(getContext().getString(2132017342), (d, which) -> {
                setSelectedFilter(-1);
                d.dismiss();
                currentDialog = null;
                if (handler != null) {
                    handler.onFilterSelected(-1);
                }
            });
        }
        AlertDialog createdDialog = builder.create();
        currentDialog = createdDialog;
        createdDialog.show();
    }

    /**
     * Typing is reported as a direct edit, not a submitted search (app.devicename.DeviceNameTextWatcher
     * kind 1, whose other kinds belong to other screens).
     */
    private final class SearchTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // The handler is read on each change, so a handler set later with setHandler receives
            // later edits.
            SearchBarCallbacks callback = handler;
            if (callback != null) {
                callback.onSearchChanged(editable != null ? editable.toString() : null, false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
