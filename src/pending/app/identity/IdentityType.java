/*
 * Identity kinds with display labels, a companion and a serializer delegate created once in the
 * static initializer; toString returns lower-case API-style names rather than the labels.
 */
package app.identity;

import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType$Companion;

import app.lambdas.ValueInitializer;

import java.util.Locale;

@mu.f_2
public enum IdentityType {
    Root("Root"),
    IAM("IAM user"),
    Federated("Federated access"),
    Role("role"),
    Unknown("unknown");

    public static final IdentityType$Companion Companion = new IdentityType$Companion();

    public static final Object $cachedSerializer$delegate;

    public final String label;

    static {
        ValueInitializer initializer = new ValueInitializer(16);
        $cachedSerializer$delegate = is.a_2.c(is.h_2.PUBLICATION, initializer);
    }

    IdentityType(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        // Federated yields "federation"; every other constant yields its enum name lower-cased, so
        // IAM gives "iam", not its "IAM user" label.
        switch (this) {
            case Federated:
                return "federation";
            default:
                String name = super.toString();
                Locale locale = Locale.US;
                locale.getClass();
                String lowerCase = name.toLowerCase(locale);
                lowerCase.getClass();
                return lowerCase;
        }
    }
}
