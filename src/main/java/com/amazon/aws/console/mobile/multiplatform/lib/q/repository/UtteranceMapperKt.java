package com.amazon.aws.console.mobile.multiplatform.lib.q.repository;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.QUtteranceIntents;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceContent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.FormatType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.SpeakerType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent;

import java.util.LinkedHashMap;

public final class UtteranceMapperKt {
    public static final Utterance toDomain(UtteranceEntity utteranceEntity) {
        // Every field except the intents is copied in the order the RegularUtterance constructor
        // expects. The wrapper kinds reuse this object rather than copying the fields again.
        Utterance.RegularUtterance regularUtterance = new Utterance.RegularUtterance(utteranceEntity.getUtteranceId(), utteranceEntity.getContent(), utteranceEntity.getFormatType(), utteranceEntity.getSpeakerType(), utteranceEntity.getClientTimestamp(), utteranceEntity.getConversationId(), utteranceEntity.getCustomerRating(), utteranceEntity.getSourcesCollapsed(), utteranceEntity.getSpeechOn(), utteranceEntity.getInteractionComponents(), utteranceEntity.getSuggestions(), utteranceEntity.getType(), utteranceEntity.getUserPrompt(), utteranceEntity.getDidFinishStreaming());
        QUtteranceIntents intents = utteranceEntity.getIntents();
        QSupportCaseIntent support = intents != null ? intents.getSupport() : null;
        QArtifactCaseIntent artifact = intents != null ? intents.getArtifact() : null;
        // A support intent wins over an artifact intent. An entity with both, say support S and
        // artifact A, becomes a SupportUtterance, and A is not carried over. Mapping that
        // utterance back with toEntity then stores the artifact as null and chartDismissed as
        // false.
        if (support != null) {
            // getIntents is read again here without a null check. It cannot be null, because
            // support is set only when intents was non-null.
            return new Utterance.SupportUtterance(regularUtterance, support, utteranceEntity.getIntents().getSupportFormDismissed());
        }
        // When there is neither intent, or the intents are null, the plain RegularUtterance is
        // returned.
        return artifact != null ? new Utterance.ArtifactUtterance(regularUtterance, artifact, utteranceEntity.getIntents().getChartDismissed()) : regularUtterance;
    }

    public static final UtteranceEntity toEntity(Utterance utterance) {
        QUtteranceIntents qUtteranceIntents;
        String utteranceId = utterance.getUtteranceId();
        UtteranceContent content = utterance.getContent();
        FormatType formatType = utterance.getFormatType();
        SpeakerType speakerType = utterance.getSpeakerType();
        long clientTimestamp = utterance.getClientTimestamp();
        String conversationId = utterance.getConversationId();
        CustomerRating customerRating = utterance.getCustomerRating();
        boolean sourcesCollapsed = utterance.getSourcesCollapsed();
        boolean speechOn = utterance.getSpeechOn();
        LinkedHashMap<String, InteractionComponent> interactionComponents = utterance.getInteractionComponents();
        InteractionComponent.SuggestionList suggestions = utterance.getSuggestions();
        String type = utterance.getType();
        String userPrompt = utterance.getUserPrompt();
        boolean didFinishStreaming = utterance.getDidFinishStreaming();
        if (utterance instanceof Utterance.RegularUtterance) {
            qUtteranceIntents = null;
        } else if (utterance instanceof Utterance.SupportUtterance) {
            Utterance.SupportUtterance supportUtterance = (Utterance.SupportUtterance) utterance;
            // The arguments are, in order, the support intent, the support form dismissed flag,
            // the artifact intent and the chart dismissed flag. The unused artifact side is filled
            // with null and false.
            qUtteranceIntents = new QUtteranceIntents(supportUtterance.getSupportCaseIntent(), supportUtterance.getSupportFormDismissed(), null, false);
        } else {
            if (!(utterance instanceof Utterance.ArtifactUtterance)) {
                // no other Utterance kinds exist
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Utterance.ArtifactUtterance artifactUtterance = (Utterance.ArtifactUtterance) utterance;
            // This mirrors the support case: the support side is null and false, and the artifact
            // side comes from the utterance.
            qUtteranceIntents = new QUtteranceIntents(null, false, artifactUtterance.getArtifactIntent(), artifactUtterance.getChartDismissed());
        }
        return new UtteranceEntity(utteranceId, content, formatType, speakerType, clientTimestamp, conversationId, customerRating, sourcesCollapsed, speechOn, interactionComponents, suggestions, type, userPrompt, didFinishStreaming, qUtteranceIntents);
    }
}
