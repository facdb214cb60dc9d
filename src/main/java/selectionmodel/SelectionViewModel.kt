package selectionmodel

import app.error.BaseViewModel

/**
 * The selection screen needs only the config content that BaseViewModel takes on creation.
 */
class SelectionViewModel : BaseViewModel(false)
