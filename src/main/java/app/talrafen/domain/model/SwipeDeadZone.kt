package app.talrafen.domain.model

/**
 * An area of a row, in percent of its size, where a swipe starts nothing. Centre 0-100, width
 * 10-80, height 25-100.
 */
data class SwipeDeadZone(
    val centerXPercent: Int,
    val widthPercent: Int,
    val heightPercent: Int,
    val enabled: Boolean,
) {
    fun sanitized(): SwipeDeadZone = SwipeDeadZone(
        centerXPercent.coerceIn(0, 100),
        widthPercent.coerceIn(10, 80),
        heightPercent.coerceIn(25, 100),
        enabled,
    )

    /** The zone as fractions of the row: left, top, right, bottom. */
    data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

    /** Where the zone lies on a row: inside it across, centred down it. */
    fun bounds(): Bounds {
        val width = widthPercent / 100f
        val height = heightPercent / 100f
        val left = (centerXPercent / 100f - width / 2).coerceIn(0f, 1f - width)
        val top = (1f - height) / 2
        return Bounds(left, top, left + width, top + height)
    }

    companion object {
        val DEFAULT = SwipeDeadZone(50, 30, 100, false)
    }
}
