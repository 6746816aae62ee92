/*
 * Defines preview cases for the text field component, each as a composable plus a configure
 * function. Every composable passes a reference to its configure function into textFieldComponent
 * and renders the result with TextFieldUI and emptyInteractionPerformer. Because of that, none of
 * the previews wires up interaction handling. The configure functions only call setters on the
 * TextFieldBuilder they receive. Numeric options such as maxLength and maxLines are passed as
 * strings, not numbers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextFieldUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.textFieldComponent

@Composable
fun composeExceedsMaxLength() {
    TextFieldUI(
        textFieldComponent(::configureExceedsMaxLength),
        emptyInteractionPerformer,
    )
}

fun configureExceedsMaxLength(builder: TextFieldBuilder) {
    builder.title("Title")
    builder.subtitle("Subtitle")
    builder.placeholder("Placeholder")
    // The input set on the next line is far longer than 3 characters, so this case pairs a limit
    // with text that already breaks it, and the hint describes that state.
    builder.maxLength("3")
    builder.input("I am a very long input that exceeds the maximum length")
    builder.hint("Input exceeds maximum length")
}

@Composable
fun composeBasicInput() {
    TextFieldUI(
        textFieldComponent(::configureBasicInput),
        emptyInteractionPerformer,
    )
}

/**
 * The minimal case sets only a title and an input, with no subtitle, placeholder, hint or style.
 */
fun configureBasicInput(builder: TextFieldBuilder) {
    builder.title("Test")
    builder.input("I am the input")
}

@Composable
fun composeReadOnly() {
    TextFieldUI(
        textFieldComponent(::configureReadOnly),
        emptyInteractionPerformer,
    )
}

fun configureReadOnly(builder: TextFieldBuilder) {
    builder.title("Read Only")
    builder.subtitle("This field is disabled")
    builder.input("This text field is disabled and cannot be edited")
    builder.placeholder("Placeholder")
    builder.hint("This field cannot be modified")
    // The same setters appear in configureDisabledField, which differs only by also calling
    // style("fill"), so the two previews compare a disabled field with and without that style.
    builder.isEnabled(false)
}

@Composable
fun composeValidInput() {
    TextFieldUI(
        textFieldComponent(::configureValidInput),
        emptyInteractionPerformer,
    )
}

fun configureValidInput(builder: TextFieldBuilder) {
    builder.title("Title")
    builder.subtitle("Subtitle")
    // Only some cases call style("fill"). The others show whatever style the builder uses when
    // none is set.
    builder.style("fill")
    builder.placeholder("Placeholder")
    builder.maxLength("30")
    builder.maxLines("1")
    builder.input("I am valid input")
    builder.hint("Input is valid")
}

@Composable
fun composeTestTitle() {
    TextFieldUI(
        textFieldComponent(::configureTestTitle),
        emptyInteractionPerformer,
    )
}

fun configureTestTitle(builder: TextFieldBuilder) {
    builder.title("Test")
    builder.style("fill")
}

@Composable
fun composeDisabledField() {
    TextFieldUI(
        textFieldComponent(::configureDisabledField),
        emptyInteractionPerformer,
    )
}

fun configureDisabledField(builder: TextFieldBuilder) {
    builder.title("Read Only")
    builder.subtitle("This field is disabled")
    builder.style("fill")
    builder.input("This text field is disabled and cannot be edited")
    builder.placeholder("Placeholder")
    builder.hint("This field cannot be modified")
    builder.isEnabled(false)
}

@Composable
fun composeHint() {
    TextFieldUI(
        textFieldComponent(::configureHint),
        emptyInteractionPerformer,
    )
}

fun configureHint(builder: TextFieldBuilder) {
    builder.title("Title")
    builder.subtitle("Subtitle")
    builder.placeholder("Placeholder")
    // No input is set, so this case shows the placeholder alongside a short hint.
    // configureLongHint repeats the setup with the fill style and a hint long enough to wrap.
    builder.hint("Hint")
}

@Composable
fun composeLongHint() {
    TextFieldUI(
        textFieldComponent(::configureLongHint),
        emptyInteractionPerformer,
    )
}

fun configureLongHint(builder: TextFieldBuilder) {
    builder.title("Title")
    builder.subtitle("Subtitle")
    builder.style("fill")
    builder.placeholder("Placeholder")
    builder.hint(
        "I am a very long hint to show that I can span multiple lines and that everything is visible.",
    )
}

@Composable
fun composeNumber() {
    TextFieldUI(
        textFieldComponent(::configureNumber),
        emptyInteractionPerformer,
    )
}

fun configureNumber(builder: TextFieldBuilder) {
    builder.title("Number")
    builder.subtitle("Enter a number")
    builder.style("fill")
    builder.placeholder("123")
    builder.keyboardType(KeypadType.NumberPad)
    builder.keyboardAction("done")
    builder.hint("Enter numbers only")
    // The pattern accepts only digits and also matches the empty string, since * allows zero of
    // them. The placeholder "123" fits it.
    builder.validationRegex("^[0-9]*$")
}

@Composable
fun composeEmail() {
    TextFieldUI(
        textFieldComponent(::configureEmail),
        emptyInteractionPerformer,
    )
}

fun configureEmail(builder: TextFieldBuilder) {
    builder.title("Email")
    builder.subtitle("Enter your email address")
    builder.style("fill")
    builder.placeholder("example@example.com")
    builder.maxLength("100")
    // The pattern needs an @ followed by one or more dot-ended parts and 2 to 4 final characters.
    // The input set next, "invalid-email", has no @, so it can never match.
    builder.validationRegex("^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}$")
    builder.input("invalid-email")
    builder.hint("Please enter a valid email address")
}
