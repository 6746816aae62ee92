/*
 * Turns a chosen SeverityLevel into a call on SupportCaseComponentKt bound to a captured issue
 * type: onSeveritySelected for caseIndex 0, onSeverityChanged for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType;

public final class SupportSeverityLambda implements xs.l {
    public final int caseIndex;
    public final SupportIssueType issueType;

    public SupportSeverityLambda(SupportIssueType issueType, int caseIndex) {
        this.caseIndex = caseIndex;
        this.issueType = issueType;
    }

    @Override
    public final Object invoke(Object level) {
        switch (this.caseIndex) {
            case 0: {
                return SupportCaseComponentKt.onSeveritySelected(this.issueType, (SeverityLevel)level);
            }
        }
        return SupportCaseComponentKt.onSeverityChanged(this.issueType, (SeverityLevel)level);
    }
}
