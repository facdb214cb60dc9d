package strengthmeter

/**
 * One step of the strength meter: the colour the bar takes at that level.
 */
class StrengthLevel(val colorRes: Int)
