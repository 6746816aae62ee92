/*
 * Defines preview cases for the multi-line text view component. Each composable hands a reference
 * to its configure function to textViewComponent and renders the result with TextViewUI and
 * emptyInteractionPerformer. The configure functions set title, input, placeholder, keyboard type
 * or enabled state on the TextViewBuilder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextViewUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.textViewComponent

@Composable
fun composeDescription() {
    TextViewUI(textViewComponent(::configureDescription), emptyInteractionPerformer)
}

fun configureDescription(builder: TextViewBuilder) {
    builder.title("Description")
    // The long input is there to show content that spans several lines.
    builder.input("This is a very long text that demonstrates how the text view handles content that spans multiple lines. The text view is designed to display longer content in a multiline format, making it suitable for descriptions, comments, notes, and other longer form text input.")
}

@Composable
fun composeComments() {
    TextViewUI(textViewComponent(::configureComments), emptyInteractionPerformer)
}

fun configureComments(builder: TextViewBuilder) {
    builder.title("Comments")
    builder.placeholder("Enter your comments here...")
}

@Composable
fun composeNumericInput() {
    TextViewUI(textViewComponent(::configureNumericInput), emptyInteractionPerformer)
}

fun configureNumericInput(builder: TextViewBuilder) {
    builder.title("Numeric Input")
    builder.placeholder("Enter numbers only...")
    // Pairs a NumberPad keyboard with no validation regex, unlike configureNumber in the text
    // field previews.
    builder.keyboardType(KeypadType.NumberPad)
}

@Composable
fun composeNotes() {
    TextViewUI(textViewComponent(::configureNotes), emptyInteractionPerformer)
}

fun configureNotes(builder: TextViewBuilder) {
    builder.title("Notes")
    builder.input("This is a multiline text input field designed for longer text content.")
}

@Composable
fun composeTextViewReadOnly() {
    // configureReadOnly is also declared in this package with a TextFieldBuilder parameter. The
    // parameter type that textViewComponent expects picks the TextViewBuilder overload here.
    TextViewUI(textViewComponent(::configureReadOnly), emptyInteractionPerformer)
}

fun configureReadOnly(builder: TextViewBuilder) {
    builder.title("Read Only")
    builder.input("This text field is disabled and cannot be edited.")
    builder.isEnabled(false)
}
