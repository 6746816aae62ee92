/*
 * Holds a static list, built once when the class loads, that contains one DefaultServiceProvider.
 */
package app.paging;

import app.providers.DefaultServiceProvider;

import app.sequences.SequenceOps;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServicesRegistry {
    public static final List services;

    // Providers are listed directly; a failure is reported the way ServiceLoader reports it.
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DefaultServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            // Any throwable raised while creating the provider is rethrown as
            // ServiceConfigurationError, so class initialisation fails with that error.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        services = SequenceOps.toList(SequenceOps.asSequence(iterator));
    }
}
