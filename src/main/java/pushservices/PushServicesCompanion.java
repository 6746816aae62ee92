package pushservices;

/** Companion of PushServicesUnavailableScreen (no members are called on it). */
public final class PushServicesCompanion {
}
