/*
 * Lets implementers override only afterTextChanged, because the other two callbacks default to
 * doing nothing.
 */
package com.raldador.youzi.activity

import android.text.TextWatcher

interface TextWatcherUtils : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
