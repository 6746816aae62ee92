/*
 * Picks one of thirty factory calls by an index fixed at construction and runs it each time invoke
 * is called. Indexes 0 to 25 call static methods on the chat and support model classes, 26 to 28
 * call ChatComponentsKt, and any other index, including negatives or values above 28, falls
 * through to chatSectionDivider. Callers depend on the numbering alone, so moving, inserting or
 * removing a case changes what every existing index returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AddAttachmentsToSetRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CaseDetails;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeServicesRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeServicesResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSeverityLevelsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevelCode;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;

import xs.a_2;

public final class DefaultInstanceSupplier implements a_2 {
    /**
     * Set once in the constructor and final, so each object always produces the same kind of
     * result.
     */
    public final int index;

    public DefaultInstanceSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 to 3 cover the InteractionComponent nested types in the order Progress,
                // ResourceList, Section, SuggestionList.
                return InteractionComponent.Progress.stepListSerializer();
            case 1:
                return InteractionComponent.ResourceList.itemListSerializer();
            case 2:
                return InteractionComponent.Section.componentListSerializer();
            case 3:
                return InteractionComponent.SuggestionList.itemListSerializer();
            case 4:
                // Cases 4 to 10 cover streaming events, message context and UtteranceContent,
                // whose three entries occupy indexes 8 to 10.
                return QStreamingEvent.eventSerializer();
            case 5:
                return SuggestionsEvent.suggestionListSerializer();
            case 6:
                return SupplementaryWebLinksEvent.webLinkListSerializer();
            case 7:
                return UserInputMessageContext.listSerializer();
            case 8:
                return UtteranceContent.componentMapSerializer();
            case 9:
                return UtteranceContent.intentSerializer();
            case 10:
                return UtteranceContent.contentListSerializer();
            case 11:
                // Cases 11 to 25 cover the support case model; CaseDetails and CreateCaseRequest
                // each take two adjacent indexes, 12 and 13, then 14 and 15.
                return AddAttachmentsToSetRequest.attachmentListSerializer();
            case 12:
                return CaseDetails.issueTypeSerializer();
            case 13:
                return CaseDetails.stringListSerializer();
            case 14:
                return CreateCaseRequest.issueTypeSerializer();
            case 15:
                return CreateCaseRequest.stringListSerializer();
            case 16:
                return DescribeCasesRequest.stringListSerializer();
            case 17:
                return DescribeCasesResponse.caseListSerializer();
            case 18:
                return DescribeServicesRequest.stringListSerializer();
            case 19:
                return DescribeServicesResponse.serviceListSerializer();
            case 20:
                return DescribeSeverityLevelsResponse.severityLevelListSerializer();
            case 21:
                return QSupportCaseIntent.issueTypeSerializer();
            case 22:
                return SupportIssueType.enumSerializer();
            case 23:
                return SupportLevelCode.enumSerializer();
            case 24:
                return SupportService.categoriesSerializer();
            case 25:
                return SupportServiceCategory.issueTypeSerializer();
            case 26:
                // Cases 26 to 28 call ChatComponentsKt instead of a model class.
                return ChatComponentsKt.expandableSectionContent();
            case 27:
                return ChatComponentsKt.chatSectionContent();
            case 28:
                return ChatComponentsKt.chatSectionEmpty();
            default:
                // Reached for index 29 and also for any out-of-range value such as -1 or 99, so a
                // wrong index returns the divider instead of failing.
                return ChatComponentsKt.chatSectionDivider();
        }
    }
}
