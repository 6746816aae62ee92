/*
 * Three-way state of yes, no or not yet set, whose ordinals index StateMappingTable's array.
 */
package app.altano;

public enum TriState {
    Yes,
    No,
    NotInitialized
}
