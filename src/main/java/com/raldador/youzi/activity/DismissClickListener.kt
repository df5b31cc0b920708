/*
 * Closes the given MyAlertDialog whenever the view it is attached to is clicked.
 */
package com.raldador.youzi.activity

import android.view.View

import com.raldador.youzi.widget.MyAlertDialog

internal class DismissClickListener(private val myAlertDialog: MyAlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        myAlertDialog.dismiss()
    }
}
