/*
 * Holds one SPeriodRecordArgu in a public field set by the constructor.
 */
package com.quanevan.service.social.model.course;

public class gson_PeriodRecordArgu {

    public SPeriodRecordArgu PeriodRecordArgu;

    public gson_PeriodRecordArgu(SPeriodRecordArgu PeriodRecordArgu)
    {
        this.PeriodRecordArgu = PeriodRecordArgu;
    }

}
