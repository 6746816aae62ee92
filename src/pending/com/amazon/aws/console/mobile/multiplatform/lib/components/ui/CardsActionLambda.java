/*
 * Defers a card click until invoke. The stored component data, click handler and slot content go
 * to onHealthAlarmsClick when caseIndex is 0, and to onCardWrapperClick for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import model.ComponentData;

public final class CardsActionLambda implements xs.a_2 {
    /**
     * Taken straight from the constructor argument. Nothing checks its range, so any non-zero
     * value takes the onCardWrapperClick path.
     */
    public final int caseIndex;
    public final ComponentData data;
    public final xs.l onClick;
    public final xs.p_2 content;

    public CardsActionLambda(ComponentData data, xs.l onClick, xs.p_2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.data = data;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                xs.l onClick = this.onClick;
                xs.p_2 componentSlotContent = this.content;
                return ACMACardsKt.onHealthAlarmsClick(data, onClick, componentSlotContent);
            }
            default: {
                xs.l onClick = this.onClick;
                xs.p_2 componentSlotContent = this.content;
                return ACMACardsKt.onCardWrapperClick(data, onClick, componentSlotContent);
            }
        }
    }
}
