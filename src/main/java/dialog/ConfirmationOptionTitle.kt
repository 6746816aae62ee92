package dialog

import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation

/**
 * No file declared this; written from its one caller (lib/service/ServiceInteractionPerformer's
 * modal options): when a modal option's chained request asks for confirmation, the confirmation
 * is shown titled with the option the user chose. The receiver is left unchanged.
 */
fun Confirmation.withOptionTitle(optionTitle: String): Confirmation = copy(title = optionTitle)
