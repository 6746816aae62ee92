/*
 * A zero-argument function that hands back the fragment captured at construction on every call.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class FragmentProvider2(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
