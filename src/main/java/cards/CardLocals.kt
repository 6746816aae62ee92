package cards

import androidx.compose.runtime.compositionLocalOf

// What the feed screen hands down to the A2UI cards of its surface (FeedScreen's
// CompositionLocalProvider); outside the feed the defaults apply.

/** The feed's export handler for a card (its argument is the card's id); null when the host offers no export. */
val LocalOnExport = compositionLocalOf<((String) -> Unit)?> { null }

/** Whether cards show their Kiro CLI button. */
val LocalShowKiroCliButton = compositionLocalOf { false }

/** The streamed detail text for a card id, or null while none has arrived. */
val LocalStreamingDetail = compositionLocalOf<(String) -> String?> { { null } }

/** Whether the card with the given id is expanded. */
val LocalIsCardExpanded = compositionLocalOf<(String) -> Boolean> { { false } }
