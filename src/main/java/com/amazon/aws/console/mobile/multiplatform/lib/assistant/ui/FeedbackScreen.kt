package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaTextField
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Rating an answer down: a header row with a close icon, then a list with the question, one
 * checkbox per feedback type, a free-text prompt and a submit button. Submit stays off until a
 * type is checked; Enter or the keyboard's send action in the prompt submits too.
 */
@Composable
fun feedbackScreen(
    modifier: Modifier,
    utterance: Utterance,
    onSubmitFeedbackAction: (UtteranceCustomerFeedback) -> Unit,
    onCloseAction: () -> Unit
) {
    // The prompt starts empty and is submitted as-is if the user never types anything.
    val promptText = remember { mutableStateOf("") }
    val feedbackStateList = remember { mutableStateListOf<UtteranceFeedbackType>() }
    val values = UtteranceFeedbackType.values()
    val annotatedString = buildAnnotatedString {
        append(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE.localized())
        append(" ")
        append(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_SPACING.localized())
        append(" ")
        pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
        append(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_OPTIONAL.localized())
    }
    // Never set to true here: the prompt field keeps one line.
    val isMultiline = remember { mutableStateOf(false) }
    val submit = {
        onSubmitFeedbackAction(UtteranceCustomerFeedback(utterance, feedbackStateList.toList(), promptText.value))
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            Strings.FEEDBACK_TITLE.localized(),
            modifier.padding(start = PADDING_L, top = PADDING_S, bottom = PADDING_M),
            color = colorScheme().material.onSurface,
            style = ACMATypography.titleLarge
        )
        Spacer(Modifier.weight(FLOAT_XXS))
        Icon(
            Icons.Filled.Close,
            Strings.CLOSE.localized(),
            Modifier.padding(PADDING_L, PADDING_S, PADDING_M, PADDING_M).clickable { onCloseAction() },
            colorScheme().material.onSurface
        )
    }
    LazyColumn(
        modifier.fillMaxSize()
            .padding(start = PADDING_L, end = PADDING_L, bottom = PADDING_S)
            .background(colorScheme().material.surface, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        item {
            Text(
                Strings.AMAZON_Q_FEEDBACK_QUESTION.localized(),
                modifier.padding(bottom = PADDING_S),
                color = colorScheme().material.onSurface,
                style = ACMATypography.bodyLarge
            )
        }
        values.forEach { feedbackType ->
            item {
                Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        feedbackStateList.contains(feedbackType),
                        { checked -> if (checked) feedbackStateList.add(feedbackType) else feedbackStateList.remove(feedbackType) },
                        modifier,
                        colors = CheckboxDefaults.colors(
                            checkedColor = colorScheme().material.primary,
                            uncheckedColor = colorScheme().material.onSurface,
                            checkmarkColor = Color.White
                        )
                    )
                    Text(
                        feedbackType.displayNameString.localized(),
                        modifier,
                        color = colorScheme().material.onSurface,
                        style = ACMATypography.bodyMedium
                    )
                }
            }
        }
        item {
            Row(modifier) {
                acmaTextField(
                    promptText.value,
                    { text -> promptText.value = text },
                    modifier.fillMaxWidth().onKeyEvent { event ->
                        if (event.key == Key.Enter && feedbackStateList.isNotEmpty()) {
                            // Only the key-down submits; the key-up of the same press is consumed.
                            if (event.type == KeyEventType.KeyDown) submit()
                            true
                        } else {
                            false
                        }
                    },
                    enabled = true,
                    isError = false,
                    placeHolder = "",
                    label = annotatedString.text,
                    supportingText = null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { if (feedbackStateList.isNotEmpty()) submit() }),
                    textStyle = ACMATypography.bodyLarge.copy(color = colorScheme().material.onSurface),
                    trailingIcon = null,
                    maxLines = if (isMultiline.value) 3 else 1,
                    minLines = 1
                )
            }
            Row(modifier) {
                Text(
                    Strings.AMAZON_Q_FEEDBACK_TERMS.localized(),
                    modifier.fillMaxWidth().padding(top = PADDING_S),
                    color = colorScheme().material.outline,
                    style = ACMATypography.labelSmall
                )
            }
        }
        item {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Button(
                    onClick = submit,
                    modifier = modifier.fillMaxWidth(),
                    enabled = feedbackStateList.isNotEmpty(),
                    shape = RoundedCornerShape(PADDING_L),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorScheme().amazonOrange,
                        disabledContainerColor = colorScheme().material.outline.copy(alpha = 0.2f)
                    )
                ) {
                    Text(
                        Strings.SUBMIT.localized(),
                        modifier,
                        color = colorScheme().material.onSurface,
                        textAlign = TextAlign.Center,
                        style = ACMATypography.titleMedium
                    )
                }
            }
        }
    }
}
