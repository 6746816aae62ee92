/*
 * Holds two mutable strings; only the second has a setter.
 */
package app.text2;

public final class StringPair {
    public String first;
    public String second;

    public final void setSecond(String second) {
        this.second = second;
    }
}
