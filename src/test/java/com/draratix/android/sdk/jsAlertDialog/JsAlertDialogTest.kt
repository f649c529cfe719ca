/*
 * Drives JsAlertDialogPresenter under Robolectric with a real activity and records, in order, what
 * it reports to its web-view and ad-dialog listeners. Each case builds a PresentDialogData through
 * show, then reads the buttons of the latest AlertDialog through Robolectric's shadow. The
 * assertions check both the order of the reports and what fills the three button slots.
 */
package com.draratix.android.sdk.jsAlertDialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import com.draratix.android.sdk.api.data.DialogButton
import com.draratix.android.sdk.api.data.PresentDialogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsAlertDialogTest {
    /**
     * Shared log of listener calls; the assertions compare it whole, so both order and count
     * matter.
     */
    private val reports = mutableListOf<String>()
    private val presenter = JsAlertDialogPresenter(
        JsAlertDialogView(),
        object : WebViewPresenter {
            override fun onButtonClicked(name: String) { reports += "clicked $name" }
        },
        object : AdDialogPresenter {
            override fun onShown() { reports += "shown" }
            override fun onHidden() { reports += "hidden" }
        }
    )
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each button's name is its text lower-cased, so a click on OK is reported as clicked ok.
     */
    private fun show(message: String?, vararg texts: String) =
        presenter.show(activity, PresentDialogData("T", message, texts.map { DialogButton(it.lowercase(), it) }))

    /**
     * Reads the positive, negative and neutral slots in that order; an unused slot reads as an
     * empty string, as the assertions show.
     */
    private fun buttonTexts() = ShadowAlertDialog.getLatestAlertDialog().let { dialog ->
        listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
            .map { dialog.getButton(it).text.toString() }
    }

    @Test
    fun buttonClickReachesTheWebViewPresenter() {
        show("M", "OK", "Cancel")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("OK", "Cancel", ""), buttonTexts())
        assertEquals(listOf("shown"), reports)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the queued main-looper work so the click's effects, including the hidden report,
        // land before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "clicked ok", "hidden"), reports)
        assertFalse(dialog.isShowing)

        // A later dialog of the same presenter shows only its own buttons.
        show("M", "Done")
        assertEquals(listOf("Done", "", ""), buttonTexts())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "clicked ok", "hidden", "shown", "clicked done", "hidden"), reports)
    }

    @Test
    fun nothingShownWithoutMessageOrButtons() {
        // A null message, and then a message with no buttons, are each rejected before any dialog
        // is built, so not even a shown report appears.
        show(null, "OK")
        show("M")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(emptyList<String>(), reports)
    }

    @Test
    fun atMostThreeButtons() {
        // Four buttons but only three slots, so the fourth, D, is dropped.
        show("M", "A", "B", "C", "D")
        assertEquals(listOf("A", "B", "C"), buttonTexts())
    }
}
