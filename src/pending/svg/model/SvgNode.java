/*
 * Abstract node with a parent element, parsed style settings and subclass-supplied tag name.
 */
package svg.model;

import app.event.ParsedSettings;

public abstract class SvgNode {
    public SvgElement parentElement;
    public ParsedSettings css;

    public abstract String tagName();
}
