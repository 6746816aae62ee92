package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.miroza_aws.actions.ScrapeComponent;

import json.ContentBinding;

import app.list.ListItem;

import functions.Function1;

/**
 * kind picks which handler gets the argument, and the argument is cast to the type that handler
 * expects. A mismatched argument fails with ClassCastException. Values above 6 fall through to
 * ServiceInteractionPerformer.configureJson.
 */
public final class ServiceCallbackDispatcher implements Function1 {
    public final int kind;

    public ServiceCallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ServiceInteractionPerformer$onActionTriggered$3.scrapeComponentText((ScrapeComponent) obj);
            case 1:
                return ModalServicePageRepositoryExecutor.configureJson((ContentBinding) obj);
            case 2:
                return SecurityGroupAddRuleHandler.extractDropdownInput((ListItem) obj);
            case 3:
                return SecurityGroupAddRuleHandler.extractTextFieldText((ListItem) obj);
            case 4:
                return SecurityGroupAddRuleHandler.extractTextFieldValue((ListItem) obj);
            case 5:
                return SecurityGroupAddRuleHandler.extractTextFieldInput((ListItem) obj);
            case 6:
                return SecurityGroupAddRuleHandler.extractTextViewInput((ListItem) obj);
            default:
                return ServiceInteractionPerformer.configureJson((ContentBinding) obj);
        }
    }
}
