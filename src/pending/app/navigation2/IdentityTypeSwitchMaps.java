/*
 * Builds two tables that map enum position to a case number starting at 1, each sized by its
 * enum's values().length. IdentityType positions 0, 1 and 2 map to 1, 2 and 3; DisplayState
 * positions 1, 0, 2 and 3 map to 1, 2, 3 and 4, so DisplayState position 1 becomes case 1. Any
 * slot not written stays 0.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType$Companion;

import display.DisplayState;

import app.identity.IdentityType;

public abstract class IdentityTypeSwitchMaps {
    public static final int[] $SwitchMap$identitymodel$IdentityType;
    public static final int[] $SwitchMap$display$DisplayState;

    static {
        // The writes need at least three IdentityType constants and four DisplayState constants,
        // since an index past the end throws ArrayIndexOutOfBoundsException, which these catches
        // do not cover.
        int[] identityTypes = new int[IdentityType.values().length];
        try {
            IdentityType$Companion companion = IdentityType.Companion;
            identityTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            IdentityType$Companion companion = IdentityType.Companion;
            identityTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            IdentityType$Companion companion = IdentityType.Companion;
            identityTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$identitymodel$IdentityType = identityTypes;
        int[] displayStates = new int[DisplayState.values().length];
        try {
            displayStates[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayStates[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displayStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            displayStates[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$display$DisplayState = displayStates;
    }
}
