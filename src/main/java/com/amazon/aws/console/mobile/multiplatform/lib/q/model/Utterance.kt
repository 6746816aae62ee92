/*
 * Models one chat message as a sealed hierarchy in which support and artifact replies wrap a plain
 * RegularUtterance and read their shared fields through it, and builds an AI reply step by step
 * from streaming events. A MessageMetadataEvent starts a fresh, empty AI utterance. Each later
 * event yields a new RegularUtterance copied from the previous state with that event's data added,
 * so earlier states stay unchanged. withCommon changes the streaming and speech flags while
 * keeping the subclass kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.Clock
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent

sealed class Utterance {
    /**
     * The plain utterance that a support or artifact utterance decorates; a regular utterance is
     * its own. The fields below read through it unless a subclass holds them itself.
     */
    abstract val regular: RegularUtterance
    open val utteranceId: String get() = regular.utteranceId
    open val content: UtteranceContent get() = regular.content
    open val formatType: FormatType get() = regular.formatType
    open val speakerType: SpeakerType get() = regular.speakerType
    open val clientTimestamp: Long get() = regular.clientTimestamp
    /**
     * On a wrapper, the setter writes into the wrapped RegularUtterance, so the wrapper and the
     * utterance it holds both see the new id.
     */
    open var conversationId: String
        get() = regular.conversationId
        set(value) { regular.conversationId = value }
    open val customerRating: CustomerRating get() = regular.customerRating
    open val sourcesCollapsed: Boolean get() = regular.sourcesCollapsed
    open val speechOn: Boolean get() = regular.speechOn
    /**
     * Keyed by component id in insertion order; putting a component whose id is already present
     * replaces the value but keeps its original position.
     */
    open val interactionComponents: LinkedHashMap<String, InteractionComponent> get() = regular.interactionComponents
    open var suggestions: InteractionComponent.SuggestionList?
        get() = regular.suggestions
        set(value) { regular.suggestions = value }
    open val type: String get() = regular.type
    open val userPrompt: String? get() = regular.userPrompt
    open val didFinishStreaming: Boolean get() = regular.didFinishStreaming

    /**
     * A copy of this utterance, of the same kind, with the fields every kind shares changed:
     * isStreaming false marks the stream finished, isSpeaking sets speechOn. Null leaves a field as
     * it is.
     */
    fun withCommon(isStreaming: Boolean? = null, isSpeaking: Boolean? = null): Utterance {
        // isStreaming is inverted into didFinishStreaming: passing true gives false, false gives
        // true, and null keeps the current value; isSpeaking maps directly onto speechOn.
        val changed = regular.copy(
            didFinishStreaming = isStreaming?.not() ?: regular.didFinishStreaming,
            speechOn = isSpeaking ?: regular.speechOn
        )
        // The when lists every subclass with no else branch, so adding a subclass makes this fail
        // to compile until it is handled; the copies keep each wrapper's intent and dismissal
        // fields.
        return when (this) {
            is RegularUtterance -> changed
            is SupportUtterance -> copy(regular = changed)
            is ArtifactUtterance -> copy(regular = changed)
        }
    }

    data class RegularUtterance(
        override val utteranceId: String,
        override val content: UtteranceContent,
        override val formatType: FormatType,
        override val speakerType: SpeakerType,
        override val clientTimestamp: Long,
        override var conversationId: String,
        override val customerRating: CustomerRating = CustomerRating.NotRated,
        override val sourcesCollapsed: Boolean = true,
        override val speechOn: Boolean = false,
        override val interactionComponents: LinkedHashMap<String, InteractionComponent> = linkedMapOf(),
        override var suggestions: InteractionComponent.SuggestionList?,
        override val type: String,
        override val userPrompt: String? = null,
        override val didFinishStreaming: Boolean = false
    ) : Utterance() {
        /**
         * Returning itself ends the chain; every field is overridden by a constructor property
         * here, so the base getters that read through regular are not used for this class.
         */
        override val regular: RegularUtterance
            get() = this
    }

    /**
     * A reply that carries a support case intent: the support form shows for it until it is dismissed.
     */
    data class SupportUtterance @JvmOverloads constructor(
        override val regular: RegularUtterance,
        val supportCaseIntent: QSupportCaseIntent,
        val supportFormDismissed: Boolean = false,
        val caseDisplayId: String? = null
    ) : Utterance()

    /**
     * A reply that carries an artifact (a chart) intent: the chart shows for it until it is dismissed.
     */
    data class ArtifactUtterance(
        override val regular: RegularUtterance,
        val artifactIntent: QArtifactCaseIntent,
        val chartDismissed: Boolean = false
    ) : Utterance()

    @OptIn(ExperimentalUuidApi::class)
    companion object {
        /**
         * Starts an empty plain-text AI reply stamped with the current wall-clock time in epoch
         * milliseconds; its content lists start empty so that later events can append to them.
         */
        fun createNewAIUtterance(utteranceId: String, conversationId: String, userPrompt: String?): RegularUtterance =
            RegularUtterance(
                utteranceId = utteranceId,
                content = UtteranceContent(
                    body = "",
                    licenses = arrayListOf(),
                    references = arrayListOf(),
                    errors = arrayListOf()
                ),
                formatType = FormatType.PlainText,
                speakerType = SpeakerType.AI,
                clientTimestamp = Clock.System.now().toEpochMilliseconds(),
                conversationId = conversationId,
                interactionComponents = linkedMapOf(),
                suggestions = null,
                type = "TEXT",
                userPrompt = userPrompt
            )

        /**
         * Returns the next state of a streaming reply: a MessageMetadataEvent needs no previous
         * utterance, and every other event needs one.
         */
        fun fromExistingUtterance(
            event: QStreamingEvent,
            utterance: Utterance?,
            userPrompt: String? = null
        ): Utterance? {
            // The passed utterance is ignored here; the new reply takes its utterance and
            // conversation ids from the event.
            if (event is MessageMetadataEvent) {
                return createNewAIUtterance(
                    utteranceId = event.utteranceId,
                    conversationId = event.conversationId,
                    userPrompt = userPrompt
                )
            }

            utterance?.let {
                val newLicenses = ArrayList(utterance.content.licenses)
                val newErrors = ArrayList(utterance.content.errors)
                val newReferences = ArrayList(utterance.content.references)
                val newContent = utterance.content.copy(
                    body = utterance.content.body,
                    licenses = newLicenses,
                    references = newReferences,
                    errors = newErrors
                )
                // The lists and the interaction-component map are copied, so the additions below
                // leave the previous utterance as it was.
                val newUtterance = utterance.regular.copy(content = newContent, interactionComponents = LinkedHashMap(utterance.interactionComponents), suggestions = utterance.suggestions)
                // A QIntentsEvent reaches this point and returns a copy with no changes.
                when (event) {
                    is AssistantResponseEvent -> {
                        // body is a var on the copied content object, so appending affects only
                        // the new state; for example, a body of "Hel" plus a chunk of "lo" gives
                        // "Hello".
                        newUtterance.content.body = newUtterance.content.body + event.content
                    }

                    is CodeReferenceEvent -> {
                        // A null reference list leaves licenses as they were; entries are appended
                        // without any check for duplicates.
                        event.references?.let {
                            newUtterance.content.licenses.addAll(it)
                        }
                    }

                    is SupplementaryWebLinksEvent -> {
                        event.supplementaryWebLinks?.let {
                            newUtterance.content.references.addAll(it)
                        }
                    }

                    is SuggestionsEvent -> {
                        // Each SuggestionsEvent replaces any earlier suggestions with a list under
                        // a newly generated random id, so the same items get a different id every
                        // time.
                        newUtterance.suggestions = InteractionComponent.SuggestionList(Uuid.random().toString(), event.items)
                    }

                    is ErrorEvent -> {
                        // The error event object itself is stored in the content's error list.
                        newUtterance.content.errors.add(event)
                    }

                    is InteractionComponentsEvent -> {
                        val components = InteractionComponentDecoder.decodeInteractionComponents(event.interactionComponentEntries)
                        // Components are handled in decoded order: a SuggestionList goes to
                        // suggestions instead of the map, and if there are several, the last one
                        // is kept.
                        components.forEach {
                            when (it) {
                                is InteractionComponent.SuggestionList -> {
                                    newUtterance.suggestions = it
                                }

                                else -> {
                                    newUtterance.interactionComponents[it.id] = it
                                }
                            }
                        }
                    }

                    is MessageMetadataEvent, is QIntentsEvent -> {}
                }
                // The result is always a RegularUtterance, even when the previous state was a
                // SupportUtterance or an ArtifactUtterance, because the copy is made from its
                // regular part.
                return newUtterance
            }
            // Reached only for a non-metadata event when there is no previous utterance; the event
            // is dropped and the caller gets null.
            AppLogger.e("Utterance", "Existing utterance cannot be null for non-metadata events", null)
            return null
        }
    }
}
