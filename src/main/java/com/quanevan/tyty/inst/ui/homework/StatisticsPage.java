/*
 * Logs a usage point named dataStatistics each time onCreated is called; it holds no state.
 */
package com.quanevan.tyty.inst.ui.homework;

import com.quanevan.service.utils.LSLogUtils;

/**
 * Usage point of the homework statistics page.
 */
public class StatisticsPage {

    public static void onCreated() {
        LSLogUtils.point("dataStatistics");
    }
}
