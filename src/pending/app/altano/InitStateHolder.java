/*
 * ContentBinding subtype that holds a TriState mode and a boolean flag.
 */
package app.altano;

public final class InitStateHolder extends ContentBinding {
    public TriState mode;
    public boolean flag;
}
