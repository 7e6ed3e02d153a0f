/*
 * ListResponse extended with the list of SExerciseRecord entries.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.ListResponse;

import java.util.List;

public class ExerciseRecordsResponse extends ListResponse {
    public List<SExerciseRecord> records;
}
