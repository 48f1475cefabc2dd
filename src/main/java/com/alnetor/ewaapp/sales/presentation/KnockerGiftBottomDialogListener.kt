/*
 * Callbacks to the dialog's host: the gift was opened, or it was closed.
 */
package com.alnetor.ewaapp.sales.presentation

/**
 * Host of KnockerGiftBottomDialog.
 */
interface KnockerGiftBottomDialogListener {

    fun onOpenGiftClick()

    fun onClosedGift()
}
