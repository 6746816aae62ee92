/*
 * Collects the fixed strings used to build feedback and rating payloads: property names, the
 * values placed in them, and question texts shown to users. Every member is a compile-time
 * constant, so callers inline the values and need recompiling when a value here changes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model;

public final class ApertureFeedbackConstants {
    // private constructor
    private ApertureFeedbackConstants() {}

    /**
     * Alternative values for the category property, sent with the spelling and case written here.
     */
    public static final String CATEGORY_VALUE_LOCHNESS = "LochNess";
    public static final String CATEGORY_VALUE_SIDEKICK = "Sidekick";
    public static final String LOCALE_VALUE_EN_US = "en_US";
    public static final String LOCATION_VALUE = "MobileConsole";
    public static final String FEEDBACK_FOLD_ID = "00000000-0000-0000-0000-000000000000";
    /**
     * Rating and feedback payloads carry different version strings, so use the one that matches
     * the kind of payload being built.
     */
    public static final String RATING_VERSION_VALUE = "1.0.0";
    public static final String FEEDBACK_VERSION_VALUE = "1.0.1";
    /**
     * Values for the responseType property. textArea is camel case, while the others are all lower
     * case.
     */
    public static final String RESPONSE_TYPE_VALUE_TEXT = "text";
    public static final String RESPONSE_TYPE_VALUE_TEXT_AREA = "textArea";

    public static final String RESPONSE_TYPE_VALUE_CHECKBOX = "checkbox";
    public static final String RESPONSE_TYPE_VALUE_RADIO = "radio";

    /**
     * These hold the same text as POSITIVE_EXPERIENCE and NEGATIVE_EXPERIENCE below, but they are
     * separate constants, so editing one pair leaves the other pair unchanged.
     */
    public static final String FEEDBACK_RESPONSE_TYPE_VALUE_POSITIVE = "positive";
    public static final String FEEDBACK_RESPONSE_TYPE_VALUE_NEGATIVE = "negative";

    /**
     * LOCATION_VALUE, this constant and REFERENCE_VALUE each hold the same string on their own.
     */
    public static final String REFERENCE_VALUE_MOBILE_CONSOLE = "MobileConsole";
    public static final String TAG = "FeedbackFragment";
    public static final String REFERENCE_VALUE = "MobileConsole";
    public static final String LOCHNESS_QUESTION_VALUE = "Is this response helpful?";
    public static final String POSITIVE_EXPERIENCE = "positive";
    public static final String NAME_VALUE_NON_CONSOLE_THUMBS_RESPONSE = "ThumbsResponse";
    public static final String NAME_VALUE_NON_CONSOLE_FEEDBACK_RESPONSE = "FeedbackResponse";
    public static final String NEGATIVE_EXPERIENCE = "negative";
    /**
     * Capitalised Yes and No, unlike the lower-case positive and negative values.
     */
    public static final String FEEDBACK_RESPONSE_TYPE_VALUE_NO = "No";
    public static final String FEEDBACK_RESPONSE_TYPE_VALUE_YES = "Yes";

    /**
     * From here the PROPERTY_ constants are mostly key names, and each value is the exact key text
     * written into the payload.
     */
    public static final String PROPERTY_CATEGORY = "category";
    public static final String PROPERTY_NAME = "name";
    public static final String PROPERTY_LOCALE = "locale";
    public static final String PROPERTY_VERSION = "version";
    public static final String PROPERTY_RESPONSE = "response";
    public static final String PROPERTY_QUESTION = "question";
    public static final String PROPERTY_RESPONSE_TYPE = "responseType";
    /**
     * Despite the PROPERTY_ prefix, this holds a whole question sentence rather than a key name.
     */
    public static final String PROPERTY_FEEDBACK_EMAIL_QUESTION =
            "We may want to contact you about your feedback. If you agree, provide your email address.";
    public static final String PROPERTY_UTTERANCE = "utterance";
    public static final String PROPERTY_UTTERANCE_ID = "utteranceId";
    public static final String PROPERTY_CONVERSATION_ID = "conversationId";
    public static final String PROPERTY_LOCATION = "location";
    public static final String PROPERTY_REFERENCE = "reference";
    public static final String PROPERTY_CUSTOMER_RESPONSES = "customerResponses";
    public static final String PROPERTY_AUTHORIZATION = "authorization";
    public static final String PROPERTY_CONTENT_TYPE = "content-type";
    public static final String PROPERTY_KEY = "key";
    public static final String PROPERTY_VALUE = "value";
    public static final String PROPERTY_META_DATA_LIST = "metadataList";
    public static final String PROPERTY_RESPONSE_VALUE = "responseValue";
    public static final String PROPERTY_PII = "pii";
    public static final String PROPERTY_FEEDBACK_TYPE = "feedbackType";
    public static final String PROPERTY_LEGACY_FEEDBACK_ID = "legacyFeedbackId";
    /**
     * The key text differs from the constant's name, so search by value when matching payload
     * keys.
     */
    public static final String PROPERTY_LEGACY_FEEDBACK_FOLD_ID = "legacyFeedbackSimFolderId";
    public static final String PROPERTY_ACCOUNT_ID = "accountId";
    public static final String PROPERTY_QUERY = "query";

    public static final int $stable = 0;
    /**
     * Single shared instance, made through the private constructor.
     */
    public static final ApertureFeedbackConstants INSTANCE = new ApertureFeedbackConstants();
}
