/*
 * Empty interface: it declares no methods, so implementing it adds no obligations.
 */
package app.signin3;

public interface SignInObserver {
}
