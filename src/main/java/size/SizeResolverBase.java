/*
 * Empty abstract base; concrete subclasses must still implement resolve.
 */
package size;

public abstract class SizeResolverBase implements SizeResolver {
}
