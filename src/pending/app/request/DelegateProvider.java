package app.request;

/**
 * Interface with a single method, getDelegate, which returns a Cache.
 */
public interface DelegateProvider {

    Cache getDelegate();

}
