/*
 * Splits the JS alert dialog into a view and a presenter that point at each other: the view
 * receives its presenter through setPresenter.
 */
package com.draratix.android.sdk.jsAlertDialog

import android.content.Context
import com.draratix.android.sdk.api.data.PresentDialogData

internal interface JsAlertDialogViewContract {
    fun setPresenter(presenter: JsAlertDialogPresenterContract)
    /**
     * message and the buttons are non-null here, while PresentDialogData's fields are nullable, so
     * callers must resolve nulls first.
     */
    fun show(context: Context, title: String?, message: String, buttons: List<String>)
    fun dismiss()
}

internal interface JsAlertDialogPresenterContract {
    fun show(context: Context, presentDialog: PresentDialogData)
    fun dismiss()
    /** Called with the clicked button's displayed text. */
    fun onButtonClicked(name: String)
    fun onShown()
    fun onHidden()
}
