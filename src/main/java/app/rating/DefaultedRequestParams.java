package app.rating;

public final class DefaultedRequestParams extends ErrorState {
    public final Integer maxRetries;
    public final String label;

    /**
     * Bit 2 clears maxRetries and bit 4 clears label; mask 6 clears both.
     */
    public DefaultedRequestParams(int mask, Integer maxRetries, String label) {
        this.maxRetries = (mask & 2) != 0 ? null : maxRetries;
        this.label = (mask & 4) != 0 ? null : label;
    }
}
