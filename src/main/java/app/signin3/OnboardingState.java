package app.signin3;

// Enum to represent the onboarding state
public enum OnboardingState {
    /**
     * Starting value held by SignInSdkViewModel before opt-in.
     */
    UNINITIALIZED,
    OPTED_IN
}
