package app.region;

/** Companion of RegionStatusDialogArgs (no members are called on it; fromBundle is static). */
public final class RegionStatusDialogArgsFactory {
}
