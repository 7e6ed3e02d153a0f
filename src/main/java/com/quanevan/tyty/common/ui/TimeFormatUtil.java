package com.quanevan.tyty.common.ui;

import com.quanevan.tyty.common.tools.DateUtils;

/**
 * Same as DateUtils.
 */
public class TimeFormatUtil extends DateUtils {
}
