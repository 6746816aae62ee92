/*
 * Orders Map.Entry objects by key alone; sign_bMdYcbs uses it on the URL's query entries, casting
 * both keys to String for p1_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning;

import app.util.p1_2;

import java.util.Comparator;
import java.util.Map;

public final class AwsSigV4Signer$sign_bMdYcbs$lambda$0$$inlined$sortedBy$2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return p1_2.a((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
    }
}
