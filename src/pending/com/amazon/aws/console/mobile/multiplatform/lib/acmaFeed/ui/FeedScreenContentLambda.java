/*
 * Three-argument callback with two unrelated shapes, chosen by which constructor built it. The
 * FeedViewModel constructor sets kind 0, and invoke forwards everything to
 * FeedScreenKt.feedScrollBox. The String constructor sets kind 1, and invoke itself builds a text
 * field through v3_2.a.b. The generic Object fields are shared by both shapes and hold different
 * types in each, so every case casts them back to its own constructor's parameter types.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmComponentLambda;

import app.ui.components.v3_2;

import app.a2ui.json.JsonPointerModel;

import h1.k_2;

import is.z_2;

import n3.q0_2;

import r2.l;
import r2.v0;

import v4.e0_2;

public final class FeedScreenContentLambda implements xs.q_2 {
    // 0: feed scroll content, 1: text field slot.
    public final int kind;
    public final Object source;
    public final xs.p_2 content;
    public final boolean enabled;
    /**
     * Kind 0 stores a JsonPointerModel here and kind 1 a k_2, and initialPrompt, name and path are
     * paired the same way, so a wrong type fails only when invoke casts it.
     */
    public final Object id;
    public final Object initialPrompt;
    public final Object name;
    public final Object path;

    public FeedScreenContentLambda(String str, boolean z, e0_2 feedSpec, k_2 stateOwner, xs.p_2 function2, q0_2 timestampSettingsBuilder, e2.q0_2 feedScope) {
        this.kind = 1;
        this.source = str;
        this.enabled = z;
        this.initialPrompt = feedSpec;
        this.id = stateOwner;
        this.content = function2;
        this.name = timestampSettingsBuilder;
        this.path = feedScope;
    }

    public FeedScreenContentLambda(FeedViewModel feedViewModel, xs.p_2 function2, boolean z, UiDefinition uiDefinition, JsonPointerModel jsonPointerModel, FeedViewModelConfig feedViewModelConfig, v0 mutableBooleanState) {
        this.kind = 0;
        this.source = feedViewModel;
        this.content = function2;
        this.enabled = z;
        this.initialPrompt = uiDefinition;
        this.id = jsonPointerModel;
        this.name = feedViewModelConfig;
        this.path = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FeedViewModel feedViewModel = (FeedViewModel) this.source;
                UiDefinition uiDefinition = (UiDefinition) this.initialPrompt;
                JsonPointerModel jsonPointerModel = (JsonPointerModel) this.id;
                FeedViewModelConfig feedViewModelConfig = (FeedViewModelConfig) this.name;
                v0 mutableBooleanState = (v0) this.path;
                // For kind 0 the first invoke argument is cast to j1.t_2 and passed after all
                // captured values.
                j1.t_2 columnScope = (j1.t_2) obj;
                l composer = (l) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return FeedScreenKt.feedScrollBox(feedViewModel, this.content, this.enabled, uiDefinition, jsonPointerModel, feedViewModelConfig, mutableBooleanState, columnScope, composer, iIntValue);
            default:
                String str = (String) this.source;
                e0_2 feedSpec = (e0_2) this.initialPrompt;
                k_2 stateOwner = (k_2) this.id;
                q0_2 timestampSettingsBuilder = (q0_2) this.name;
                e2.q0_2 feedScope = (e2.q0_2) this.path;
                xs.p_2 function2 = (xs.p_2) obj;
                l composer2 = (l) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // Record whether the slot argument changed when the caller left its bits unset.
                if ((iIntValue2 & 6) == 0) {
                    // Example: with flags 0, a true result from i(function2) adds 4 and a false
                    // one adds 2; if bit 2 or 4 is already set, the caller's value is kept as is.
                    iIntValue2 |= ((r2.o_2) composer2).i(function2) ? 4 : 2;
                }
                // Mask 19 covers bits 1, 2 and 16, and z is false only for the exact pattern 18,
                // meaning bits 2 and 16 set and bit 1 clear; flags 4 gives 4 & 19 = 4, so z is
                // true.
                boolean z = (iIntValue2 & 19) != 18;
                int i5 = iIntValue2 & 1;
                r2.o_2 composerImpl = (r2.o_2) composer2;
                // When T(i5, z) returns true the text field is built; otherwise only W() is called
                // and the method still returns z_2.a.
                if (composerImpl.T(i5, z)) {
                    v3_2 textField = v3_2.a;
                    boolean isEnabled = this.enabled;
                    // Wraps a kind-3 AlarmComponentLambda over the same state owner, scope,
                    // builder and enabled flag, then passes it as the tenth argument.
                    z2.c container = z2.d_2.d(-1118701585, new AlarmComponentLambda(3, stateOwner, feedScope, timestampSettingsBuilder, isEnabled), composerImpl);
                    // Shifting left by 3 and masking with 112 moves bits 1 to 3 into bits 4 to 6,
                    // so flags 4 becomes 32 and flags 2 becomes 16; the ninth argument is null.
                    textField.b(str, function2, isEnabled, feedSpec, stateOwner, this.content, timestampSettingsBuilder, feedScope, null, container, composerImpl, (iIntValue2 << 3) & 112);
                } else {
                    composerImpl.W();
                }
                return z_2.a;
        }
    }
}
