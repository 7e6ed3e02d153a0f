/*
 * Holds one SPeriodArgu in a private field that only the constructor sets.
 */
package com.quanevan.service.social.model.course;

public class gson_PeriodArgu {

    private SPeriodArgu PeriodArgu;

    public gson_PeriodArgu(SPeriodArgu PeriodArgu)
    {
        this.PeriodArgu = PeriodArgu;
    }

}
