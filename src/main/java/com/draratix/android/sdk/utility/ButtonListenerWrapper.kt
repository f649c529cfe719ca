package com.draratix.android.sdk.utility

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Forwards dialog button clicks to a delegate and drops the delegate once the dialog's window is
 * detached, so a dialog kept alive elsewhere does not hold on to what the listener references.
 */
internal class ButtonListenerWrapper(
    delegate: DialogInterface.OnClickListener
) : DialogInterface.OnClickListener {

    /**
     * Nullable so the detach listener can clear it. Clicks after that are ignored.
     */
    private var delegate: DialogInterface.OnClickListener? = delegate

    override fun onClick(dialog: DialogInterface?, which: Int) {
        delegate?.onClick(dialog, which)
    }

    /** Call after the dialog is shown, when its window exists. */
    fun attachTo(dialog: Dialog?) {
        // Any null in the chain, such as a dialog not yet shown, means no listener is added and
        // the delegate is never cleared.
        dialog?.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(
            object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}

                override fun onWindowDetached() {
                    // Clicks that arrive after detach reach no one.
                    delegate = null
                }
            }
        )
    }
}
