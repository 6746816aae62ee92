package com.amazon.aws.console.mobile.ui.service

import androidx.navigation.fragment.findNavController
import app.di.NotificationsNavigatorHolder

/** The destination ids on the back stack of the navigator's fragment, bottom first. */
fun NotificationsNavigatorHolder.backStack(): List<Int> =
    fragment.findNavController().currentBackStack.value.map { it.destination.id }
