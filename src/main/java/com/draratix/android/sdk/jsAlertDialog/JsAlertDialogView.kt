/*
 * Builds a non-cancelable AlertDialog for the presenter with at most three buttons, each
 * dismissing the dialog and reporting its text. Dismissal clears the dialog reference and reports
 * onHidden, and onShown is reported after the dialog is shown. Button listeners are wrapped and
 * attached to the dialog after show().
 */
package com.draratix.android.sdk.jsAlertDialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.draratix.android.sdk.utility.ButtonListenerWrapper

internal class JsAlertDialogView : JsAlertDialogViewContract {

    private lateinit var presenter: JsAlertDialogPresenterContract
    private var dialog: AlertDialog? = null

    override fun setPresenter(presenter: JsAlertDialogPresenterContract) {
        this.presenter = presenter
    }

    override fun show(context: Context, title: String?, message: String, buttons: List<String>) {
        val dialogButtonPointers = mutableListOf<ButtonListenerWrapper>()
        dialog = AlertDialog
            .Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .create()

        for ((index, value) in buttons.withIndex()) {
            // An AlertDialog holds at most three buttons
            if (index < 3) {
                val clickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // value is the button text, which matches the key the presenter stored.
                    presenter.onButtonClicked(value)
                }

                dialogButtonPointers.add(ButtonListenerWrapper(clickListener).apply {
                    // Index 0, 1, 2 becomes -1, -2, -3, i.e. BUTTON_POSITIVE, BUTTON_NEGATIVE,
                    // BUTTON_NEUTRAL, so the first text is the positive button.
                    dialog?.setButton(-(index + 1), value, this)
                })
            }
        }

        // Clearing the reference makes a later dismiss() a no-op.
        dialog?.setOnDismissListener {
            dialog = null
            presenter.onHidden()
        }
        dialog?.show()
        // Attaching happens only after show(), once the dialog exists on screen.
        dialogButtonPointers.forEach {
            it.attachTo(dialog)
        }
        presenter.onShown()
    }

    /**
     * Dismissing fires the dismiss listener, which reports onHidden.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }
}
