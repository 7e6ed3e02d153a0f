/*
 * Click listener that deliberately ignores every click it receives.
 */
package com.quanevan.tyty.inst.ui.course.deal.way.refund.view

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
