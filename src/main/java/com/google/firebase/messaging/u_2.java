/*
 * Declares an empty public final class with no fields, methods or behavior of its own.
 */
package com.google.firebase.messaging;

public final class u_2 {}
