package app.signin3

/** The companion SignInSdkViewModel holds (as its Companion field); nothing reads a member of it. */
class LabelActionSwitchMap
