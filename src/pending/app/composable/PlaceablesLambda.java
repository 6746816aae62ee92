/*
 * Holds up to three d4.l1_2 objects with their coordinates and, when invoked with a d4.k1_2 scope,
 * hands each present one with its x and y to d4.k1_2.l in the order first, second, third.
 */
package app.composable;

public final class PlaceablesLambda implements xs.l {
    public final d4.l1_2 first;
    public final int firstY;
    public final d4.l1_2 second;
    public final int secondX;
    public final int secondY;
    public final d4.l1_2 third;
    public final int thirdX;
    public final int thirdY;

    public PlaceablesLambda(d4.l1_2 first, int firstY, d4.l1_2 second, int secondX, int secondY, d4.l1_2 third, int thirdX, int thirdY) {
        this.first = first;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.secondY = secondY;
        this.third = third;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object scope) {
        d4.k1_2 placementScope = (d4.k1_2) scope;
        // first is passed without a null check and always at x 0; second and third are skipped
        // when null, each with its own x and y.
        d4.k1_2.l(placementScope, first, 0, firstY);
        d4.l1_2 second = this.second;
        if (second != null) {
            d4.k1_2.l(placementScope, second, secondX, secondY);
        }
        d4.l1_2 third = this.third;
        if (third != null) {
            d4.k1_2.l(placementScope, third, thirdX, thirdY);
        }
        return is.z_2.a;
    }
}
