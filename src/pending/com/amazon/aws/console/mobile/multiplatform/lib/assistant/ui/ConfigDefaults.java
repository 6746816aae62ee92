/*
 * Captures every argument of a chat page call in final fields and replays it when invoked with a
 * Composer and an Integer, so the call can be handed around as a two-argument function. The
 * constructor stores thirty-five values plus a class id. invoke forwards them, in the same order,
 * to either chatPage or chatPageWithContent in ChatPageKt, choosing by that id. The two targets
 * differ only in how the header field is typed. Nothing is mutated after construction, so one
 * instance may be invoked any number of times with the same captured values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;

import g3.Modifier;

import h1.StateOwner;

import app.lazy.layout.ItemSource;

import focus.FocusRequester;

import app.composable.SheetController;

import r2.Composer;
import r2.o2_2;
import r2.v0;

import s3.ValueHolder;

import xs.Function0;
import xs.Function1;
import xs.Function2;
import xs.q_2;

import z2.c;

/**
 * Implements Function2 by treating its first argument as the Composer and its second as a boxed
 * int. Any other argument types fail with ClassCastException in invoke, and a null second argument
 * fails when it is unboxed.
 */
public final class ConfigDefaults implements Function2 {
    /**
     * Value 0 routes to chatPage; every other value, including negatives, routes to
     * chatPageWithContent.
     */
    public final int $r8$classId;
    public final Modifier modifier;
    public final ObnoDorViewModel viewModel;
    public final SnapshotStateList items;
    public final v0 trackEvent;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final ValueHolder scrollState;
    public final StateOwner owner;
    public final FocusRequester focusRequester;
    public final ItemSource itemSource;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onAction;
    public final Function1 onCancel;
    public final v0 expandedState;
    public final Function1 onItemClick;
    /**
     * Declared as q_2, but when the class id is not 0 it is cast to c before use. On that route
     * the object passed here must also be a c, or invoke throws ClassCastException.
     */
    public final q_2 header;
    public final Function1 onHeaderClick;
    public final Function1 onFooterClick;
    public final ValueHolder listState;
    public final Function1 onPromptSubmit;
    public final Function1 onPromptCancel;
    public final Function0 onOpenHelp;
    public final Function0 onCloseHelp;
    public final ValueHolder textState;
    public final Function0 onSend;
    public final o2_2 uiState;
    public final o2_2 detailState;
    public final v0 visibleState;
    public final Function0 onEdit;
    public final SheetController sheetController;
    public final ValueHolder selectionState;
    public final Function1 onSelectionChange;
    public final Function0 onRefresh;

    /**
     * Copies each argument into its field without checks, so nulls are stored as given and only
     * surface when the chat page function uses them. classId comes last so the callbacks keep
     * their positional order.
     */
    public ConfigDefaults(Modifier modifier, ObnoDorViewModel viewModel, SnapshotStateList items, v0 trackEvent, Function0 onBack, Function0 onClose, Function0 onRetry, ValueHolder scrollState, StateOwner owner, FocusRequester focusRequester, ItemSource itemSource, Function1 onSelect, Function1 onDismiss, Function1 onAction, Function1 onCancel, v0 expandedState, Function1 onItemClick, q_2 header, Function1 onHeaderClick, Function1 onFooterClick, ValueHolder listState, Function1 onPromptSubmit, Function1 onPromptCancel, Function0 onOpenHelp, Function0 onCloseHelp, ValueHolder textState, Function0 onSend, o2_2 uiState, o2_2 detailState, v0 visibleState, Function0 onEdit, SheetController sheetController, ValueHolder selectionState, Function1 onSelectionChange, Function0 onRefresh, int classId) {
        this.$r8$classId = classId;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.items = items;
        this.trackEvent = trackEvent;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.scrollState = scrollState;
        this.owner = owner;
        this.focusRequester = focusRequester;
        this.itemSource = itemSource;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.expandedState = expandedState;
        this.onItemClick = onItemClick;
        this.header = header;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.listState = listState;
        this.onPromptSubmit = onPromptSubmit;
        this.onPromptCancel = onPromptCancel;
        this.onOpenHelp = onOpenHelp;
        this.onCloseHelp = onCloseHelp;
        this.textState = textState;
        this.onSend = onSend;
        this.uiState = uiState;
        this.detailState = detailState;
        this.visibleState = visibleState;
        this.onEdit = onEdit;
        this.sheetController = sheetController;
        this.selectionState = selectionState;
        this.onSelectionChange = onSelectionChange;
        this.onRefresh = onRefresh;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The class id selects which chat page composable is invoked
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Fields are passed in declaration order, with the composer and the changed value
                // appended last. Reordering either list would silently mismatch arguments of the
                // same type, such as the many Function0 and Function1 callbacks.
                return ChatPageKt.chatPage(this.modifier, this.viewModel, this.items, this.trackEvent, this.onBack, this.onClose, this.onRetry, this.scrollState, this.owner, this.focusRequester, this.itemSource, this.onSelect, this.onDismiss, this.onAction, this.onCancel, this.expandedState, this.onItemClick, this.header, this.onHeaderClick, this.onFooterClick, this.listState, this.onPromptSubmit, this.onPromptCancel, this.onOpenHelp, this.onCloseHelp, this.textState, this.onSend, this.uiState, this.detailState, this.visibleState, this.onEdit, this.sheetController, this.selectionState, this.onSelectionChange, this.onRefresh, composer, changed);
            default:
                // Only this route narrows header to c; the rest of the argument list is identical
                // to the chatPage call above.
                c slotContent = (c) this.header;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                // Returns whatever chatPageWithContent returns, unmodified, just as the first
                // branch passes through the result of chatPage.
                return ChatPageKt.chatPageWithContent(this.modifier, this.viewModel, this.items, this.trackEvent, this.onBack, this.onClose, this.onRetry, this.scrollState, this.owner, this.focusRequester, this.itemSource, this.onSelect, this.onDismiss, this.onAction, this.onCancel, this.expandedState, this.onItemClick, slotContent, this.onHeaderClick, this.onFooterClick, this.listState, this.onPromptSubmit, this.onPromptCancel, this.onOpenHelp, this.onCloseHelp, this.textState, this.onSend, this.uiState, this.detailState, this.visibleState, this.onEdit, this.sheetController, this.selectionState, this.onSelectionChange, this.onRefresh, composer2, changed2);
        }
    }
}
