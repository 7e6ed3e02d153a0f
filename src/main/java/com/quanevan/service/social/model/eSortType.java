/*
 * Sort orders for a list, each able to produce its own display label through getSortName.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.R;

import solid.ren.skinlibrary.b.i;

public enum eSortType {
    defaultSort,
    periodSortASC,
    periodSortDESC,
    daySortASC,
    daySortDESC;

    /**
     * Picks the R.string id for this constant, passes it to i.c and returns the result. For
     * example, periodSortDESC passes description_period_sort_desc.
     */
    public String getSortName() {
        String name = "";
        switch (this) {
            case defaultSort:
                name = i.c(R.string.description_default_sort);
                break;
            case periodSortASC:
                name = i.c(R.string.description_period_sort_asc);
                break;
            case periodSortDESC:
                name = i.c(R.string.description_period_sort_desc);
                break;
            case daySortASC:
                name = i.c(R.string.description_day_sort_asc);
                break;
            case daySortDESC:
                name = i.c(R.string.description_day_sort_desc);
                break;
            // No current constant reaches this branch, since each of the five has its own case. A
            // constant added later without a case gets the default-sort label here.
            default:
                name = i.c(R.string.description_default_sort);
                break;
        }
        return name;
    }
}
