@file:JvmName("SpacesTokensKt")

package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/*
 * The spacing table (SpacesKt) as Kotlin sees it: each token in its Compose unit (Dp, sp) or as a
 * plain number, read from the table so that both languages share one set of values.
 */

// SpacesKt keeps sp sizes packed; they are all in sp, with the value in the low 32 bits.
private fun spOf(packed: Long): TextUnit = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).sp

/**
 * A stop of the vertical fade gradient, boxed for the Java table: clear at the top and black at
 * the bottom.
 */
fun verticalColorStop(fraction: Float, top: Boolean): Pair<Float, Color> =
    fraction to (if (top) Color.Transparent else Color.Black)

/** A horizontal gap of [space] width (PADDING_M by default). */
@Composable
fun HorizontalSeparation(modifier: Modifier = Modifier, space: Dp = PADDING_M) {
    SpacesKt.HorizontalSeparation_rAjV9yQ(modifier, space.value, currentComposer, 0, 0)
}

/** A vertical gap of [space] height (PADDING_M by default). */
@Composable
fun VerticalSeparation(modifier: Modifier = Modifier, space: Dp = PADDING_M) {
    SpacesKt.VerticalSeparation_rAjV9yQ(modifier, space.value, currentComposer, 0, 0)
}

val ANIMATION_DURATION_QUERY_GENERATOR: Int get() = SpacesKt.getANIMATION_DURATION_QUERY_GENERATOR()
val ANIMATION_SIZE_LARGE: Dp get() = Dp(SpacesKt.getANIMATION_SIZE_LARGE())
val BACK_TO_TOP_INITIAL_ALPHA: Float get() = SpacesKt.getBACK_TO_TOP_INITIAL_ALPHA()
val BILLING_BUTTON_HEIGHT: Dp get() = Dp(SpacesKt.getBILLING_BUTTON_HEIGHT())
val BILLS_SECTION_LIST_MAX_HEIGHT: Dp get() = Dp(SpacesKt.getBILLS_SECTION_LIST_MAX_HEIGHT())
val BUTTON_HEIGHT: Dp get() = Dp(SpacesKt.getBUTTON_HEIGHT())
val CHART_ANIMATION_DELAY: Int get() = SpacesKt.getCHART_ANIMATION_DELAY()
val CHART_CURVE_CONTROL_DIVISOR: Float get() = SpacesKt.getCHART_CURVE_CONTROL_DIVISOR()
val CHART_GRADIENT_PRIMARY_ALPHA: Float get() = SpacesKt.getCHART_GRADIENT_PRIMARY_ALPHA()
val CHART_GRADIENT_SECONDARY_ALPHA: Float get() = SpacesKt.getCHART_GRADIENT_SECONDARY_ALPHA()
val CHART_LABEL_HELPER_PADDING: Dp get() = Dp(SpacesKt.getCHART_LABEL_HELPER_PADDING())
val CHART_POPUP_ANIMATION_DURATION: Int get() = SpacesKt.getCHART_POPUP_ANIMATION_DURATION()
val CHART_THRESHOLD_ANIMATION_DURATION: Int get() = SpacesKt.getCHART_THRESHOLD_ANIMATION_DURATION()
val CORNER_RADIUS_L: Dp get() = Dp(SpacesKt.getCORNER_RADIUS_L())
val CORNER_RADIUS_M: Dp get() = Dp(SpacesKt.getCORNER_RADIUS_M())
val COST_COLOR_SWATCH_SIZE: Dp get() = Dp(SpacesKt.getCOST_COLOR_SWATCH_SIZE())
val COST_EXPLORER_PROMPT_CHIP_BORDER: Dp get() = Dp(SpacesKt.getCOST_EXPLORER_PROMPT_CHIP_BORDER())
val COST_OTHERS_LINK_ICON_SIZE: TextUnit get() = spOf(SpacesKt.getCOST_OTHERS_LINK_ICON_SIZE())
val COST_SHIMMER_AMOUNT_HEIGHT: Dp get() = Dp(SpacesKt.getCOST_SHIMMER_AMOUNT_HEIGHT())
val COST_SHIMMER_AMOUNT_WIDTH_FRACTION: Float get() = SpacesKt.getCOST_SHIMMER_AMOUNT_WIDTH_FRACTION()
val COST_SHIMMER_CHART_HEIGHT: Dp get() = Dp(SpacesKt.getCOST_SHIMMER_CHART_HEIGHT())
val COST_SHIMMER_LINE_HEIGHT: Dp get() = Dp(SpacesKt.getCOST_SHIMMER_LINE_HEIGHT())
val COST_SHIMMER_SUBTITLE_WIDTH_FRACTION: Float get() = SpacesKt.getCOST_SHIMMER_SUBTITLE_WIDTH_FRACTION()
val COST_SHIMMER_TITLE_HEIGHT: Dp get() = Dp(SpacesKt.getCOST_SHIMMER_TITLE_HEIGHT())
val COST_SHIMMER_TITLE_WIDTH_FRACTION: Float get() = SpacesKt.getCOST_SHIMMER_TITLE_WIDTH_FRACTION()
val CW_SUMMARY_ALARM_BORDER_ALPHA: Float get() = SpacesKt.getCW_SUMMARY_ALARM_BORDER_ALPHA()
val CW_SUMMARY_ALARM_ROW_HEIGHT: Dp get() = Dp(SpacesKt.getCW_SUMMARY_ALARM_ROW_HEIGHT())
val CW_SUMMARY_ALARM_ROW_SPACING: Dp get() = Dp(SpacesKt.getCW_SUMMARY_ALARM_ROW_SPACING())
val CW_SUMMARY_CARD_ICON_SIZE: Dp get() = Dp(SpacesKt.getCW_SUMMARY_CARD_ICON_SIZE())
val CW_SUMMARY_CARD_ICON_SIZE_L: Dp get() = Dp(SpacesKt.getCW_SUMMARY_CARD_ICON_SIZE_L())
val CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT: Dp get() = Dp(SpacesKt.getCW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT())
val DASHED_LINE_WIDTH: Float get() = SpacesKt.getDASHED_LINE_WIDTH()
val DISABLED_ALPHA: Float get() = SpacesKt.getDISABLED_ALPHA()
val DISABLED_BORDER_ALPHA: Float get() = SpacesKt.getDISABLED_BORDER_ALPHA()
val DISABLED_BUTTON_ALPHA: Float get() = SpacesKt.getDISABLED_BUTTON_ALPHA()
val DISABLED_TEXT_ALPHA: Float get() = SpacesKt.getDISABLED_TEXT_ALPHA()
val DIVIDER: Dp get() = Dp(SpacesKt.getDIVIDER())
val DOUBLE_LINE: Int get() = SpacesKt.getDOUBLE_LINE()
val ELEVATION: Dp get() = Dp(SpacesKt.getELEVATION())
val FEED_LAST_REFRESHED_FONT_SIZE: TextUnit get() = spOf(SpacesKt.getFEED_LAST_REFRESHED_FONT_SIZE())
val FEED_LAST_REFRESHED_ICON_SIZE: Dp get() = Dp(SpacesKt.getFEED_LAST_REFRESHED_ICON_SIZE())
val FEED_PREVIEW_TAG_FONT_SIZE: TextUnit get() = spOf(SpacesKt.getFEED_PREVIEW_TAG_FONT_SIZE())
val FILTER_SHEET_HEIGHT: Float get() = SpacesKt.getFILTER_SHEET_HEIGHT()
val FLOAT_XXS: Float get() = SpacesKt.getFLOAT_XXS()
val FLOAT_ZERO: Float get() = SpacesKt.getFLOAT_ZERO()
val ICON_SIZE_M: Dp get() = Dp(SpacesKt.getICON_SIZE_M())
val ICON_SIZE_S: Dp get() = Dp(SpacesKt.getICON_SIZE_S())
val LOADING_ALPHA: Float get() = SpacesKt.getLOADING_ALPHA()
val LOG_GROUP_COUNT_BADGE_SIZE: Dp get() = Dp(SpacesKt.getLOG_GROUP_COUNT_BADGE_SIZE())
val OUTLINE_BUTTON_BORDER: Dp get() = Dp(SpacesKt.getOUTLINE_BUTTON_BORDER())
val PADDING_IOS_BACK_TO_TOP: Dp get() = Dp(SpacesKt.getPADDING_IOS_BACK_TO_TOP())
val PADDING_IOS_BOTTOM_NAV: Dp get() = Dp(SpacesKt.getPADDING_IOS_BOTTOM_NAV())
val PADDING_L: Dp get() = Dp(SpacesKt.getPADDING_L())
val PADDING_L_XL: Dp get() = Dp(SpacesKt.getPADDING_L_XL())
val PADDING_M: Dp get() = Dp(SpacesKt.getPADDING_M())
val PADDING_M_L: Dp get() = Dp(SpacesKt.getPADDING_M_L())
val PADDING_M_M: Dp get() = Dp(SpacesKt.getPADDING_M_M())
val PADDING_NONE: Dp get() = Dp(SpacesKt.getPADDING_NONE())
val PADDING_S: Dp get() = Dp(SpacesKt.getPADDING_S())
val PADDING_START_DROPDOWN_LABEL: Dp get() = Dp(SpacesKt.getPADDING_START_DROPDOWN_LABEL())
val PADDING_VERTICAL_DROPDOWN: Dp get() = Dp(SpacesKt.getPADDING_VERTICAL_DROPDOWN())
val PADDING_XL: Dp get() = Dp(SpacesKt.getPADDING_XL())
val PADDING_XL_XXL: Dp get() = Dp(SpacesKt.getPADDING_XL_XXL())
val PADDING_XS: Dp get() = Dp(SpacesKt.getPADDING_XS())
val PADDING_XS_S: Dp get() = Dp(SpacesKt.getPADDING_XS_S())
val PADDING_XX: Dp get() = Dp(SpacesKt.getPADDING_XX())
val PADDING_XXL: Dp get() = Dp(SpacesKt.getPADDING_XXL())
val PADDING_XXS: Dp get() = Dp(SpacesKt.getPADDING_XXS())
val PADDING_XXXL: Dp get() = Dp(SpacesKt.getPADDING_XXXL())
val PADDING_XXXXL: Dp get() = Dp(SpacesKt.getPADDING_XXXXL())
val PADDING_XXXXXL: Dp get() = Dp(SpacesKt.getPADDING_XXXXXL())
val PAGE_TITLE_FONT_SIZE: TextUnit get() = spOf(SpacesKt.getPAGE_TITLE_FONT_SIZE())
val PAGE_TITLE_LETTER_SPACING: TextUnit get() = spOf(SpacesKt.getPAGE_TITLE_LETTER_SPACING())
val PLACEHOLDER_TEXT_ALPHA: Float get() = SpacesKt.getPLACEHOLDER_TEXT_ALPHA()
val PLACEHOLDER_TEXT_ALPHA_DARK: Float get() = SpacesKt.getPLACEHOLDER_TEXT_ALPHA_DARK()
val QUADRUPLE_LINE: Int get() = SpacesKt.getQUADRUPLE_LINE()
val RELATED_LOGS_SUBMIT_INNER_SIZE: Dp get() = Dp(SpacesKt.getRELATED_LOGS_SUBMIT_INNER_SIZE())
val RELATED_LOGS_SUBMIT_OUTER_SIZE: Dp get() = Dp(SpacesKt.getRELATED_LOGS_SUBMIT_OUTER_SIZE())
val RELATED_METRICS_MAX_HEIGHT: Dp get() = Dp(SpacesKt.getRELATED_METRICS_MAX_HEIGHT())
val ROUNDED_BUTTON_CORNER_SIZE: Dp get() = Dp(SpacesKt.getROUNDED_BUTTON_CORNER_SIZE())
val SECTION_TITLE_FONT_SIZE_IOS: TextUnit get() = spOf(SpacesKt.getSECTION_TITLE_FONT_SIZE_IOS())
val SEXTUPLE_LINE: Int get() = SpacesKt.getSEXTUPLE_LINE()
val SINGLE_LINE: Int get() = SpacesKt.getSINGLE_LINE()
val SIZE_M: Dp get() = Dp(SpacesKt.getSIZE_M())
val SIZE_XS: Dp get() = Dp(SpacesKt.getSIZE_XS())
val SUPPORT_CASE_ATTACH_BORDER: Dp get() = Dp(SpacesKt.getSUPPORT_CASE_ATTACH_BORDER())
val SUPPORT_CASE_FIELD_HEIGHT: Dp get() = Dp(SpacesKt.getSUPPORT_CASE_FIELD_HEIGHT())
val TEXT_FIELD_HEIGHT_L: Dp get() = Dp(SpacesKt.getTEXT_FIELD_HEIGHT_L())
val TEXT_FIELD_HEIGHT_S: Dp get() = Dp(SpacesKt.getTEXT_FIELD_HEIGHT_S())
val TRIPLE_LINE: Int get() = SpacesKt.getTRIPLE_LINE()
val WEIGHT_ERROR_CARD_IMAGE: Float get() = SpacesKt.getWEIGHT_ERROR_CARD_IMAGE()
val WEIGHT_ERROR_CARD_TEXT: Float get() = SpacesKt.getWEIGHT_ERROR_CARD_TEXT()
val WEIGHT_FILL: Float get() = SpacesKt.getWEIGHT_FILL()
val WEIGHT_LARGE: Float get() = SpacesKt.getWEIGHT_LARGE()
val ZERO: Dp get() = Dp(SpacesKt.getZERO())
