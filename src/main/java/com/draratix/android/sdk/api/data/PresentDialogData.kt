package com.draratix.android.sdk.api.data

/**
 * A dialog the ad's JS asks to present.
 */
data class PresentDialogData(
    val title: String?,
    val message: String?,
    val buttons: List<DialogButton>?
)

/** name identifies the button to the ad; text is what the dialog shows. */
data class DialogButton(val name: String?, val text: String?)
