package app.signin3;

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType;

public abstract class IdentityTypeMapping {
    // Lookup table for switches over IdentityType ordinals
    public static final int[] $SwitchMap$app$identity$IdentityType = new int[IdentityType.values().length];
}
