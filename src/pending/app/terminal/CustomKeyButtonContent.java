/*
 * Renders one button of the custom key row as a lazy list item. Given the item index, it looks up
 * the key in the shared custom key list, remembers a click action bound to that key and the
 * handler, and draws a clickable surface whose color reflects the arrow flags. The inner content
 * goes to KeyButtonContent with the same flags and the hover and pressed colors. Composition skips
 * the body when the change bits show nothing new.
 */
package app.terminal;

import com.amazon.aws.console.mobile.model.CustomKey;

import app.lazy.LazyItemScope;

import app.ui.components.MaterialBox;

import app.compose.DispatchingAction;

import d1.BackgroundKt;

import g3.Modifier;
import g3.ModifierCompanion;

import is.Unit;

import r2.Composer;
import r2.ComposerEmpty2;
import r2.ComposerImpl;

import xs.Function1;
import xs.SuspendFunction3;
import xs.VoidAction;

import z2.ComposableLambdaKt;

public final class CustomKeyButtonContent implements SuspendFunction3 {
    public final long activeColor;
    public final boolean arrowDownActive;
    public final Function1 onClick;
    public final long inactiveColor;
    public final boolean arrowRightActive;
    public final long hoverColor;
    public final long pressedColor;

    public CustomKeyButtonContent(Function1 function1, boolean z, long j, long j2, boolean z2, long j3, long j4) {
        this.onClick = function1;
        this.arrowDownActive = z;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.arrowRightActive = z2;
        this.hoverColor = j3;
        this.pressedColor = j4;
    }

    @Override // xs.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int intValue2 = (Integer) obj4;
        lazyItemScope.getClass();
        // When the caller has not already reported whether the index changed (bits 48 clear), the
        // composer is asked and 32 is recorded for changed or 16 for unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        // The body is skipped only when the flags masked with 145 equal 144, that is bits 128 and
        // 16 set and bit 1 clear; any other combination runs it.
        boolean shouldRun = (intValue2 & 145) != 144;
        int skipFlag = intValue2 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
            // The index must lie within the custom key list; CustomKeyRowContent sets the item
            // count from the size of this same list, which keeps the two in step.
            CustomKey customKey = (CustomKey) CustomKey.Companion.getCUSTOM_KEY_LIST().get(intValue);
            Function1 onClick = this.onClick;
            // The click action is rebuilt only when the handler or the key changes; otherwise the
            // remembered action is reused, so the clickable modifier keeps the same callback
            // object.
            boolean dirty = composerImpl.changed(onClick) | composerImpl.changedInt(customKey.ordinal());
            Object value = composerImpl.rememberedValue();
            if (dirty || value == ComposerEmpty2.empty) {
                value = new DispatchingAction(27, onClick, customKey);
                composerImpl.updateRememberedValue(value);
            }
            VoidAction viewDisposableAction = (VoidAction) value;
            Modifier highlightActive = BackgroundKt.clickable(ModifierCompanion.instance, false, null, null, viewDisposableAction, 15);
            float borderWidth = 0;
            final long control;
            // Ordinal 6 follows arrowDownActive and ordinal 7 follows arrowRightActive; every
            // other key gets the inactive color. Example: arrowDownActive true and
            // arrowRightActive false give key 6 activeColor and key 7 inactiveColor.
            switch (customKey.ordinal()) {
                case 6:
                    control = this.arrowDownActive ? this.activeColor : this.inactiveColor;
                    break;
                case 7:
                    control = this.arrowRightActive ? this.activeColor : this.inactiveColor;
                    break;
                default:
                    control = this.inactiveColor;
                    break;
            }
            MaterialBox.surface(highlightActive, control, borderWidth, ComposableLambdaKt.rememberComposableLambda(-1589886623, new KeyButtonContent(customKey, this.arrowDownActive, this.hoverColor, this.pressedColor, this.arrowRightActive), composerImpl), composerImpl, 26);
        } else {
            // Skipping leaves the previously composed surface as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
