package permissions

/**
 * State of the microphone permission: not asked yet, granted, denied (may be asked again) or
 * denied for good (only the system settings can grant it).
 */
enum class MicrophonePermissionState {
    NotDetermined,
    Granted,
    Denied,
    DeniedAlways
}
