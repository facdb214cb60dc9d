package common

/** The answer of a LoginRequiredDialog. */
interface LoginRequiredListener {
    fun onConfirm()

    fun onCancel()
}
