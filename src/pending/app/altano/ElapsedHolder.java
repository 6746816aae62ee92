/*
 * ContentBinding subtype that adds one mutable elapsed long field.
 */
package app.altano;

public final class ElapsedHolder extends ContentBinding {
    public long elapsed;
}
