/*
 * Declares an AsyncResult subtype that carries no data of its own.
 */
package app.coroutines4;

public final class EmptyPage extends AsyncResult {}
