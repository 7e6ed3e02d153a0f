/*
 * Generic screen contract, typed by argument T and item type V, through which callers push period
 * data, items, pay and deal results, and loading or refreshing flags.
 */
package com.quanevan.tyty.inst.ui.course.deal;

import com.quanevan.service.social.model.StuPeriodResponse;

public interface DealView<T,V> {
    void showStuPeriod(StuPeriodResponse periodResponse);
    void showArgu(T tArgu);
    void showPayResult(String result, boolean isSuccess);
    void setLoading(boolean loading);
    void showItems(V vBuyCourseItem);
    void showDealResult(String result, boolean isSuccess);
    void setRefreshing(boolean refreshing);

}
