/*
 * Holds one shared ArnParser instance in a static field.
 */
package app.parser;

public abstract class ArnParserHost {

    public static final ArnParser Companion = new ArnParser();

}
