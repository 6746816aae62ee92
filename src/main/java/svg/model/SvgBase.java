/*
 * Empty abstract base that only declares Cloneable for its subclasses.
 */
package svg.model;

public abstract class SvgBase implements Cloneable {
}
