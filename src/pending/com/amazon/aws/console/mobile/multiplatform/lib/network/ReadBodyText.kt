package com.amazon.aws.console.mobile.multiplatform.lib.network

import gm.s6_2
import gt.a_2
import hr.c

/**
 * Reads the body of an HTTP response as a string.
 */
suspend fun c.readBodyText(): String = s6_2.b(this, a_2.a)
