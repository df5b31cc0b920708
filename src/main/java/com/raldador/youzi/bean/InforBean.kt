/*
 * Immutable data holder that wraps one text string with generated equality.
 */
package com.raldador.youzi.bean

data class InforBean(val text: String, )
