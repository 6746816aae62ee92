/*
 * Chooses PathInstruction's mode: map a path over array items, or look up a key taken from the
 * root.
 */
package app.jsonmatch;

public enum PathType {
    CompactMapPath,
    PathAsPath
}
