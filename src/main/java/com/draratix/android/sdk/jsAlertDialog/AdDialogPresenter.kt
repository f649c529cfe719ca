package com.draratix.android.sdk.jsAlertDialog

/**
 * The ad's presenter, told when a dialog covers the ad and when it is gone.
 */
interface AdDialogPresenter {
    /**
     * These two have the same signatures as those in JsAlertDialogPresenterContract.
     */
    fun onShown()
    fun onHidden()
}
