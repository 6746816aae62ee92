/*
 * Fixed English texts for the feed's cards, feedback widget, state screens, loading status,
 * fallbacks and renderer errors, each constant carrying its text. format fills %s placeholders by
 * position, and only the renderer error entries contain any.
 */
package app.feed;


import kotlin.text.StringsKt;

/**
 * English string table for the Feed surface.
 */
public enum FeedText {

    // ----- Card chrome ---------------------------------------------------------

    FEED_CARD_EXPAND_ACTION("Expand card"),
    FEED_CARD_COLLAPSE_ACTION("Collapse card"),
    FEED_CARD_EXPAND_LABEL("Expand"),
    FEED_CARD_COLLAPSE_LABEL("Collapse"),
    FEED_CARD_VIEW_DETAILS_HINT("View details"),
    FEED_CARD_HIDE_DETAILS_HINT("Hide details"),

    // ----- Feedback widget -----------------------------------------------------

    FEED_CARD_FEEDBACK_PROMPT("Was this helpful?"),
    FEED_CARD_FEEDBACK_POSITIVE_LABEL("Positive feedback"),
    FEED_CARD_FEEDBACK_NEGATIVE_LABEL("Negative feedback"),
    FEED_CARD_FEEDBACK_COMMENT_LABEL("Add a comment (optional)"),
    FEED_CARD_FEEDBACK_COMMENT_HINT("What worked well or could be better?"),
    FEED_CARD_FEEDBACK_SUBMIT("Submit"),
    FEED_CARD_FEEDBACK_THANKS("Thanks for your feedback"),

    // ----- Kiro CLI action -----------------------------------------------------

    FEED_CARD_KIRO_DEFAULT_LABEL("Ask Kiro CLI"),

    // ----- State screens -------------------------------------------------------

    FEED_STATE_EMPTY_TITLE("Your account looks healthy"),
    FEED_STATE_EMPTY_SUBTITLE("We checked your account and nothing needs your attention right now."),
    FEED_STATE_EMPTY_CHECK_SECURITY("Security ✓"),
    FEED_STATE_EMPTY_CHECK_COST("Cost ✓"),
    FEED_STATE_EMPTY_CHECK_RELIABILITY("Reliability ✓"),
    FEED_STATE_EMPTY_CHECK_RESOURCES("Resources ✓"),
    FEED_STATE_EMPTY_CHECK_ACCOUNT("Account ✓"),

    FEED_STATE_PERMISSION_TITLE("Can't check your account"),
    FEED_STATE_PERMISSION_SUBTITLE("Feed needs at least read-only access to the following AWS services:"),
    FEED_STATE_PERMISSION_NOTE("Grant your role read-only access to these services and try again."),

    FEED_STATE_ERROR_TITLE("Something went wrong"),
    FEED_STATE_ERROR_SUBTITLE("Feed couldn't connect to your account. This might be a temporary issue with your session or our backend."),
    FEED_STATE_ERROR_TRY_AGAIN("Try again"),
    FEED_STATE_ERROR_FOOTER("If this keeps happening, sign out and sign back in."),

    FEED_STATE_NO_NETWORK_TITLE("Check your network connection"),

    // ----- Loading status ------------------------------------------------------

    FEED_LOADING_CHECKING_SECURITY("Checking security"),
    FEED_LOADING_CHECKING_COSTS("Checking costs"),
    FEED_LOADING_CHECKING_RELIABILITY("Checking reliability"),
    FEED_LOADING_ANALYZING("Analyzing with AI"),
    FEED_LOADING_RECONNECTING("Re-establishing the connection"),

    // ----- Fallbacks -----------------------------------------------------------

    IMAGE_UNAVAILABLE("Image unavailable"),
    BUTTON_FALLBACK_LABEL("Button"),

    // ----- Renderer errors -----------------------------------------------------

    RENDER_ERROR_MISSING_COMPONENT("Missing component: %s"),
    /**
     * Placeholders are filled left to right, so the widget name must be the first argument and the
     * component the second.
     */
    RENDER_ERROR_UNKNOWN_WIDGET("Unknown widget '%s' for component: %s"),
    RENDER_ERROR_CYCLE_DETECTED("Cycle detected at component: %s"),
    RENDER_ERROR_DEPTH_EXCEEDED("Component tree too deep at: %s");

    /**
     * Raw text with its %s placeholders still in place; format fills them.
     */
    public final String text;

    FeedText(final String text) {
        this.text = text;
    }

    /**
     * Replaces each {@code %s} in turn with the next argument; stops when no
     * placeholder is left.
     */
    public final String format(Object... args) {
        // Starts from the stored text, which stays unchanged; each pass builds a new string.
        String out = text;
        int idx = 0;
        for (Object arg : args) {
            // Searching from idx, just past the last inserted value, keeps a value that itself
            // contains %s from being replaced by a later argument.
            int found = StringsKt.indexOf(out, "%s", idx, false);
            // Extra arguments are ignored once no placeholder remains; with fewer arguments than
            // placeholders the rest stay as literal %s.
            if (found < 0) {
                break;
            }
            // A null argument becomes the text null.
            String rep = String.valueOf(arg);
            out = out.substring(0, found) + rep + out.substring(found + 2);
            // Example: RENDER_ERROR_UNKNOWN_WIDGET.format("Btn", "c1") finds the first %s at 16,
            // inserts Btn and moves idx to 19, then fills the second, giving Unknown widget 'Btn'
            // for component: c1.
            idx = found + rep.length();
        }
        return out;
    }
}
