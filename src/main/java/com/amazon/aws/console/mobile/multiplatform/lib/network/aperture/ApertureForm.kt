package com.amazon.aws.console.mobile.multiplatform.lib.network.aperture

/** Identifies the Aperture form a submission targets. */
data class ApertureForm(
    val category: String,
    val name: String,
    val version: String,
)
