package crashreport;

/**
 * Companion of SessionCrashDetails; it holds no members.
 */
public final class SessionCrashDetailsCompanion {
}
