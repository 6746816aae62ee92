package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

/**
 * Shared helpers for support case form validation.
 */
object SupportFormValidators {
    /**
     * Comma- or semicolon-separated; optional whitespace around delimiters.
     * Used to split the additional contacts field.
     */
    val EMAIL_SPLIT_REGEX = Regex("""\s*[,;]+\s*""")

    /** Pattern a single additional contact e-mail address must match. */
    val EMAIL_REGEX =
        Regex(
            pattern =
                "^([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$",
        )

    /** Attachment limits. */
    const val MAX_ATTACHMENT_FILES = 3
    const val MAX_ATTACHMENT_FILE_SIZE_MB = 5
    /**
     * Long arithmetic, so 5 * 1024 * 1024 = 5242880 bytes; a file of exactly that size still
     * passes.
     */
    const val MAX_ATTACHMENT_FILE_SIZE_BYTES = MAX_ATTACHMENT_FILE_SIZE_MB * 1024L * 1024L

    /** Maximum number of additional contacts on a single case. */
    const val MAX_ADDITIONAL_CONTACTS = 10

    /** File extensions that cannot be attached. */
    val BLOCKED_ATTACHMENT_EXTENSIONS: Set<String> = setOf(
        "exe",
        "dmg",
        "dat",
        "rpm",
        "msi",
        "bat",
        "cmd",
    )

    /** True if the expiry looked up for [attachmentSetId] is at or before [nowInEpochSeconds]. */
    fun isAttachmentSetExpired(attachmentSetId: String?, nowInEpochSeconds: Long, connectionSetExpiryFor: (String) -> Long?): Boolean {
        // A null id or a null expiry from the lookup counts as not expired.
        val expirySeconds = attachmentSetId?.let(connectionSetExpiryFor) ?: return false
        return expirySeconds <= nowInEpochSeconds
    }

    fun isValidAdditionalContacts(text: String): Boolean {
        // An empty or blank field is valid because additional contacts are optional.
        if (text.isBlank()) return true
        val emails = parseAdditionalContacts(text)
        // Text made only of delimiters, such as ",;", parses to no addresses and is rejected, as
        // is an eleventh address.
        if (emails.isEmpty() || emails.size > MAX_ADDITIONAL_CONTACTS) return false
        return emails.all(EMAIL_REGEX::matches)
    }

    fun parseAdditionalContacts(text: String): List<String> {
        if (text.isBlank()) return emptyList()
        return text.split(EMAIL_SPLIT_REGEX).map(String::trim).filter(String::isNotEmpty)
    }

    /**
     * Returns null if [fileName] with [sizeBytes] is allowed given [existingFileNames],
     * otherwise the first failed precondition: max [MAX_ATTACHMENT_FILES] files,
     * max [MAX_ATTACHMENT_FILE_SIZE_MB] MB each, no duplicate names, and no disallowed extensions.
     */
    fun validateAttachment(fileName: String, sizeBytes: Long, existingFileNames: List<String>): AttachmentValidationFailure? = when {
        // Checks run in this order, so a fourth file reports LimitReached even if it is also too
        // large or a duplicate.
        existingFileNames.size >= MAX_ATTACHMENT_FILES -> AttachmentValidationFailure.LimitReached
        sizeBytes > MAX_ATTACHMENT_FILE_SIZE_BYTES -> AttachmentValidationFailure.TooLarge(fileName)
        existingFileNames.any { it == fileName } -> AttachmentValidationFailure.Duplicate(fileName)
        // Only the last extension counts, case-insensitively: "run.EXE" is blocked, "x.exe.txt"
        // and "README" are not.
        fileName.substringAfterLast('.', missingDelimiterValue = "")
            .lowercase()
            .let { it.isNotEmpty() && it in BLOCKED_ATTACHMENT_EXTENSIONS } -> AttachmentValidationFailure.Disallowed(fileName)
        else -> null
    }
}
