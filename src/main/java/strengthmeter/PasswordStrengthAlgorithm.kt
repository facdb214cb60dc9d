/*
 * Contract for a strength meter's scorer: a number per password, a pass check on that number, and
 * a change notice.
 */
package strengthmeter

/**
 * Scores passwords for a strength meter: getStrength gives the level the meter shows.
 */
interface PasswordStrengthAlgorithm {
    fun getStrength(password: String): Int

    fun isAcceptable(strength: Int): Boolean

    fun onPasswordChanged(password: String?)
}
