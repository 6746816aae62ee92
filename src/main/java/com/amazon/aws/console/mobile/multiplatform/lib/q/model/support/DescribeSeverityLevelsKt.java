/*
 * Chooses which support-case severity levels to offer and how to label them. filteredForPlan drops
 * levels whose code is blocklisted for the given plan and issue type. displayLabel and
 * displayDescription turn a level's code into localized text through fixed maps. Every lookup uses
 * the exact lowercase SEVERITY strings, so a code that differs in case is never blocked and gets
 * no localized text.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import kotlin.collections.SetsKt;

public final class DescribeSeverityLevelsKt {
    private static final String SEVERITY_CRITICAL = "critical";
    private static final String SEVERITY_HIGH = "high";
    private static final String SEVERITY_LOW = "low";
    private static final String SEVERITY_NORMAL = "normal";
    private static final String SEVERITY_URGENT = "urgent";
    /**
     * Codes to hide for customer service issues, per plan. NONE and BASIC keep only low, and
     * DEVELOPER and BRONZE keep low and normal. ENTERPRISE, UNIFIED_OPERATIONS and PLATINUM hide
     * nothing.
     */
    private static final Map<SupportLevelCode, Set<String>> CUSTOMER_SERVICE_SEVERITY_BLOCKLIST = MapsKt.mapOf(new Pair[]{new Pair(SupportLevelCode.NONE, ArraysKt.toSet(new String[]{SEVERITY_NORMAL, SEVERITY_HIGH, SEVERITY_URGENT, SEVERITY_CRITICAL})), new Pair(SupportLevelCode.BASIC, ArraysKt.toSet(new String[]{SEVERITY_NORMAL, SEVERITY_HIGH, SEVERITY_URGENT, SEVERITY_CRITICAL})), new Pair(SupportLevelCode.DEVELOPER, ArraysKt.toSet(new String[]{SEVERITY_HIGH, SEVERITY_URGENT, SEVERITY_CRITICAL})), new Pair(SupportLevelCode.BUSINESS, SetsKt.setOf(SEVERITY_CRITICAL)), new Pair(SupportLevelCode.ESSENTIAL, SetsKt.setOf(SEVERITY_CRITICAL)), new Pair(SupportLevelCode.ENTERPRISE, EmptySet.INSTANCE), new Pair(SupportLevelCode.UNIFIED_OPERATIONS, EmptySet.INSTANCE), new Pair(SupportLevelCode.ENTERPRISE_ON_RAMP, SetsKt.setOf(SEVERITY_CRITICAL)), new Pair(SupportLevelCode.BRONZE, ArraysKt.toSet(new String[]{SEVERITY_HIGH, SEVERITY_URGENT, SEVERITY_CRITICAL})), new Pair(SupportLevelCode.SILVER, ArraysKt.toSet(new String[]{SEVERITY_URGENT, SEVERITY_CRITICAL})), new Pair(SupportLevelCode.GOLD, SetsKt.setOf(SEVERITY_CRITICAL)), new Pair(SupportLevelCode.PLATINUM, EmptySet.INSTANCE)});
    /**
     * Technical issues hide critical only for ENTERPRISE_ON_RAMP. Every other plan has no entry
     * here and so keeps all levels.
     */
    private static final Map<SupportLevelCode, Set<String>> TECHNICAL_SEVERITY_BLOCKLIST = Collections.singletonMap(SupportLevelCode.ENTERPRISE_ON_RAMP, SetsKt.setOf(SEVERITY_CRITICAL));
    /**
     * Each issue type has its own label wording for the same five codes.
     */
    private static final Map<SupportIssueType, Map<String, Strings>> SEVERITY_LABELS = MapsKt.mapOf(new Pair[]{new Pair(SupportIssueType.CUSTOMER_SERVICE, MapsKt.mapOf(new Pair[]{new Pair(SEVERITY_LOW, Strings.SUPPORT_CASE_SEVERITY_CS_LOW), new Pair(SEVERITY_NORMAL, Strings.SUPPORT_CASE_SEVERITY_CS_NORMAL), new Pair(SEVERITY_HIGH, Strings.SUPPORT_CASE_SEVERITY_CS_HIGH), new Pair(SEVERITY_URGENT, Strings.SUPPORT_CASE_SEVERITY_CS_URGENT), new Pair(SEVERITY_CRITICAL, Strings.SUPPORT_CASE_SEVERITY_CS_CRITICAL)})), new Pair(SupportIssueType.TECHNICAL, MapsKt.mapOf(new Pair[]{new Pair(SEVERITY_LOW, Strings.SUPPORT_CASE_SEVERITY_TECH_LOW), new Pair(SEVERITY_NORMAL, Strings.SUPPORT_CASE_SEVERITY_TECH_NORMAL), new Pair(SEVERITY_HIGH, Strings.SUPPORT_CASE_SEVERITY_TECH_HIGH), new Pair(SEVERITY_URGENT, Strings.SUPPORT_CASE_SEVERITY_TECH_URGENT), new Pair(SEVERITY_CRITICAL, Strings.SUPPORT_CASE_SEVERITY_TECH_CRITICAL)}))});
    /**
     * Unlike labels, descriptions do not depend on issue type.
     */
    private static final Map<String, Strings> SEVERITY_DESCRIPTIONS = MapsKt.mapOf(new Pair[]{new Pair(SEVERITY_LOW, Strings.SUPPORT_CASE_SEVERITY_DESC_LOW), new Pair(SEVERITY_NORMAL, Strings.SUPPORT_CASE_SEVERITY_DESC_NORMAL), new Pair(SEVERITY_HIGH, Strings.SUPPORT_CASE_SEVERITY_DESC_HIGH), new Pair(SEVERITY_URGENT, Strings.SUPPORT_CASE_SEVERITY_DESC_URGENT), new Pair(SEVERITY_CRITICAL, Strings.SUPPORT_CASE_SEVERITY_DESC_CRITICAL)});

    /**
     * Looks the code up directly. Any code outside the five known ones yields null, with no
     * fallback string.
     */
    public static final String displayDescription(SeverityLevel severityLevel) {
        Strings strings = SEVERITY_DESCRIPTIONS.get(severityLevel.getCode());
        if (strings != null) {
            return strings.localized();
        }
        return null;
    }

    /**
     * Looks up the issue type's label map first, then the code. If either lookup misses, the
     * level's own name is returned instead.
     */
    public static final String displayLabel(SeverityLevel severityLevel, SupportIssueType issueType) {
        Map<String, Strings> map = SEVERITY_LABELS.get(issueType);
        Strings strings = map != null ? map.get(severityLevel.getCode()) : null;
        return strings != null ? strings.localized() : severityLevel.getName();
    }

    /**
     * Returns the input list itself, not a copy, when no filtering applies. Otherwise it builds a
     * new list that keeps the input order.
     */
    public static final List<SeverityLevel> filteredForPlan(List<SeverityLevel> severityLevels, String planCode, SupportIssueType issueType) {
        if (planCode == null) {
            return severityLevels;
        }
        // A null result from fromCode is handled like a missing plan, and nothing is filtered.
        SupportLevelCode levelCode = SupportLevelCode.Companion.fromCode(planCode);
        if (levelCode == null) {
            return severityLevels;
        }
        Map<SupportLevelCode, Set<String>> map = null;
        switch (issueType) {
            case CUSTOMER_SERVICE:
                map = CUSTOMER_SERVICE_SEVERITY_BLOCKLIST;
                break;
            case TECHNICAL:
                map = TECHNICAL_SEVERITY_BLOCKLIST;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // A plan with no entry in the chosen table gets an empty blocklist, so every level passes.
        Set<String> blocklist = map.get(levelCode);
        if (blocklist == null) {
            blocklist = EmptySet.INSTANCE;
        }
        ArrayList filtered = new ArrayList();
        // Example: DEVELOPER with levels low, normal and high keeps low and normal for
        // CUSTOMER_SERVICE. For TECHNICAL it keeps all three, because that table lists only
        // ENTERPRISE_ON_RAMP.
        for (SeverityLevel severityLevel : severityLevels) {
            if (!blocklist.contains(severityLevel.getCode())) {
                filtered.add(severityLevel);
            }
        }
        return filtered;
    }
}
