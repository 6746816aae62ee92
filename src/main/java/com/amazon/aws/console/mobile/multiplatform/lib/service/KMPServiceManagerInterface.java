package com.amazon.aws.console.mobile.multiplatform.lib.service;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Object return with a trailing Continuation is the coroutine suspend form; the map arrives via
 * the continuation.
 */
public interface KMPServiceManagerInterface {
    Object getServiceLabelsForKMP(Continuation<? super Map<String, String>> continuation);
}
