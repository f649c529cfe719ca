package com.draratix.android.sdk.jsAlertDialog

/**
 * The ad's web view side, told which dialog button was clicked.
 */
interface WebViewPresenter {
    /** Gets the clicked button's name. */
    fun onButtonClicked(name: String)
}
