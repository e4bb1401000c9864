// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. Cursor.getStringValue / getIntValue / getLongValue read a column by name.
package com.simplemobiletools.commons.extensions

import android.database.Cursor

fun Cursor.getStringValue(key: String): String = getString(getColumnIndexOrThrow(key))

fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndexOrThrow(key))

fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))
