/*
 * Turns PresentDialogData into an alert and routes its events. show needs a message and at least
 * one button, records each button's text-to-name pairing, and hands the view the distinct texts. A
 * click arrives as the button's text and is forwarded as that button's name to webViewPresenter.
 * Show and hide events go to adDialogPresenter.
 */
package com.draratix.android.sdk.jsAlertDialog

import android.content.Context
import com.draratix.android.sdk.api.data.PresentDialogData

internal class JsAlertDialogPresenter(
    private val view: JsAlertDialogViewContract,
    private val webViewPresenter: WebViewPresenter,
    private val adDialogPresenter: AdDialogPresenter
) : JsAlertDialogPresenterContract {

    init {
        view.setPresenter(this)
    }

    /**
     * Keyed by visible text with the button's name as value; entries persist across shows, and a
     * repeated text keeps the last name.
     */
    private val buttonTexts = mutableMapOf<String, String?>()

    override fun show(context: Context, presentDialog: PresentDialogData) {
        val message = presentDialog.message ?: return
        val buttons = presentDialog.buttons
        if (buttons.isNullOrEmpty()) return

        buttons.forEach {
            it.text?.let { text -> buttonTexts[text] = it.name }
        }
        view.show(context, presentDialog.title, message, buttons.mapNotNull { it.text }.distinct())
    }

    override fun dismiss() {
        view.dismiss()
    }

    /**
     * The name parameter is the clicked button's text; a null or empty mapped name is not
     * forwarded.
     */
    override fun onButtonClicked(name: String) {
        val buttonText = buttonTexts[name]
        if (!buttonText.isNullOrEmpty()) {
            webViewPresenter.onButtonClicked(buttonText)
        }
    }

    override fun onShown() {
        adDialogPresenter.onShown()
    }

    override fun onHidden() {
        adDialogPresenter.onHidden()
    }
}
