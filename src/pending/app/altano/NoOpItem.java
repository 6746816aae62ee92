/*
 * ItemProvider with no members of its own; SliderDefaults keeps one shared instance.
 */
package app.altano;

public final class NoOpItem implements ItemProvider {
    public NoOpItem() {
    }
}
