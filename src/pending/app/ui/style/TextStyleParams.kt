/*
 * Holds fourteen text style values with value equality. equals and hashCode both use every field,
 * so two instances built from the same arguments compare equal and hash alike.
 */
package app.ui.style

class TextStyleParams(
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val letterSpacing: Float,
    val lineSpacing: Float,
    val shadowRadius: Float,
    val shadowOffset: Float,
    val variant: Int,
    val maxLines: Int,
    val minLines: Int,
    val label: String,
    val items: List<Internal?>,
    val startIcon: Brush2?,
    val endIcon: Brush2?
) : LabelActionSwitchMap() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so an instance of a subclass never equals a
        // TextStyleParams.
        if (other == null || this::class.java != other::class.java) return false
        val that = other as TextStyleParams
        // items is compared with List equality, element by element in order; icons may be null on
        // both sides and still match.
        return this.label == that.label &&
                this.startIcon == that.startIcon &&
                this.paddingStart == that.paddingStart &&
                this.endIcon == that.endIcon &&
                this.paddingTop == that.paddingTop &&
                this.paddingEnd == that.paddingEnd &&
                this.maxLines == that.maxLines &&
                this.minLines == that.minLines &&
                this.letterSpacing == that.letterSpacing &&
                this.lineSpacing == that.lineSpacing &&
                this.shadowRadius == that.shadowRadius &&
                this.shadowOffset == that.shadowOffset &&
                this.variant == that.variant &&
                this.items == that.items
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so field order changes the
        // result.
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        // A null icon contributes 0, so a null startIcon leaves result as 31 times the previous
        // value.
        result = 31 * result + (startIcon?.hashCode() ?: 0)
        result = 31 * result + Float.hashCode(paddingStart)
        result = 31 * result + (endIcon?.hashCode() ?: 0)
        result = 31 * result + Float.hashCode(paddingTop)
        result = 31 * result + Float.hashCode(paddingEnd)
        result = 31 * result + Int.hashCode(maxLines)
        result = 31 * result + Int.hashCode(minLines)
        result = 31 * result + Float.hashCode(letterSpacing)
        result = 31 * result + Float.hashCode(lineSpacing)
        result = 31 * result + Float.hashCode(shadowRadius)
        result = 31 * result + Float.hashCode(shadowOffset)
        result = 31 * result + Int.hashCode(variant)
        return result
    }
}
