/*
 * Holds user-facing texts as enum constants, each paired with one fixed English string that
 * callers read through localized(). localized() returns the stored text unchanged: it does no
 * locale lookup and fills no placeholders. Entries with {name}-style or %s/%d markers,
 * bracket-and-parenthesis link markup, embedded line breaks, or deliberate leading and trailing
 * spaces therefore reach the caller exactly as written. Many entries are fragments whose edge
 * spaces matter when they are joined with others. The companion object adds a fixed order for the
 * sixteen cost prompts and a random pick among the three slow-load messages.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils

/**
 * Each constant owns exactly one private text, set at construction, and enUS is the only field, so
 * nothing can change it later. Declaration order sets each constant's ordinal and its position in
 * entries. Inserting a constant in the middle shifts the ordinal of every later one, while
 * appending at the end, before the final semicolon, leaves existing ordinals alone. Renaming a
 * constant changes its name and what valueOf accepts, but not its text.
 */
enum class Strings(private val enUS: String) {
    ACTION("Action"),
    ACTIONS_ENABLED("Actions enabled"),
    ACTIONS_IN_ALARM("Actions (in alarm)"),
    ADDITIONAL_INFO("Additional info"),
    ALARM("Alarm"),
    ALARM_DETAILS("Details"),
    /**
     * ALARM_FILTERS_OK, ALARM_STATE_OK, CUSTOM_OK and ALARM_STATE_VALUE_OK_UPPERCASE all hold the
     * same two letters, yet they are separate constants. Editing one leaves the others untouched,
     * so a wording change for one use does not spread to the rest.
     */
    ALARM_FILTERS_OK("OK"),
    RELATED_METRICS("Related metrics"),
    NO_RELATED_METRICS_FOUND("No related metrics found"),
    /**
     * A ready-made cap label with the plus sign included; no number is computed here. The figure
     * inside the text is not tied to any numeric value in this enum, so changing the cap means
     * editing this string by hand.
     */
    ALARM_COUNT_MAX("50+"),
    ALARM_STATE("Alarm state"),
    ALARM_STATE_IN_ALARM("In alarm"),
    ALARM_STATE_INSUFFICIENT_DATA("Insufficient data"),
    ALARM_STATE_OK("OK"),
    ALARMS("Alarms"),
    ALL_ALARMS("All"),
    ALL_QUERIES("All queries"),
    AMAZON_Q_FEEDBACK_FORM_TITLE("Provide additional feedback"),
    AMAZON_Q_FEEDBACK_HARMFUL("Harmful"),
    AMAZON_Q_FEEDBACK_NOT_ACCURATE("Not accurate"),
    AMAZON_Q_FEEDBACK_NOT_USEFUL("Not useful or incomplete"),
    AMAZON_Q_FEEDBACK_PROMPT_TITLE("Additional feedback"),
    AMAZON_Q_FEEDBACK_PROMPT_TITLE_OPTIONAL("Optional"),
    /**
     * A one-character separator with no surrounding spaces, the same text as NONE. Placed between
     * AMAZON_Q_FEEDBACK_PROMPT_TITLE and AMAZON_Q_FEEDBACK_PROMPT_TITLE_OPTIONAL with single
     * spaces, it gives "Additional feedback - Optional". Any spacing comes from the joining code,
     * not from these entries.
     */
    AMAZON_Q_FEEDBACK_PROMPT_TITLE_SPACING("-"),
    AMAZON_Q_FEEDBACK_QUESTION("Why did you choose this rating?"),
    AMAZON_Q_FEEDBACK_SOMETHING_ELSE("Something else"),
    AMAZON_Q_FEEDBACK_TERMS("We will use the questions and responses in this conversation and feedback you submit to troubleshoot and fix the issue. Do not enter personal, confidential, or sensitive information."),
    AMAZON_Q_FEEDBACK_THANK_YOU("Thank you for your feedback. If you need further assistance related to this issue, you may contact support."),
    AMAZON_Q_INFO("Amazon Q Info"),
    AMAZON_Q_OTHER_ERROR("Sorry, I can't answer that question."),
    AMAZON_Q_OUT_OF_DOMAIN_ERROR("Sorry, I can't answer that question. Please ask me a different question about AWS."),
    AMAZON_Q_PAGE_TITLE("Amazon Q"),
    AMAZON_Q_PII_NO_ANSWER_ERROR("Sorry, I can't answer that question. Can I help you understand more about AWS services?"),
    /**
     * The body stops right after its last word with no trailing space or period. The words that
     * finish it live in AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_LINK_TEXT, so the sentence is
     * complete only when a caller appends that text with its own separator.
     */
    AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_BODY("Amazon Q Developer can now make cross-region API calls on your behalf without further configuration. For more information on cross-region calls, see"),
    /**
     * Unlike its neighbours, this entry holds a web address rather than prose. localized() returns
     * it unchanged, so editing it changes the destination handed to whatever opens it, not just a
     * label.
     */
    AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_LINK("https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/cross-region-processing.html"),
    AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_LINK_TEXT("documentation"),
    AMAZON_Q_SETTINGS_CROSS_REGION_INFERENCE_TITLE("Cross-region inference"),
    AMAZON_Q_SETTINGS_INFO_ICON_CONTENT_DESCRIPTION("Information"),
    /**
     * The trailing space matters. Concatenating PART_1 and AMAZON_Q_TERMS_PART_2 directly gives a
     * correctly spaced sentence; trimming the space would run the two words together at the join.
     */
    AMAZON_Q_TERMS_PART_1("Use of Amazon Q is subject to the "),
    AMAZON_Q_TERMS_PART_2("AWS Responsible AI Policy."),
    AMAZON_Q_TIMEOUT_ERROR("Sorry, I'll be back to our conversation soon."),
    AMAZON_Q_TITLE("Amazon Q"),
    AMAZON_Q_WELCOME_RESOURCES_TITLE("Chatting about your resources"),
    AMAZON_Q_WELCOME_COSTS_TITLE("Understanding and optimizing your costs"),
    AMAZON_Q_WELCOME_NETWORK_TROUBLESHOOTING_TITLE("Analyzing network troubleshooting"),
    AMAZON_Q_WELCOME_OPS_ISSUES_TITLE("Investigating operational issues (preview)"),
    AMAZON_Q_WELCOME_PLUGINS_TITLE("Using third party plugins"),
    /**
     * Built from literals joined with +, which Kotlin folds into one constant string. Each piece
     * that follows a period starts with its own space, and the "\n\n" pieces insert blank-line
     * paragraph breaks. Removing a leading space or a break piece therefore changes the returned
     * layout. Links use bracket-then-parenthesis markup that localized() passes through untouched.
     */
    AMAZON_Q_WELCOME_RESOURCES_DESCRIPTION(
        "I can answer questions about your AWS resources, infrastructure, and configurations across multiple services." +
            "\n\n" +
            "I can’t answer questions about the data stored in your resources or questions related to your account security, identity, credentials, or cryptography." +
            " For more information, visit the [documentation site](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/chat-actions.html)." +
            "\n\n" +
            "Note: To chat about your resources, your IAM identity must have the appropriate permissions." +
            " [Learn more](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/chat-actions.html#resoure-chat-prereqs)."
    ),
    /**
     * A single literal holding two paragraphs split by "\n\n" and two links in
     * bracket-and-parenthesis markup. Nothing here escapes or parses that markup, so any bracket
     * or parenthesis added to the prose is returned alongside it as plain characters.
     */
    AMAZON_Q_WELCOME_COSTS_DESCRIPTION("I can retrieve and analyze your cost data from AWS Cost Explorer to answer questions about your AWS bill and account costs. You can ask me to retrieve your cost data, explain costs, and analyze cost trends. For more information, see [Chatting about your costs](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/chat-costs.html) .\n\nNote: To chat about your costs, you must first enable AWS Cost Explorer, and your IAM identity must have the appropriate permissions. [Learn more](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/chat-costs.html#cost-chat-prereqs)."),
    AMAZON_Q_WELCOME_NETWORK_TROUBLESHOOTING_DESCRIPTION("I can help you diagnose network connectivity issues for EC2 applications that run in your virtual private clouds (VPCs). For more details, visit the [documentation site](https://docs.aws.amazon.com/vpc/latest/reachability/what-is-reachability-analyzer.html)."),
    AMAZON_Q_WELCOME_OPS_ISSUES_DESCRIPTION("I can analyze your CloudWatch telemetry and operational data to help manage your AWS environment. I can do things like retrieve resource health information, monitor alarms, and provide troubleshooting guidance.\n\nThis capability helps answers three categories of questions. For more details, visit the [documentation site](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/chat-ops.html)."),
    AMAZON_Q_WELCOME_PLUGINS_DESCRIPTION("I can provide AWS application insights from integrated third party monitoring tools and security platforms. After you configure a plugin, you can ask me about metrics provided by these tools to understand and address application performance, errors, or vulnerabilities.\n\nNote: To use third party plugins, you must configure the appropriate authentication credentials. [Learn more](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/plugins.html)."),
    /**
     * The "\n" characters sit inside the first sentence, so the returned text breaks around the
     * feedback phrase whatever the available width. Rewording around them moves those breaks too.
     */
    AMAZON_Q_WELCOME_DESCRIPTION_1("I’m learning more every day. Help me improve by \nproviding feedback\n[Visit the Amazon Q documentation](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/what-is.html) for more information."),
    AMAZON_Q_WELCOME_DESCRIPTION_2("Amazon Q Developer may retain chats to provide and maintain the service. Amazon Q Developer makes cross-region API calls when your requests require it, and may process data across AWS Regions within the geography where your Q Developer Pro tier profile was created or across US Regions for Free tier users. For more information, see the [Amazon Q Developer documentation](https://docs.aws.amazon.com/obnodor/latest/qdeveloper-ug/cross-region-processing.html)."),
    API_ERROR("API error"),
    AUTHENTICATION_FAILED("Authentication failed"),
    ASK_QUESTION("Ask me anything about AWS"),
    BACK_BUTTON("Back Button"),
    BACK_TO_TOP("Back to top"),
    BILLING_BILLS("Bills"),
    CLOSE_BUTTON("Close"),
    BILLING_CREDITS("Credits"),
    BILLING_NAVIGATION_BUTTONS_CONTENT_DESCRIPTION("Billing and Cost Management navigation buttons"),
    BILLING_PAYMENTS("Payments"),
    BILLING_PURCHASE_ORDERS("Purchase Orders"),
    BILLING_MORE("More"),
    COST_DASHBOARDS("Dashboards"),
    COST_BUDGETS("Budgets"),
    BILLING_ESTIMATED_TOTAL("Estimated grand total"),
    BILLING_GRAND_TOTAL("Grand total"),
    BILLING_INVOICED_TOTAL("Invoiced total"),
    BILLING_PRE_TAX_SERVICE_CHARGES("Total pre-tax service charges"),
    BILLING_POST_TAX_ACCOUNT_CHARGES("Total post-tax account charges"),
    BILLING_FILTER_SERVICES("Filter by service name"),
    BILLING_PAYMENT_INFORMATION("Payment information"),
    BILLING_TOTAL_PAYMENTS("Total payments"),
    BILLING_PAYMENT_RECEIVED("Received"),
    BILLS_PAGE_TITLE("Bills"),
    BILLS_BACK("Back"),
    BILLING_PAYER_ACCOUNT("Payer account ID"),
    BILLING_PAYABLE_BY("Charges payable by"),
    /**
     * Uses braced placeholders that localized() never fills. A caller replacing {name} with
     * "Compute" and {resellerName} with "Partner" gets "Compute (sold by Partner)". The braced
     * names are the only contract, so renaming one inside the text breaks any substitution that
     * looks for the old name.
     */
    BILLING_SERVICE_SOLD_BY("{name} (sold by {resellerName})"),
    BILLING_BLOCKED_PAYER_TITLE("Account permissions required"),
    BILLING_BLOCKED_PAYER_BODY("This payer account hasn't granted access to its billing information. To request access, contact the payer account administrator."),
    BILLING_PERIOD("Billing period"),
    BILLING_SERVICE_PROVIDER("Service provider"),
    BILLING_BY_SERVICE_PROVIDER("By service provider"),
    BILLING_SERVICE_PROVIDER_UNAVAILABLE("Service provider unavailable"),
    BILLING_STATUS_PENDING("Pending"),
    BILLING_STATUS_ISSUED("Issued"),
    BILLING_HIGHEST_COST("Highest estimated cost"),
    BILLING_HIGHEST_COST_ISSUED("Highest cost"),
    BILLING_BY_SERVICE("By service"),
    BILLING_BY_REGION("By region"),
    BILLING_TAB_SERVICES("Services"),
    BILLING_TAB_ACCOUNTS("Accounts"),
    BILLING_TAB_INVOICES("Invoices"),
    BILLING_TAB_SAVINGS("Savings"),
    BILLING_TAB_TAXES("Taxes"),
    BILLING_SECTION_EMPTY("No data to display"),
    BILLING_CHARGES_BY_SERVICE("Charges by service"),
    BILLING_CHARGES_TOTAL_SERVICES("Total services"),
    BILLING_CHARGES_BY_ACCOUNT("Charges by account"),
    BILLING_CHARGES_TOTAL_ACCOUNTS("Total accounts"),
    BILLING_SAVINGS("Savings"),
    BILLING_SAVINGS_TOTAL("Total savings"),
    BILLING_SAVINGS_TYPES("Savings types"),
    BILLING_SHOW_MORE("Show more"),
    BILLING_SHOW_FEWER("Show less"),
    BILLING_TAXES_CONSOLE_BODY("View taxes by service in the AWS Billing console."),
    BILLING_TAXES_OPEN_CONSOLE("Open in console"),
    BILLING_TAXES("Taxes"),
    BILLING_TAX_INVOICES("Tax invoices"),
    BILLING_TAX_INVOICES_CONSOLE_BODY("View tax invoices and additional documents in the AWS Billing console."),
    BILLING_TAXED_SERVICES("Taxed services"),
    BILLING_INVOICES("Invoices"),
    BILLING_TOTAL_INVOICES("Total invoices"),
    BILLING_INVOICES_TOTAL("Total amount"),
    BILLING_DOCUMENT_INVOICE("Invoice"),
    BILLING_DOCUMENT_CREDIT_MEMO("Credit memo"),
    BILLING_DOCUMENT_PAYMENT_RECEIPT("Payment receipt"),
    BILLING_CHARGE_TYPE_ANNIVERSARY("Usage"),
    BILLING_CHARGE_TYPE_SUBSCRIPTION("Subscription"),
    BILLING_CHARGE_TYPE_REFUND("Refund"),
    /**
     * {taxType} comes back verbatim from localized(), so the entry reads properly only after
     * substitution; with "VAT" in its place it gives "VAT to be collected".
     */
    BILLING_TAX_TO_BE_COLLECTED("{taxType} to be collected"),
    BILLING_DOWNLOAD_INVOICE("Download invoice"),
    BILLING_PAYMENT_STATUS_RECEIVED("Received"),
    BILLING_PAYMENT_STATUS_DUE("Due"),
    BILLING_PAYMENT_STATUS_PAST_DUE("Past due"),
    BILLING_PAYMENT_STATUS_PENDING("Pending"),
    BILLING_PDF_DOWNLOAD_ERROR("Couldn't download the invoice PDF. Please try again."),
    SAVED_TO_DOWNLOADS("Saved to Downloads"),
    BILLING_PAYMENT_TOTAL_RECEIVED("Total received payments"),
    BILLING_SUMMARY_ERROR("Unable to load your bill summary. Please refresh the screen."),
    BILLING_NO_BILL("No bill for this period"),
    BILLING_SECTION_NO_PERMISSION("You don't have permission to view this."),
    BILLING_SECTION_LOAD_ERROR("Couldn't load this section. Pull to refresh."),
    /**
     * The empty-value marker here is a single em dash. NONE uses one hyphen and
     * COST_SUMMARY_NO_VALUE uses two, and the three are distinct texts, so switching a caller from
     * one constant to another changes which dash it shows.
     */
    BILLING_NO_VALUE("—"),
    CANCEL("Cancel"),
    CANCELLED("Cancelled"),
    QUERY_CANCELLED("Query cancelled"),
    CHARACTERS("characters"),
    /**
     * The limit appears only as words inside the text. No numeric constant in this enum backs it,
     * so the limit a caller enforces and this message change independently.
     */
    MAXIMUM_CHARACTER_COUNT_WARNING("Max 1000 characters."),
    CHECK("Check"),
    CLEAR("Clear"),
    CLEAR_CONVERSATION("Clear conversation"),
    CLOSE("Close"),
    CLOUDWATCH("CloudWatch"),
    CLOUDWATCH_NAVIGATE_CONTENT_DESCRIPTION("Navigate to CloudWatch"),
    CLOUDWATCH_SERVICE_ICON_CONTENT_DESCRIPTION("CloudWatch service icon"),
    CLOUDWATCH_ALARMS("CloudWatch / Alarms"),
    CLOUDWATCH_INSUFFICIENT("Insufficient"),
    CLOUDWATCH_LOGS("Log groups"),
    VIEW("View"),
    CLOUDWATCH_METRICS("CloudWatch metrics"),
    CLOUDWATCH_SUMMARY_CARD_DEFAULT_ERROR("An error has occurred while fetching alarm status. Please refresh the screen."),
    CLOSE_FULLSCREEN("Close fullscreen"),
    LORVOLIO_NETWORK_LOSS_TITLE("Check your network connection"),
    /**
     * CODE_REFERENCE_DETAILS_PART_1 and CODE_REFERENCE_DETAILS_PART_2 have no edge spaces and are
     * separated in declaration order by an unrelated entry. Declaration position has no effect on
     * joining; any spacing or values between the two parts come from the caller.
     */
    CODE_REFERENCE_DETAILS_PART_1("Reference code under"),
    CONSECUTIVE_PERIODS("Consecutive periods"),
    CODE_REFERENCE_DETAILS_PART_2("license from"),
    CODE_REFERENCE_TITLE("Code Reference Log"),
    COLLAPSE_ALL("Collapse all"),
    COMPLETED("Completed"),
    COPY_ARN("Copy ARN"),
    COPY_ARN_ICON("Copy ARN icon"),
    COPY_ICON("Copy icon"),
    CREDITS_REMAINING("Credits remaining"),
    CUSTOM_ABSOLUTE_TITLE("Start/End date and time"),
    CUSTOM_CANCEL("Cancel"),
    CUSTOM_ENTER_TIME("Enter time"),
    CUSTOM_OK("OK"),
    CUSTOM_SNACK_BAR_TIME_MESSAGE("Start time should be earlier than or equal to end time."),
    CUSTOM_TIME_PICKER_ICONS("Switch View to select time, enter time pickers"),
    CUSTOM_TIME_RANGE_ABSOLUTE("Absolute"),
    CUSTOM_TIME_RANGE_MODEL_APPLY("Apply"),
    CUSTOM_TIME_RANGE_MODEL_CLOSE("Close"),
    CUSTOM_TIME_RANGE_RELATIVE("Relative"),
    CUSTOM_TIME_RANGE_TITLE("Custom time range"),
    DATA_MAY_CROSS_REGIONS("Data may cross Regions"),
    /**
     * Ends with a space, so appending DATA_MAY_CROSS_REGIONS_DETAILS_PART_2 directly yields
     * "...across AWS Regions. Learn more" with correct spacing.
     */
    DATA_MAY_CROSS_REGIONS_DETAILS_PART_1("When you choose Summarize results your data might be processed across AWS Regions. "),
    DATA_MAY_CROSS_REGIONS_DETAILS_PART_2("Learn more"),
    DASHBOARDS("Dashboards"),
    /**
     * DAY and DAYS, like HOUR/HOURS, MINUTE/MINUTES and WEEK/WEEKS, are separate singular and
     * plural words. Nothing here chooses between them, so a caller showing a count must pick one,
     * for example DAY for 1 and DAYS for 3.
     */
    DAY("day"),
    DEFAULT_AUTO_SUMMARIZATION_PROMPT("Summarize the most recent logs"),
    DAYS("days"),
    DAYS_REMAINING("Days remaining"),
    DATAPOINTS("datapoints"),
    DESCRIPTION("Description"),
    DIMENSIONS("Dimensions"),
    DECREASED("Decreased"),
    /**
     * The embedded "\n" forces a two-line text whatever the width. INTERNET_CONNECTION_LOST does
     * the same, with a space left before its break.
     */
    DATA_CAN_NOT_LOAD("Data cannot be\nloaded at this time"),
    DISMISS("Dismiss"),
    AUTO_SUMMARIZATION("Auto-summarization"),
    AUTO_SUMMARIZE_LOGS_ON_LOAD("Auto-summarize logs"),
    AUTO_SUMMARIZE_LOGS_DESCRIPTION("Automatically query and summarize logs when the Related Logs widget is opened."),
    /**
     * Contains the vertical ellipsis character, which is non-ASCII. Kotlin reads sources as UTF-8
     * by default, so the file must stay in an encoding that keeps this symbol intact.
     */
    ENABLE_AUTO_SUMMARIZATION_PROMPT("Do you want to enable auto-summarization of logs? You can always change this later in the menu (⋮)."),
    ENTER_QUERY("Enter query..."),
    /**
     * The two literals join at a "\n", giving a two-line message.
     * SUPPORT_CASE_ERROR_TECHNICAL_ISSUES holds the first line on its own; the two are
     * independent, so a wording change has to be made in both to keep them matching.
     */
    ERROR_EVENT_TEXT(
        "I'm experiencing technical issues at the moment. I'll be back as soon as possible.\n" +
            "Please try again in a few minutes."
    ),
    EXPAND_ALL("Expand all"),
    EXPANDABLE_ROW_COLLAPSE_ICON_CONTENT_DESC("Collapse"),
    EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC("Expand"),
    FAILED_TO_FETCH_QUERIES("Failed to fetch queries"),
    FAILED_TO_GENERATE_QUERY_RESULTS_SUMMARY("Failed to generate logs summary"),
    FAILED_TO_GET_QUERY_ID("Failed to get query ID"),
    FAILED_TO_GET_QUERY_RESULTS("Failed to get query results"),
    FAILED_TO_LOAD_INITIAL_DATA("Failed to load initial data"),
    FAILED_TO_LOAD_LOG_GROUPS("Failed to load log groups"),
    FAILED_TO_LOAD_RELATED_DATA("Failed to load related data. Check your permissions."),
    FAILED_TO_SAVE_QUERY("Failed to save query"),
    FAILED_TO_START_QUERY("Failed to start query"),
    FAILED_TO_STOP_QUERY("Failed to stop query"),
    FAILED_TO_FETCH_ALARMS("Failed to fetch alarms"),
    FAILED_TO_GENERATE_QUERY("Failed to generate query"),
    FAILED_TO_LOAD_LOGS("Failed to load logs"),
    FAILED_WITH_ERROR_CODE("failed with error code"),
    FEEDBACK_TITLE("Feedback"),
    FILTER("Filter"),
    FILTER_TITLE("Filter"),
    FOR("for"),
    /**
     * This variant spells abbreviations as spaced letters and puts an asterisk inside the region
     * name, while FIRST_TIME_USER_EXPERIENCE_TEXT_PART_1 to PART_6 carry separate wording. The two
     * sets share no storage, so editing one never updates the other. Every piece but the last ends
     * in ". ", so the folded string reads as continuous sentences.
     */
    FIRST_TIME_USER_EXPERIENCE_SPEECH(
        "Hello! I am Amazon Q, your A W S generative A I assistant. " +
            "Ask me anything about A W S services and features or choose a sample question below to start a conversation. " +
            "I am learning more every day. " +
            "Visit Amazon Q documentation for more information. " +
            "Note: Amazon Q may retain chats to provide and maintain the service. " +
            "Amazon Q stores and processes your data in the N. Virginia us east * Region."
    ),
    /**
     * The six TEXT_PART entries carry no edge spaces. PART_3 ends with "Visit the", PART_4 holds
     * only the link words and PART_5 resumes the sentence, so the caller must supply a space at
     * each of those two joins for the sentence to read as one.
     */
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_1("Hello! I'm Amazon Q, your AWS generative AI assistant."),
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_2("Ask me anything about AWS services and features or choose a sample question below to start a conversation."),
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_3("I'm learning more every day. Visit the"),
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_4("Amazon Q documentation"),
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_5("for more information."),
    FIRST_TIME_USER_EXPERIENCE_TEXT_PART_6("Note: Amazon Q may retain chats to provide and maintain the service. Amazon Q stores and processes your data in the N. Virginia (us-east-*) Region."),
    /**
     * Accessibility and display texts come in parallel groups, but their suffixes do not match one
     * to one. Minutes are 1MINUTE and 30MINUTE here against 1MIN and 30MIN in the display group.
     * This group also has both 1DAY ("One day") and 1D ("1 day"), while the display group has only
     * 1D. Pairing the groups by suffix therefore needs explicit handling for those cases.
     */
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_12H("Twelve hours"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1DAY("One day"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1H("One hour"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1MINUTE("One minute"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_30MINUTE("Thirty minutes"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_3H("3 hours"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1D("1 day"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_3D("3 days"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1W("1 week"),
    FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_CUSTOM("Custom"),
    /**
     * Display texts are compact tokens whose spoken forms are in the accessibility group above.
     * For example, FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1MIN "1m" corresponds to
     * FIXED_TIME_RANGE_SELECTION_ACCESSIBILITY_TEXT_1MINUTE "One minute".
     */
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_12H("12h"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1H("1h"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1MIN("1m"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_30MIN("30m"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_CUSTOM("Custom"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_3H("3h"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1D("1d"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_3D("3d"),
    FIXED_TIME_RANGE_SELECTION_DISPLAY_TEXT_1W("1w"),
    FREE_TIER("Free Tier"),
    GENERATED_BY_AI("Generated by AI"),
    GENERATED_QUERY("Generated query"),
    GENERATED_QUERY_PLACEHOLDER("Generated query will appear here..."),
    GENERATE_QUERY("Generate query"),
    GENERATING_QUERY("Generating query..."),
    GET_STARTED("Get started"),
    GO_TO_RESOURCE("Go to resource"),
    VIEW_RESOURCE("View resource"),
    GRADIENT_BAR("Gradient bar"),
    GRAPH("Graph"),
    HIDE_SUMMARY("Hide summary"),
    HOUR("hour"),
    HOURS("hours"),
    IAM_PERMISSIONS_ERROR_DETAILS("Follow the steps in Documentation to enable the proper IAM permissions to access Amazon Q capabilities. Once you have secured proper permissions, reload the panel to access Amazon Q."),
    IAM_PERMISSIONS_ERROR_TITLE("You don't have the necessary IAM permissions to use Amazon Q"),
    INCREASED("Increased"),
    EXPANDED("Expanded"),
    COLLAPSED("Collapsed"),
    BILLING_OPENS_IN_BROWSER("Opens in browser"),
    IN_ALARM("In alarm"),
    IN_ALARM_REQUIRES_ATTENTION("Requires attention"),
    INSUFFICIENT_DATA("Insufficient data"),
    IS_OUTSIDE_THE_BAND("is outside the band"),
    INTERNET_CONNECTION_LOST("Loss of network \nconnection"),
    INVALID_DATE_FORMAT("Invalid date format"),
    INVALID_REQUEST("Invalid request"),
    LEARN_MORE("Learn more."),
    LOAD_MORE("Load more"),
    LOADING("Loading..."),
    LOADING_RELATED_LOGS("Loading related logs..."),
    LOG_EVENT_NO_NEWER_EVENTS_LABEL("No newer events at this moment."),
    LOG_EVENTS_LOAD_MORE_OLDER_EVENTS("Load Older Events"),
    LOG_EVENTS_NO_OLDER_EVENTS_LABEL("No older events at this moment."),
    LOG_EVENTS_NOT_FOUND_LABEL("No log events at this moment."),
    LOG_GROUPS("Log groups"),
    /**
     * LOG_GROUP and LOG_GROUP_SELECTED are lowercase fragments that hedge the plural as "(s)", so
     * one text serves any count. Placing a count and a space before LOG_GROUP_SELECTED gives "3
     * log group(s) selected".
     */
    LOG_GROUP("log group(s)"),
    LOG_GROUPS_NOT_FOUND("No log groups found"),
    /**
     * Holds one %s format marker that localized() leaves in place; with "Error" substituted the
     * text reads "Log Level: Error". Since the text contains a single marker, exactly one argument
     * fills it.
     */
    LOG_LEVEL_ICON_CONTENT_DESCRIPTION("Log Level: %s"),
    /**
     * The 10000 here and the 1000 in MAXIMUM_CHARACTER_COUNT_WARNING are separate limits written
     * only as text; neither is a numeric value that code could check against.
     */
    LOGS_INSIGHTS_CHARACTER_LIMIT_EXCEEDED("Max 10000 characters"),
    /**
     * LOGS_INSIGHTS_QUERY_MAX_RUN_TIME_TEXT and QUERY_EXECUTION_TIMEOUT both state 60 minutes in
     * prose, so changing the run-time limit means editing both strings.
     */
    LOGS_INSIGHTS_QUERY_MAX_RUN_TIME_TEXT("Logs Insights QL query can run for maximum of 60 minutes."),
    LOGS_TITLE("Logs"),
    LOG_EVENTS("Log events"),
    LOGS_INSIGHTS("Logs Insights"),
    LOG_GROUP_SELECTED("log group(s) selected"),
    LOG_SUMMARIZATION_CROSS_REGION_MESSAGE("Log summarization processing may cross regions. "),
    LOG_SUMMARIZATION_NOT_AVAILABLE_IN_REGION("Log summarization is not available in this region."),
    CLICK_LOGS_INSIGHTS_BUTTON_BELOW("To view logs tap the Logs Insights button below."),
    /**
     * The cap of 50 exists only in this text. SELECTIONS_REMAINING holds just the trailing words,
     * so the remaining count has to be put in front of it by the caller.
     */
    MAX_LOG_GROUPS_SELECTED("Maximum of 50 log groups can be selected"),
    NO_LOG_GROUPS_SELECTED_FOR_QUERY_GENERATION("Please select at least one log group to generate a query."),
    METRIC_NAME("Metric name"),
    METRICS("Metrics"),
    MICROPHONE("Microphone"),
    MINUTE("minute"),
    MINUTES("minutes"),
    MODIFY("Modify"),
    MORE("More"),
    MORE_OPTIONS("More options"),
    NAME("Name"),
    NAMESPACE("Namespace"),
    NO("No"),
    /**
     * NONE is a single hyphen, the same text as AMAZON_Q_FEEDBACK_PROMPT_TITLE_SPACING.
     * SUPPORT_CASE_NONE and COST_EXPLORER_GROUP_NONE spell out the word instead, so the constant
     * chosen decides which form appears.
     */
    NONE("-"),
    NOT_SELECTED("Not selected"),
    NO_ALARMS_FOUND("No alarms found"),
    NO_RELATED_LOGS_FOUND("No related logs found"),
    NO_LOG_GROUPS_DETECTED("No log groups detected."),
    NO_RESULTS("No results"),
    NO_SAVED_QUERIES("No saved queries"),
    OPEN("Open"),
    OPEN_FULLSCREEN("Open fullscreen"),
    OPEN_IN_BROWSER("Open in browser"),
    VIEW_IN_LOGS_INSIGHTS("View in Logs Insights"),
    /**
     * OPERATION_FAILED and OPERATION_NOT_PERFORMED return identical text, but as separate
     * constants they can be reworded independently; searching by text finds both.
     */
    OPERATION_FAILED("Operation could not be performed"),
    OPERATION_NOT_PERFORMED("Operation could not be performed"),
    OPERATION_SUCCESSFUL("Operation Successful"),
    PAGINATION_ERROR("Pagination Error"),
    PAGINATION_ERROR_MESSAGE("Failed to load more items."),
    PLEASE_REFRESH_THE_SCREEN("Please refresh the screen"),
    PAUSE_SPEECH("Pause speech"),
    PERIOD("Period"),
    PROMPT("Prompt"),
    /**
     * The escaped double quotes are part of the returned text, so the example prompt appears
     * inside quotation marks.
     */
    PROMPT_PLACEHOLDER("Try: \"Give me all the errors and exceptions\""),
    QUERY("Query"),
    QUERYING_LOGS("Querying logs..."),
    QUERY_EXECUTED_FOR("Query executed for"),
    QUERY_EXECUTION_FAILED("Query execution failed"),
    QUERY_EXECUTION_TIMEOUT("Query execution exceeded 60 minutes timeout"),
    QUERY_GENERATOR("Query generator"),
    QUERY_ICON("query icon"),
    QUERIES("Queries"),
    QUERIES_NOT_FOUND("No saved queries found"),
    PLEASE_TRY_AGAIN_LATER("Please try again later."),
    REFRESH("Refresh"),
    RECENT_RESOURCES("Recent resources"),
    RELATIVE_TIME_RANGE_AMOUNT_OF_TIME_LABEL("Amount of time"),
    /**
     * The four-digit bound appears only in this text; no constant in this enum enforces it.
     */
    RELATIVE_TIME_RANGE_SUPPORTING_TEXT("Up to 4 digits."),
    RELATED_LOGS("Related logs"),
    RELATED_LOGS_SETTINGS("Related Logs settings"),
    RELATED_RESOURCE("Related resource"),
    SEARCH_LOGS_NATURAL_LANGUAGE("Search your logs with natural language"),
    RELOAD("Reload"),
    RETRY("Retry"),
    RUN_QUERY("Run query"),
    SELECT_LOG_GROUPS("Select log groups"),
    SAMPLE_QUERIES("Sample queries"),
    SAMPLE_QUESTION_EC2_INFO("Can you tell me more about EC2 Instances?"),
    SAMPLE_QUESTION_ELASTICACHE("When should I use ElastiCache?"),
    SAMPLE_QUESTION_IAM_COMPARISON("What is the difference between an IAM User and an IAM Role?"),
    SAMPLE_QUESTION_LIST_EC2("List my running EC2 instances"),
    SAMPLE_QUESTION_PUSH_NOTIFICATIONS("How can I set-up push notifications in the AWS Console Mobile App?"),
    SAMPLE_QUESTION_RESOURCE_1("List my S3 buckets"),
    SAMPLE_QUESTION_RESOURCE_2("Show my running Amazon EC2 instances in us-east-1"),
    SAMPLE_QUESTION_COSTS_1("Which linked accounts increased spending the most last month?"),
    SAMPLE_QUESTION_COSTS_2("What are some easy, low risk ways to lower my AWS costs?"),
    SAMPLE_QUESTION_COSTS_3("What's my cost forecast for next month?"),
    SAMPLE_QUESTION_NETWORK_1("Why can't I ssh into my EC2 instance?"),
    SAMPLE_QUESTION_NETWORK_2("How do I verify my Application Load Balancer is routing traffic to my EC2 instances?"),
    SAMPLE_QUESTION_NETWORK_3("Can you verify whether my EC2 instances in us-east-1 and us-west-2 are accessible from the internet?"),
    /**
     * Angle-bracket fields such as <function-name> are ordinary characters to localized(), unlike
     * the braced placeholders elsewhere. They are returned as written unless a caller replaces
     * them itself.
     */
    SAMPLE_QUESTION_OPS_1("Is my Lambda function <function-name> healthy?"),
    SAMPLE_QUESTION_OPS_2("Help me troubleshoot my DynamoDB tables between time <X> and <Y>."),
    SAMPLE_QUESTION_OPS_3("Why is my alarm with name <alarm-name> firing?"),
    SAMPLE_QUESTION_OPS_4("Is my Service <service-name> in environment <environment-name> healthy?"),
    /**
     * The plugin sample questions begin with an @-prefixed handle in plain text, and localized()
     * returns the handle as part of the question.
     */
    SAMPLE_QUESTION_PLUGINS_1("@datadog how do I use APM on EC2?"),
    SAMPLE_QUESTION_PLUGINS_2("@datadog summarize the global outage case."),
    SAMPLE_QUESTION_PLUGINS_3("@datadog what monitors are in alarm?"),
    SAMPLE_QUESTION_PLUGINS_4("@wiz what are my critical severity issues?"),
    SAMPLE_QUESTION_PLUGINS_5("@wiz which issues are due before <date>?"),
    SAMPLE_QUESTION_PLUGINS_6("@wiz which issues are associated with vulnerabilities or external exposures?"),
    SAVE_QUERY("Save query"),
    SAVED_QUERIES("Saved queries"),
    SEARCH("Search"),
    SEARCH_CLEAR("Clear Search"),
    SEARCH_LOG_EVENTS("Search Log Events"),
    SEARCH_LOG_GROUPS("Search log groups"),
    SEARCH_QUERIES("Search queries"),
    SECONDS("seconds"),
    SELECTED("Selected"),
    SELECTIONS_REMAINING("selections remaining"),
    SERVICES_ERROR_TITLE("Services could not be loaded"),
    SETTINGS("Settings"),
    SHARE("Share"),
    SHOW_SUMMARY("Show summary"),
    SOURCES("Sources"),
    SPEECH_NOT_AVAILABLE("Speech is not available"),
    START_SPEECH("Start speech"),
    STATE_DETAILS("State details"),
    STATISTIC("Statistic"),
    STATUS_ICON("Status icon"),
    STOP_LISTENING("Stop listening"),
    SUCCESS_ICON("success icon"),
    SUBMIT("Submit"),
    SUBMIT_QUERY("Submit query"),
    SUMMARIZE_RESULTS("Summarize results"),
    SUMMARIZING_RESULTS("Summarizing results..."),
    SUMMARY("Summary"),
    SUPPLEMENTARY_WEBLINKS_TITLE("Sources"),
    THRESHOLD("Threshold"),
    THUMBS_DOWN("Thumbs down"),
    THUMBS_UP("Thumbs up"),
    /**
     * The 30-day retention limit is stated only in text and is not linked to any value in this
     * enum.
     */
    TIME_RANGE_ERROR_MESSAGE("You can only select a range within the last 30 days due to history retention limits."),
    TIME_RANGE_SELECTION_DAYS("Days"),
    TIME_RANGE_SELECTION_HOURS("Hours"),
    TIME_RANGE_SELECTION_MINUTES("Minutes"),
    TIME_RANGE_SELECTION_MONTHS("Months"),
    TIME_RANGE_SELECTION_WEEKS("Weeks"),
    TIMEOUT_ERROR("Timeout error"),
    TIME_ZONE_TYPE_LOCAL("Local"),
    TIME_ZONE_TYPE_UTC("UTC"),
    TOGGLE_DROP_DOWN("Toggle dropdown"),
    TRY_AGAIN("Try again"),
    UNKNOWN_ALARM("Unknown alarm"),
    UNKNOWN_ERROR("Unknown error"),
    UPGRADE_PLAN("Upgrade plan"),
    USE_QUERY("Use query"),
    VIEW_DOCUMENTATIONS("View Documentation"),
    VIEW_JSON("View JSON"),
    VIEW_JSON_ICON("View JSON Icon"),
    VOICE_INPUT("Voice input"),
    VOICE_SEARCH("Voice search"),
    WARNING("Warning"),
    WEEK("week"),
    WEEKS("weeks"),
    WIDTH("width"),
    WITHIN("within"),
    YES("Yes"),
    LOGS_INSIGHTS_BUTTON("Logs Insights"),
    LOG_GROUPS_BUTTON("Log Groups"),
    /**
     * ALARM_STATE_VALUE_ALARM and ALARM_STATE_VALUE_OK_UPPERCASE hold uppercase state words,
     * separate from the sentence-case labels ALARM_STATE_IN_ALARM and ALARM_STATE_OK. Editing them
     * changes the exact uppercase strings every caller receives.
     */
    ALARM_STATE_VALUE_ALARM("ALARM"),
    ALARM_STATE_VALUE_OK_UPPERCASE("OK"),
    ALARM_DEFAULT_STATISTIC("Average"),

    // Generic
    ERROR("Error"),
    INFORMATION("Information"),

    // Resource Explorer
    RESOURCE_EXPLORER_CHANGE_DEFAULT_VIEW("Change default view"),
    RESOURCE_EXPLORER_CURRENT_ACCOUNT("Current"),
    /**
     * RESOURCE_EXPLORER_CURRENT_VIEW ends with a colon and a space, and
     * RESOURCE_EXPLORER_DEFAULT_VIEW_IN ends with a space, so a view name or region appended
     * directly reads correctly. RESOURCE_EXPLORER_DEFAULT_VIEW_REGION instead has the region fixed
     * inside a finished sentence.
     */
    RESOURCE_EXPLORER_CURRENT_VIEW("Current view: "),
    RESOURCE_EXPLORER_DEFAULT_VIEW_APPLIES_TO_ALL("You can change your view via the ellipsis button. Changing the default view applies to all users in the account."),
    RESOURCE_EXPLORER_DEFAULT_VIEW_IN("This is your default view in "),
    RESOURCE_EXPLORER_DEFAULT_VIEW_REGION("This is your default view in us-east-1."),
    RESOURCE_EXPLORER_DESCRIPTION("Resource Explorer allows you to find and view information about AWS resources in your account and from other accounts."),
    RESOURCE_EXPLORER_DIALOG_TITLE("View settings"),
    RESOURCE_EXPLORER_EMPTY_STATE("No resources found.\nTry adjusting your search or filters."),
    RESOURCE_EXPLORER_EMPTY_STATE_NO_CREDENTIALS("No resources found."),
    /**
     * No space follows the colon, so the returned text keeps the compact "key:value" form exactly
     * as written.
     */
    RESOURCE_EXPLORER_HAS_ANY_TAGS_FALSE("Has any tags:false"),
    RESOURCE_EXPLORER_LAYOUTS("Layouts"),
    RESOURCE_EXPLORER_LOAD_MORE("Load more"),
    RESOURCE_EXPLORER_OTHER_ACCOUNT("Other"),
    RESOURCE_EXPLORER_QUICK_FILTER("Quick Filter"),
    RESOURCE_EXPLORER_RE_LAYOUTS("RE Layouts"),
    RESOURCE_EXPLORER_REGION("Region"),
    RESOURCE_EXPLORER_REMOVE_FILTER("Remove filter"),
    RESOURCE_EXPLORER_RESOURCE_TYPE("Resource type"),
    /**
     * The 1,000-result limit is written as prose with a thousands separator and is not tied to any
     * numeric value here.
     */
    RESOURCE_EXPLORER_SEARCH_LIMIT_MESSAGE("Keyword queries are based on relevancy and limited to 1,000 results. For a wider inventory search, use quick filters without keywords."),
    /**
     * Holds one %s marker and ends with "\n". With "us-east-1" substituted, it reads "Showing
     * results for us-east-1 only.", and RESOURCE_EXPLORER_PARTIAL_RESULTS_LINK appended directly
     * starts on the next line.
     */
    RESOURCE_EXPLORER_PARTIAL_RESULTS_MESSAGE("Showing results for %s only.\n"),
    RESOURCE_EXPLORER_PARTIAL_RESULTS_LINK("Set up cross-region search for global results."),
    RESOURCE_EXPLORER_AGGREGATOR_DETECTED("Cross-region indexing in progress\nShowing partial results until complete"),
    RESOURCE_EXPLORER_GLOBAL("Global"),
    RESOURCE_EXPLORER_SERVICE("Service"),
    RESOURCE_EXPLORER_SETTING_OPTION("Settings"),
    RESOURCE_EXPLORER_SETTINGS("settings"),
    RESOURCE_EXPLORER_SETTINGS_MESSAGE("You can also view and change your Resource Explorer settings."),
    RESOURCE_EXPLORER_SUPPORTED_TYPES_OPTION("Supported resource types"),
    RESOURCE_EXPLORER_THIS_ACCOUNT("(this account)"),
    RESOURCE_EXPLORER_TITLE("Resource Explorer"),
    RESOURCE_EXPLORER_VIEW_INFORMATION("View information"),
    RESOURCE_EXPLORER_VIEW_OPTION("Change default view"),
    RESOURCE_EXPLORER_VIEWS("views"),

    // Resource Explorer Redesign
    RESOURCE_EXPLORER_REDESIGN_PILL_REGION("Region"),
    RESOURCE_EXPLORER_REDESIGN_PILL_SERVICE("Service"),
    RESOURCE_EXPLORER_REDESIGN_PILL_TYPE("Type"),
    RESOURCE_EXPLORER_REDESIGN_PILL_TAG_KEY("Tag Key"),
    RESOURCE_EXPLORER_REDESIGN_PILL_TAG_VALUE("Tag Value"),
    RESOURCE_EXPLORER_REDESIGN_PILL_ACCOUNT("Account"),
    RESOURCE_EXPLORER_REDESIGN_PILL_KEYWORD("Keyword"),
    RESOURCE_EXPLORER_REDESIGN_KEYWORD_EMPTY("No manual searches applied."),

    RESOURCE_EXPLORER_REDESIGN_APPLY("Apply"),
    RESOURCE_EXPLORER_REDESIGN_CLEAR("Clear"),
    RESOURCE_EXPLORER_REDESIGN_CLEAR_ALL_FILTERS("Clear all"),
    RESOURCE_EXPLORER_REDESIGN_NONE_SELECTED("None selected"),
    /**
     * A suffix with a leading space and no count: prefixing 3 gives "3 selected". The zero case is
     * a separate full phrase in RESOURCE_EXPLORER_REDESIGN_NONE_SELECTED.
     */
    RESOURCE_EXPLORER_REDESIGN_N_SELECTED_SUFFIX(" selected"),
    RESOURCE_EXPLORER_REDESIGN_NO_OPTIONS("No options available for this dimension yet."),
    RESOURCE_EXPLORER_REDESIGN_NO_SEARCH_RESULTS("No results for this search."),

    RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_LABEL("Default view:"),
    /**
     * A lowercase hyphenated token rather than a sentence. localized() returns it unchanged, so it
     * is the exact fallback string the caller receives.
     */
    RESOURCE_EXPLORER_REDESIGN_DEFAULT_VIEW_FALLBACK("default-view"),
    RESOURCE_EXPLORER_REDESIGN_LIST_VIEW_LABEL("View:"),
    RESOURCE_EXPLORER_REDESIGN_RECENT_FILTERS("Recent filters"),
    RESOURCE_EXPLORER_REDESIGN_RECENT_FILTERS_EMPTY("No recent filters"),
    RESOURCE_EXPLORER_REDESIGN_BACK("Back"),
    RESOURCE_EXPLORER_REDESIGN_SEARCH_PLACEHOLDER("Search"),
    RESOURCE_EXPLORER_REDESIGN_LIST_EMPTY("No matching resources"),

    QUICK_FILTER_ACCOUNT_ID("Account ID"),
    QUICK_FILTER_ACCOUNT_ID_FILTER("Account ID filtered"),
    /**
     * Quick-filter labels come in plain and colon-suffixed forms, for example
     * QUICK_FILTER_ACCOUNT_ID "Account ID" beside QUICK_FILTER_ACCOUNT_ID_LABEL "Account ID:". The
     * colon forms have no trailing space, so a value appended after one needs its own separator.
     */
    QUICK_FILTER_ACCOUNT_ID_LABEL("Account ID:"),
    QUICK_FILTER_ADD("Add"),
    QUICK_FILTER_ADD_CUSTOM("Add custom"),
    QUICK_FILTER_CLEAR_ALL("Clear all"),
    QUICK_FILTER_COLLAPSE("collapse"),
    QUICK_FILTER_COLLAPSE_ARROW("Collapse Arrow"),
    QUICK_FILTER_CUSTOM_ENTRIES("Custom entries:"),
    QUICK_FILTER_ENTER_ACCOUNT_ID("Enter account ID"),
    QUICK_FILTER_ENTER_TAG_KEYS("Enter tag key"),
    QUICK_FILTER_ENTER_TAG_VALUES("Enter tag value"),
    QUICK_FILTER_ENTER_VALUE("Enter value"),
    QUICK_FILTER_EXPAND_ARROW("Expand Arrow"),
    QUICK_FILTER_FILTER_TYPE_APPLIED("Filter type applied"),
    QUICK_FILTER_GLOBAL("Global"),
    QUICK_FILTER_HIDE_SEARCH("Hide search"),
    QUICK_FILTER_NO_USER_TAG("(no user tag)"),
    QUICK_FILTER_REGION("Region"),
    QUICK_FILTER_REGION_LABEL("Region:"),
    QUICK_FILTER_REMOVE("Remove"),
    QUICK_FILTER_RESOURCE_TYPE("Resource type"),
    QUICK_FILTER_RESOURCE_TYPE_FILTER("Resource type filter"),
    QUICK_FILTER_RESOURCE_TYPE_LABEL("Resource type:"),
    QUICK_FILTER_SELECTED("Selected"),
    QUICK_FILTER_SELECTED_FILTERS("Selected filters"),
    QUICK_FILTER_SERVICE("Service"),
    QUICK_FILTER_SERVICE_FILTER("Service filter"),
    QUICK_FILTER_SERVICE_LABEL("Service:"),
    QUICK_FILTER_SHOW_LESS("show less"),
    QUICK_FILTER_SHOW_MORE("show more"),
    QUICK_FILTER_SHOW_SEARCH("Show search"),
    QUICK_FILTER_TAG_KEYS("Tag keys"),
    QUICK_FILTER_TAG_KEYS_LABEL("Tag keys:"),
    QUICK_FILTER_TAG_VALUES("Tag values"),
    QUICK_FILTER_TAG_VALUES_LABEL("Tag values:"),
    /**
     * The QUICK_FILTER_TYPE_ entries hold lowercase tokens with no spaces, two of them dotted,
     * unlike the labels around them. localized() returns them exactly, so changing a token changes
     * the string every caller gets, including any caller that compares or parses it.
     */
    QUICK_FILTER_TYPE_ACCOUNT_ID("accountid"),
    QUICK_FILTER_TYPE_REGION("region"),
    QUICK_FILTER_TYPE_RESOURCE_TYPE("resourcetype"),
    QUICK_FILTER_TYPE_SERVICE("service"),
    QUICK_FILTER_TYPE_TAG_KEY("tag.key"),
    QUICK_FILTER_TYPE_TAG_VALUE("tag.value"),
    QUICK_FILTERS("Quick filters"),
    /**
     * Holds one %s inside parentheses and a "\n" after the first sentence. Substituting
     * "123456789012" puts "Switch to account (123456789012) to view details." on the second line.
     */
    RESOURCE_EXPLORER_CROSS_ACCOUNT_MESSAGE("This resource is in another account.\nSwitch to account (%s) to view details."),
    RESOURCE_EXPLORER_NO_CREDENTIALS("Your account setup is incomplete. Please complete account setup to view resources."),
    /**
     * RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE1 to MESSAGE3 are exactly the pool randomSlowLoadMessage
     * draws from. A fourth message declared here is not picked unless it is also added to that
     * function's list.
     */
    RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE1("Checking every corner of the cloud, won't be long."),
    RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE2("Your resources are scattered across the cloud. We're on it."),
    RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE3("The cloud is big. We're checking all of it."),

    // Support Case
    SUPPORT_CASE_SUBTEXT_COMPLETE_PREDICTION("Sure, I've drafted the following support case for you. Review details and make required changes before continuing. I will also add our recent conversation to the case description once submitted."),
    SUPPORT_CASE_SUBTEXT_PARTIAL_PREDICTION("Of course. Please fill in the below details to create a support case and I'll connect you to human support promptly. I will also add our recent conversation to the case description once submitted."),
    SUPPORT_CASE_SUPPORT_LEVEL("Support level"),
    /**
     * Uses the single ellipsis character, as FEED_LOADING does, while LOADING and similar entries
     * use three periods. The two forms are different characters and do not match in text
     * comparisons.
     */
    SUPPORT_CASE_SUPPORT_LEVEL_LOADING("Loading…"),
    SUPPORT_CASE_CHANGE("Change"),
    SUPPORT_CASE_CASE_TYPE("Case type"),
    SUPPORT_CASE_CASE_TYPE_CUSTOMER_SERVICE("Account and billing"),
    SUPPORT_CASE_CASE_TYPE_TECHNICAL("Technical"),
    SUPPORT_CASE_SERVICE("Service"),
    SUPPORT_CASE_SERVICE_PLACEHOLDER("Select or search for a service"),
    SUPPORT_CASE_CATEGORY("Category"),
    SUPPORT_CASE_CATEGORY_PLACEHOLDER("Select or search for a category"),
    SUPPORT_CASE_SEVERITY("Severity"),
    SUPPORT_CASE_SEVERITY_PLACEHOLDER("Select severity"),
    SUPPORT_CASE_ADDITIONAL_CONTACTS("Additional contacts"),
    /**
     * Begins with an en dash and has no leading space, so a caller appending it after a field
     * title must supply the gap.
     */
    SUPPORT_CASE_OPTIONAL("– optional"),
    SUPPORT_CASE_CONTACTS_PLACEHOLDER("Inform additional contact emails"),
    /**
     * The limit of 10 contacts and the comma separator are stated only in prose; nothing in this
     * enum checks the count or the separator.
     */
    SUPPORT_CASE_CONTACTS_HELPER("We will copy email notifications for this case to the above email addresses. You can add up to 10 contacts, separated by commas."),
    SUPPORT_CASE_CONTACTS_INVALID("One or more of the additional contacts listed is not formatted correctly"),
    SUPPORT_CASE_ATTACHMENTS("Attachments"),
    SUPPORT_CASE_ATTACH_FILES("Attach Files"),
    /**
     * The 3-file and 5 MB limits are prose only, and 5 MB appears again in
     * SUPPORT_CASE_ATTACH_TOO_LARGE, so changing either limit means updating every text that
     * states it.
     */
    SUPPORT_CASE_ATTACHMENTS_HELPER("You can attach up to 3 files. Each file can be up to 5 MB."),
    SUPPORT_CASE_ATTACH_EXPIRED("Your attachments expired. Please re-attach files and submit again."),
    SUPPORT_CASE_DISCLAIMER("By submitting this case to AWS Support, you understand and agree that your Amazon Q chat transcript will be attached to the support case, and it may be processed in a different AWS Region than where you are accessing Amazon Q. You may submit this case without the transcript by creating the case in AWS Support Center. Please do not include any sensitive or personal data in your AWS Support case."),
    /**
     * Severity labels come in two ladders of five, CS_ and TECH_, each running LOW, NORMAL, HIGH,
     * URGENT, CRITICAL. The DESC_ entries give one description per level with no CS_ or TECH_
     * prefix, so the level suffix is the only link between a label and its description.
     */
    SUPPORT_CASE_SEVERITY_CS_LOW("General question"),
    SUPPORT_CASE_SEVERITY_CS_NORMAL("Important question"),
    SUPPORT_CASE_SEVERITY_CS_HIGH("Business impairing question"),
    SUPPORT_CASE_SEVERITY_CS_URGENT("Urgent business impacting question"),
    SUPPORT_CASE_SEVERITY_CS_CRITICAL("Critical business risk question"),
    SUPPORT_CASE_SEVERITY_TECH_LOW("General guidance"),
    SUPPORT_CASE_SEVERITY_TECH_NORMAL("System impaired"),
    SUPPORT_CASE_SEVERITY_TECH_HIGH("Production system impaired"),
    SUPPORT_CASE_SEVERITY_TECH_URGENT("Production system down"),
    SUPPORT_CASE_SEVERITY_TECH_CRITICAL("Business-critical system down"),
    SUPPORT_CASE_SEVERITY_DESC_LOW("You have a general development question, or you want to request a feature."),
    SUPPORT_CASE_SEVERITY_DESC_NORMAL("Non-critical functions of your application are behaving abnormally, or you have a time-sensitive development question."),
    SUPPORT_CASE_SEVERITY_DESC_HIGH("Important functions of your application are impaired or degraded."),
    SUPPORT_CASE_SEVERITY_DESC_URGENT("Your business is significantly impacted. Important functions of your application are unavailable."),
    SUPPORT_CASE_SEVERITY_DESC_CRITICAL("Your business is at risk. Critical functions of your application are unavailable."),
    SUPPORT_CASE_EDIT("Edit"),
    SUPPORT_CASE_NONE("None"),
    SUPPORT_CASE_CONTACT_HEADER("How would you prefer to get in touch?"),
    SUPPORT_CASE_CONTACT_EMAIL("Email"),
    SUPPORT_CASE_CONTACT_EMAIL_DESC("Receive a response within 24 hours"),
    SUPPORT_CASE_CREATING("Creating case, please wait…"),
    /**
     * The access-denied notes embed a link in bracket-and-parenthesis markup and name the missing
     * permission in plain text. Only SUPPORT_CASE_ERROR_ACCESS_DENIED_CREATE_CASE wraps "Note" in
     * double-asterisk bold markup, so the notes differ in markup as well as wording.
     */
    SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SUPPORT_LEVEL("Note: You don't have DescribeSupportLevel IAM permissions. A Basic plan will be used until this problem is fixed. Contact your account administrator or [update your permission settings](https://docs.aws.amazon.com/awssupport/latest/user/accessing-support.html)."),
    SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SEVERITY_LEVELS("Note: You don't have DescribeSeverityLevels IAM permissions. Contact your account administrator to grant you permissions to see the full list of severities or [update your permission settings](https://docs.aws.amazon.com/awssupport/latest/user/accessing-support.html)."),
    SUPPORT_CASE_ERROR_ACCESS_DENIED_DESCRIBE_SERVICES("Note: You don't have DescribeServices IAM permissions. Contact your account administrator to grant you permissions to see the full list of services or [update your permission settings](https://docs.aws.amazon.com/awssupport/latest/user/accessing-support.html)."),
    SUPPORT_CASE_ERROR_ACCESS_DENIED_ADD_ATTACHMENTS("Note: You don't have AddAttachmentsToSet IAM permissions. Contact your account administrator to grant you permission to create a case or [update your permission settings](https://docs.aws.amazon.com/awssupport/latest/user/accessing-support.html)."),
    SUPPORT_CASE_ERROR_ACCESS_DENIED_CREATE_CASE("**Note**: You don't have CreateCase IAM permissions. Contact your account administrator to grant you permission to create a case or [update your permissions settings](https://docs.aws.amazon.com/awssupport/latest/user/accessing-support.html)."),
    /**
     * The {url} placeholder sits inside the parenthesis part of the link markup. It must be
     * replaced with an address before any rendering of the markup; left as is, the link target is
     * the literal braced text.
     */
    SUPPORT_CASE_CONTINUE_IN_SUPPORT_CENTER("You can continue creating your case in [AWS Support Center]({url})."),
    SUPPORT_CASE_ERROR_TECHNICAL_ISSUES("I'm experiencing technical issues at the moment. I'll be back as soon as possible."),
    /**
     * {validationError} follows the colon and a space, and localized() leaves it unfilled. With
     * "missing subject" substituted, the text ends "...because the following: missing subject".
     */
    SUPPORT_CASE_ERROR_VALIDATION("Sorry, I was not able to create the support case because the following: {validationError}"),
    SUPPORT_CASE_ERROR_DESCRIPTION_REQUIRED("A description is required for the case"),
    SUPPORT_CASE_ERROR_SERVICE_REQUIRED("A service is required for the case"),
    SUPPORT_CASE_ERROR_CATEGORY_REQUIRED("A category is required for the case"),
    /**
     * {displayId} is the only placeholder. Substituting "12345" yields "Done! Your Case ID is
     * 12345." and leaves the rest of the message unchanged.
     */
    SUPPORT_CASE_COMPLETE_SUCCESS_EMAIL("Done! Your Case ID is {displayId}. We'll get back to you within 24 hours. You can add more information to this case at any point."),
    SUPPORT_CASE_COMPLETE_DESCRIBE_CASES_ACCESS_DENIED("Done! A case has been created, but we are not able to determine the Case ID because you don't have DescribeCases IAM permissions. Contact your account administrator."),
    SUPPORT_CASE_COMPLETE_DESCRIBE_CASES_GENERIC("Done! A case has been created, but we are not able to determine the Case ID due to technical issues. You may find and continue to manage your case in AWS Support Center."),
    /**
     * The escaped quotes surround {fileName}, so after substitution the name appears in double
     * quotes, as in "report.pdf" exceeds the maximum file size of 5 MB.
     */
    SUPPORT_CASE_ATTACH_TOO_LARGE("\"{fileName}\" exceeds the maximum file size of 5 MB"),
    SUPPORT_CASE_ATTACH_DISALLOWED("\"{fileName}\" not allowed due to restrictions on type."),
    SUPPORT_CASE_ATTACH_DUPLICATED("File \"{fileName}\" is already in the list"),
    SUPPORT_CASE_ATTACH_LIMIT_REACHED("You have reached the maximum number of attachments."),

    // Billie chart
    BILLIE_CHART_FEEDBACK_HEADER("Is this chart helpful?"),
    /**
     * Each feedback choice has a short visible text and a longer accessibility text:
     * BILLIE_CHART_FEEDBACK_YES pairs with BILLIE_CHART_FEEDBACK_YES_A11Y, and likewise for No.
     * The two are independent strings.
     */
    BILLIE_CHART_FEEDBACK_YES("Yes"),
    BILLIE_CHART_FEEDBACK_NO("No"),
    BILLIE_CHART_FEEDBACK_THANKS("Thanks. Your feedback has been recorded."),
    /**
     * The currency code is fixed inside the text; no currency value is read here, so the label
     * always states USD.
     */
    BILLIE_CHART_COST_USD("Cost (USD)"),
    BILLIE_CHART_LEGEND_TITLE("Series"),
    BILLIE_CHART_BREAKDOWN_TOTAL("Total"),
    BILLIE_CHART_FEEDBACK_YES_A11Y("Mark this chart as helpful"),
    BILLIE_CHART_FEEDBACK_NO_A11Y("Mark this chart as not helpful"),

    // Cost prompt carousel and suggestions
    COST_EXPLORER_PROMPT_CAROUSEL_DESCRIPTION("Explore your costs with AI"),
    COST_EXPLORER_PROMPT_CAROUSEL_ASK_QUESTION("Ask Q"),
    COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q("Analyze with Amazon Q"),
    COST_EXPLORER_PROMPT_SUGGESTED_LABEL("Suggested prompts"),
    COST_EXPLORER_PROMPT_MORE("More"),
    COST_EXPLORER_PROMPT_MORE_PROMPTS("More prompts"),
    /**
     * COST_EXPLORER_PROMPT_1 to COST_EXPLORER_PROMPT_16 take their carousel order from
     * COST_EXPLORER_PROMPT_CAROUSEL_ORDER in the companion, not from their place here. Reordering
     * these lines leaves that order alone, and a new prompt appears in it only once appended to
     * that list.
     */
    COST_EXPLORER_PROMPT_1("Which services had the biggest cost increase this month?"),
    COST_EXPLORER_PROMPT_2("Show my top spending services this month"),
    COST_EXPLORER_PROMPT_3("Which services were my top spenders last month?"),
    COST_EXPLORER_PROMPT_4("What was my compute cost last month?"),
    COST_EXPLORER_PROMPT_5("What was my untagged resources cost for last month?"),
    COST_EXPLORER_PROMPT_6("Show my monthly spend for past 3 months"),
    COST_EXPLORER_PROMPT_7("Show my hourly costs by service"),
    COST_EXPLORER_PROMPT_8("Show my hourly costs by Availability zone"),
    COST_EXPLORER_PROMPT_9("Show my daily cost and usage for compute hours"),
    COST_EXPLORER_PROMPT_10("How much did I spend on database services this month?"),
    COST_EXPLORER_PROMPT_11("What is my current month's cost compared to previous one?"),
    COST_EXPLORER_PROMPT_12("Show my projected monthly spend for next 3 months"),
    COST_EXPLORER_PROMPT_13("What is my projected cost for next month?"),
    COST_EXPLORER_PROMPT_14("How much in support fees was I charged last month?"),
    COST_EXPLORER_PROMPT_15("Compare my compute costs for last 2 months"),
    COST_EXPLORER_PROMPT_16("What's the difference between my DB cost for last 2 months?"),

    // Feed
    FEED_TITLE("Feed"),
    FEED_PREVIEW_TAG("(Preview)"),
    FEED_DISCLOSURE_TITLE("Data Usage Notice"),
    /**
     * Two sentences joined with +; the first piece ends with a space so the sentences do not run
     * together.
     */
    FEED_DISCLOSURE_MESSAGE(
        "Feed uses generative AI, powered by Amazon Bedrock, to turn data about your AWS account into insights. " +
            "Data from the AWS Region you select may be securely transmitted to any AWS Region in the United States for processing."
    ),
    FEED_DISCLOSURE_NOT_NOW("Not now"),
    FEED_DISCLOSURE_ENABLE("Enable"),
    /**
     * Four sentences joined with +. Every piece but the last ends in ". ", so the folded string
     * reads as one paragraph; dropping a trailing space would glue two sentences together.
     */
    FEED_NON_BLOCKING_NOTICE(
        "Powered by Amazon Bedrock generative AI. " +
            "Review responses for accuracy. " +
            "See the AWS Responsible AI Policy. " +
            "Feed may securely transmit data to any AWS Region within the United States for processing."
    ),
    FEED_SWITCH_TO_LOCAL("Switch to local"),
    FEED_SWITCH_TO_LIVE("Switch to live"),
    FEED_DEBUG("Debug"),
    FEED_LOADING("Loading your feed…"),
    FEED_RETRY("Retry"),
    FEED_LAST_REFRESHED_JUST_NOW("Last updated: just now"),
    /**
     * FEED_LAST_REFRESHED_MINUTES and FEED_LAST_REFRESHED_HOURS each hold one %d integer marker.
     * Filled with 5, they read "Last updated: 5 min ago" and "Last updated: 5 h ago".
     * FEED_LAST_REFRESHED_JUST_NOW has no marker.
     */
    FEED_LAST_REFRESHED_MINUTES("Last updated: %d min ago"),
    FEED_LAST_REFRESHED_HOURS("Last updated: %d h ago"),

    // Billing and Cost Management (Cost Summary)
    BILLING_AND_COST_MANAGEMENT_TITLE("Billing and Cost Management"),
    COST_SUMMARY_TITLE("Cost Summary"),
    COST_SUMMARY_MTD_TITLE("Month-to-date costs"),
    COST_SUMMARY_FORECAST_TITLE("Forecasted month-end costs"),
    COST_SUMMARY_OVER_LAST_MONTH("Over last month"),
    /**
     * The parenthesised notes are fixed text, so the UTC basis and the exclusion of refunds are
     * stated, not derived from anything here.
     */
    COST_SUMMARY_UTC_REFUNDS_EXCLUDED("(UTC) (Refunds excluded)"),
    /**
     * The missing-value marker here is two hyphens, unlike the em dash in BILLING_NO_VALUE and the
     * single hyphen in NONE.
     */
    COST_SUMMARY_NO_VALUE("--"),
    COST_SUMMARY_ERROR_TITLE("Cost Management failed to load"),
    COST_EXPLORER_TITLE("Cost Explorer"),
    COST_EXPLORER_ERROR_TITLE("Cost Explorer failed to load"),
    COST_EXPLORER_ERROR_SUBTITLE("Please refresh the screen"),
    COST_EXPLORER_EMPTY("No data to display."),
    COST_EXPLORER_TOOLTIP_UTC("(UTC)"),

    // Billing and Cost Management page error states
    COST_PAGE_ERROR_GENERIC_TITLE("Something went wrong"),
    COST_PAGE_ERROR_GENERIC_SUBTITLE("Please pull down to refresh and try again."),
    COST_PAGE_ERROR_NETWORK_TITLE("Network error"),
    COST_PAGE_ERROR_NETWORK_SUBTITLE("Please check your network connection"),
    COST_PAGE_ERROR_TIMEOUT_TITLE("Timeout error"),
    COST_PAGE_ERROR_TIMEOUT_SUBTITLE("Please try again with a stronger network connection"),

    // Cost Explorer chart controls
    COST_EXPLORER_GROUP_BY_LABEL("Group by"),
    COST_EXPLORER_SHOW_COSTS_AS_LABEL("Show costs as"),
    COST_EXPLORER_DATE_RANGE_TITLE("Select date range"),
    /**
     * The 56-week window is stated only in this text.
     */
    COST_EXPLORER_DATE_RANGE_DISCLAIMER("Cost explorer data on the AWS Console Mobile Application is available for the last 56 weeks. To see further back, use the AWS web console."),
    COST_EXPLORER_OTHERS("Others"),
    COST_EXPLORER_OTHERS_EXPAND("Expand"),
    COST_EXPLORER_OTHERS_COLLAPSE("Collapse"),
    /**
     * Ends with a period and a space, so COST_EXPLORER_OTHERS_LIMIT_LINK appended directly reads
     * "Showing the top 50. Use..." with correct spacing. The figure 50 is text only.
     */
    COST_EXPLORER_OTHERS_LIMIT_NOTE("Showing the top 50. "),
    COST_EXPLORER_OTHERS_LIMIT_LINK("Use Cost Explorer in the console to view more."),
    COST_EXPLORER_GRANULARITY_DAILY("Daily"),
    COST_EXPLORER_GRANULARITY_MONTHLY("Monthly"),
    COST_EXPLORER_METRIC_UNBLENDED("Unblended"),
    COST_EXPLORER_METRIC_AMORTIZED("Amortized"),
    COST_EXPLORER_METRIC_BLENDED("Blended"),
    COST_EXPLORER_METRIC_NET_UNBLENDED("Net unblended"),
    COST_EXPLORER_METRIC_NET_AMORTIZED("Net amortized"),

    // Cost Explorer grouping
    COST_EXPLORER_GROUP_SERVICE("Service"),
    COST_EXPLORER_GROUP_LINKED_ACCOUNT("Linked account"),
    COST_EXPLORER_GROUP_REGION("Region"),
    COST_EXPLORER_GROUP_INSTANCE_TYPE("Instance type"),
    COST_EXPLORER_GROUP_USAGE_TYPE("Usage type"),
    COST_EXPLORER_GROUP_AZ("Availability zone"),
    COST_EXPLORER_GROUP_PLATFORM("Platform"),
    COST_EXPLORER_GROUP_PURCHASE_TYPE("Purchase option"),
    COST_EXPLORER_GROUP_TENANCY("Tenancy"),
    COST_EXPLORER_GROUP_DATABASE_ENGINE("Database engine"),
    COST_EXPLORER_GROUP_BILLING_ENTITY("Billing entity"),
    COST_EXPLORER_GROUP_LEGAL_ENTITY("Legal entity"),
    COST_EXPLORER_GROUP_RECORD_TYPE("Charge type"),
    /**
     * COST_EXPLORER_GROUP_NONE returns "None", the same word as SUPPORT_CASE_NONE. They are
     * independent constants, and NONE holds a hyphen instead.
     */
    COST_EXPLORER_GROUP_NONE("None"),
    COST_EXPLORER_TOTAL_COSTS("Total costs"),
    // Resource grouping
    COST_EXPLORER_GROUP_RESOURCE("Resource"),
    COST_EXPLORER_RESOURCE_NOT_ENABLED_TITLE("Resource-level data isn't enabled"),
    COST_EXPLORER_RESOURCE_NOT_ENABLED_BODY("Turn on resource-level data at daily granularity in Cost Management Preferences to group costs by resource."),
    COST_EXPLORER_RESOURCE_ENABLE_CTA("Open console settings"),
    COST_EXPLORER_RESOURCE_DAILY_ONLY_TITLE("Resource-level data requires daily granularity"),
    COST_EXPLORER_RESOURCE_DAILY_ONLY_BODY("Grouping by resource is only available at daily granularity. Switch to Daily to group by resource."),
    COST_EXPLORER_RESOURCE_ADJUST_DATES_TITLE("Adjust dates for resource-level data?"),
    /**
     * The 14-day window appears in RESOURCE_ADJUST_DATES_BODY, RESOURCE_DROP_TITLE,
     * RESOURCE_DROP_BODY and RESOURCE_FILTER_DROP_BODY, and this entry also names 7 days. All are
     * prose, so a changed window needs every one of those texts edited.
     */
    COST_EXPLORER_RESOURCE_ADJUST_DATES_BODY("Resource-level data is only available for the past 14 days of usage. Switch to the last 7 days?"),
    COST_EXPLORER_RESOURCE_ADJUST_DATES_CTA("Switch"),
    COST_EXPLORER_RESOURCE_DROP_TITLE("Resource-level data is limited to past 14 days"),
    COST_EXPLORER_RESOURCE_DROP_BODY("Resource-level data is only available for the past 14 days of usage. Change the grouping to None to use this date range?"),
    COST_EXPLORER_RESOURCE_DROP_CTA("Change"),
    COST_EXPLORER_RESOURCE_DROP_MONTHLY_BODY("Resource-level data is only available at daily granularity. Change the grouping to None to use monthly granularity?"),
    // Resource filtering
    COST_EXPLORER_RESOURCE_FILTER_NOT_ENABLED_BODY("Turn on resource-level data at daily granularity in Cost Management Preferences to filter costs by resource."),
    COST_EXPLORER_RESOURCE_FILTER_DAILY_ONLY_BODY("Filtering by resource is only available at daily granularity. Switch to Daily to filter by resource."),
    COST_EXPLORER_RESOURCE_FILTER_DROP_BODY("Resource-level data is only available for the past 14 days of usage. Remove the resource filter to use this date range?"),
    COST_EXPLORER_RESOURCE_FILTER_DROP_MONTHLY_BODY("Resource-level data is only available at daily granularity. Remove the resource filter to use monthly granularity?"),
    COST_EXPLORER_GROUP_TAG("Tag"),
    COST_EXPLORER_GROUP_BY_SEARCH_HINT("Search groupings"),
    COST_EXPLORER_TAG_KEY_SHEET_TITLE("Select tag key"),
    COST_EXPLORER_TAG_KEY_SEARCH_HINT("Search tag keys"),
    COST_EXPLORER_TAG_KEY_EMPTY("No tag keys found"),
    COST_EXPLORER_GROUP_PAYER_ACCOUNT("Payer account"),
    COST_EXPLORER_GROUP_COST_CATEGORY("Cost category"),
    COST_EXPLORER_COST_CATEGORY_SHEET_TITLE("Select cost category"),
    COST_EXPLORER_COST_CATEGORY_SEARCH_HINT("Search cost categories"),
    COST_EXPLORER_COST_CATEGORY_EMPTY("No cost categories found"),
    COST_EXPLORER_NO_COST_CATEGORY_VALUE("No cost category value"),

    // Cost Explorer filters
    COST_EXPLORER_FILTER_BY_LABEL("Filter by"),
    /**
     * Ends with a colon and a space, so a dimension name appended directly reads, for example,
     * "Filter: Region".
     */
    COST_EXPLORER_FILTER_SHEET_TITLE_PREFIX("Filter: "),
    COST_EXPLORER_FILTER_SEARCH_HINT("Search values"),
    COST_EXPLORER_FILTER_EMPTY("No values found for this date range"),
    COST_EXPLORER_FILTER_LOAD_ERROR("Couldn't load filter values"),
    COST_EXPLORER_FILTER_CLEAR_ALL("Clear all filters"),
    COST_EXPLORER_FILTER_USAGE_TYPE_GROUP("Usage type group"),
    COST_EXPLORER_FILTER_PAYER_ACCOUNT("Payer account"),
    /**
     * Opens a parenthesis and leaves it unclosed. With a count of 12 and a closing ")" added by
     * the caller, the label reads "Select all (12)".
     */
    COST_EXPLORER_FILTER_SELECT_ALL_PREFIX("Select all ("),
    COST_EXPLORER_FILTER_NO_REGION("No region"),
    COST_EXPLORER_FILTER_NO_INSTANCE_TYPE("No instance type"),
    COST_EXPLORER_FILTER_NO_USAGE_TYPE("No usage type"),
    COST_EXPLORER_FILTER_NO_TENANCY("No tenancy"),
    COST_EXPLORER_FILTER_COST_CATEGORY("Cost category"),
    /**
     * Ends with a space and pairs with the lowercase nouns below. Followed by
     * COST_EXPLORER_FILTER_TAG_KEY_LOWER it gives "Filter by tag key"; followed by
     * COST_EXPLORER_FILTER_COST_CATEGORY_LOWER it gives "Filter by cost category".
     */
    COST_EXPLORER_FILTER_KEY_SHEET_TITLE_PREFIX("Filter by "),
    COST_EXPLORER_FILTER_TAG_KEY_LOWER("tag key"),
    COST_EXPLORER_FILTER_COST_CATEGORY_LOWER("cost category"),
    COST_EXPLORER_FILTER_KEY_EMPTY("Nothing to filter for this date range"),
    /**
     * COST_EXPLORER_NO_TAG_KEY and COST_EXPLORER_NO_COST_CATEGORY end in a colon and a space, so a
     * key appended directly reads "No tag key: team". The other No entries around them are
     * complete labels without that suffix.
     */
    COST_EXPLORER_NO_TAG_KEY("No tag key: "),
    COST_EXPLORER_NO_COST_CATEGORY("No cost category: "),
    COST_EXPLORER_NO_AVAILABILITY_ZONE("No availability zone"),
    COST_EXPLORER_NO_RESOURCE_ID("No resource ID"),
    COST_EXPLORER_NO_PLATFORM("No platform"),
    /**
     * The semicolon after the last constant is required in Kotlin because the enum body goes on to
     * declare members. A new constant must be added before it, with a comma after the entry that
     * precedes it.
     */
    COST_EXPLORER_NO_DATABASE_ENGINE("No database engine");

    /**
     * Returns the stored text as is for every constant. There is no locale lookup, fallback or
     * substitution, so placeholders, markup, line breaks and edge spaces all pass through to the
     * caller.
     */
    fun localized(): String = enUS

    /**
     * COST_EXPLORER_PROMPT_CAROUSEL_ORDER lists each of the sixteen COST_EXPLORER_PROMPT_
     * constants once, in numeric order, as a read-only list created with the companion and shared
     * by all callers. randomSlowLoadMessage builds a fresh three-element list on each call, picks
     * one entry with Kotlin's random() using the default Random, and returns its localized() text.
     * The list is never empty, so random() does not throw. Calls are independent, so the same
     * message can come back twice in a row, and a caller wanting a stable text must keep the first
     * result.
     */
    companion object {
        /**
         * Order of the prompts in the cost prompt carousel.
         */
        val COST_EXPLORER_PROMPT_CAROUSEL_ORDER: List<Strings> = listOf(
            COST_EXPLORER_PROMPT_1,
            COST_EXPLORER_PROMPT_2,
            COST_EXPLORER_PROMPT_3,
            COST_EXPLORER_PROMPT_4,
            COST_EXPLORER_PROMPT_5,
            COST_EXPLORER_PROMPT_6,
            COST_EXPLORER_PROMPT_7,
            COST_EXPLORER_PROMPT_8,
            COST_EXPLORER_PROMPT_9,
            COST_EXPLORER_PROMPT_10,
            COST_EXPLORER_PROMPT_11,
            COST_EXPLORER_PROMPT_12,
            COST_EXPLORER_PROMPT_13,
            COST_EXPLORER_PROMPT_14,
            COST_EXPLORER_PROMPT_15,
            COST_EXPLORER_PROMPT_16
        )

        /** Random slow-load message. */
        fun randomSlowLoadMessage(): String =
            listOf(
                RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE1,
                RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE2,
                RESOURCE_EXPLORER_SLOW_LOAD_MESSAGE3
            ).random().localized()
    }
}
