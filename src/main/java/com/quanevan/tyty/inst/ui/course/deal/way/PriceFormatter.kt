/*
 * Turns prices given as Double, BigDecimal, String or TextView text into display strings. Most
 * entry points go through formatPrice, which prints whole numbers without decimals and otherwise
 * keeps one or two decimals.
 */
package com.quanevan.tyty.inst.ui.course.deal.way

import android.widget.TextView
import com.quanevan.tyty.inst.ui.course.deal.CourseDealTextUtils
import java.math.BigDecimal
import java.text.DecimalFormat

class PriceFormatter {
    companion object {
        /**
         * Keeps at most two decimals and drops trailing zeros, e.g. 3.10 becomes "3.1".
         */
        private val format: DecimalFormat = DecimalFormat("0.##")

        /**
         * Blank or unparsable input yields "0" instead of throwing, unlike formatStringOrZero.
         */
        fun formatSafe(value: String?): String {
            return if (value.isNullOrBlank()) "0" else try {
                PriceFormatter.format.format(value.toDouble())
            } catch (e: Exception) {
                "0"
            }
        }

        // Whole numbers without decimals, one decimal digit if that suffices, otherwise two
        fun formatPrice(price: Double?): String {
            // Whole values print with %d after toInt, e.g. 12.0 gives "12"; toInt saturates
            // outside the Int range. String.format uses the default locale, so the decimal
            // separator may be a comma.
            return if (price == null) "0" else if (price % 1.0 == 0.0) String.format("%d", price.toInt()) else {
                val str = price.toString()
                // Counts the digits after the point in Double.toString: 12.5 has one and gives
                // "12.5", while 3.456 has three and gives "3.46".
                if ((str.length - str.indexOf(".") - 1) == 1 && (price - price.toInt()) != 0.0) String.format("%.1f", price) else String.format("%.2f", price)
            }
        }

        /**
         * Same rules as formatPrice, applied after converting to double, so precision beyond a
         * double is lost.
         */
        fun formatDecimal(price: BigDecimal?): String {
            return if (price == null) "0" else {
                val value = price.toDouble()
                if (value % 1.0 == 0.0) String.format("%d", value.toInt()) else {
                    val str = value.toString()
                    if ((str.length - str.indexOf(".") - 1) == 1 && (value - value.toInt()) != 0.0) String.format("%.1f", value) else String.format("%.2f", value)
                }
            }
        }

        fun isNonZeroText(editTx: TextView): Boolean {
            return !CourseDealTextUtils.isEmpty(editTx) && editTx.text.toString().toDouble() != 0.0
        }

        fun formatStringOrZero(price: String?): String {
            // Null gives "0", but unparsable text throws.
            return if (price == null) "0" else formatPrice(price.toDouble())
        }

        fun formatNullableDouble(price: Double?): String {
            return formatPrice(price)
        }

        fun formatDouble(price: Double): String {
            return formatPrice(price)
        }

        fun formatOptionalString(price: String?): String {
            return formatPrice(price?.toDouble())
        }

        fun formatDoubleObject(price: Double?): String {
            return formatPrice(price)
        }

        fun formatNumericString(price: String): String {
            // The toString round trip returns the same double, so the result matches formatPrice
            // on the parsed value.
            return formatPrice(price.toDouble().toString().toDouble())
        }
    }
}
