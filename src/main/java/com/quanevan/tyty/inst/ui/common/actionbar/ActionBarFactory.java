package com.quanevan.tyty.inst.ui.common.actionbar;

/**
 * Same as com.quanevan.tyty.inst.ui.common.bar.ActionBarFactory.
 */
public class ActionBarFactory extends com.quanevan.tyty.inst.ui.common.bar.ActionBarFactory {
}
