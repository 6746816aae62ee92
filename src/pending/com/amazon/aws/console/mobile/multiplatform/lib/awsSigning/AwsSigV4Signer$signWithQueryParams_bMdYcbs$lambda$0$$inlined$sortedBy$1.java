/*
 * Compares is.j_2 pairs by their first element alone: each one is cast to String and passed to
 * p1_2.a, and second elements are ignored.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning;

import app.util.p1_2;

import is.j_2;

import java.util.Comparator;

public final class AwsSigV4Signer$signWithQueryParams_bMdYcbs$lambda$0$$inlined$sortedBy$1<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return p1_2.a((String) ((j_2) first).a, (String) ((j_2) second).a);
    }
}
