/*
 * Gathers the fixed parts of the feed-card feedback form in one shared instance: the form
 * identity, a radio rating question, a long-text comment question, metadata key names and the two
 * rating answer values. The questions are created once in the static initializer, so the getters
 * hand every caller the same objects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model;

import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureForm;
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureQuestion;

public final class FeedCardFeedbackForm {
   public static final FeedCardFeedbackForm INSTANCE = new FeedCardFeedbackForm();
   public static final String META_KEY_IDENTITY_TYPE = "identityType";
   public static final String META_KEY_PLATFORM = "platform";
   public static final String META_KEY_CARD_ID = "cardId";
   /**
    * The two answer values for the rating question, kept as constants so every use spells them the
    * same way.
    */
   public static final String RATING_YES = "Yes";
   public static final String RATING_NO = "No";
   private static final ApertureForm form = new ApertureForm("AWSConsoleMobile", "FeedCardFeedback", "1.0.0");
   private static final ApertureQuestion.Radio rating;
   private static final ApertureQuestion.LongText comment;
   public static final int $stable = 0;

   private FeedCardFeedbackForm() {
   }

   public final ApertureForm getForm() {
      return form;
   }

   public final ApertureQuestion.Radio getRating() {
      return rating;
   }

   public final ApertureQuestion.LongText getComment() {
      return comment;
   }

   static {
      rating = new ApertureQuestion.Radio("Was this helpful?", false);
      comment = new ApertureQuestion.LongText("What worked well or could be better?", true);
   }
}
