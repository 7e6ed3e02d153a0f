/*
 * Holds group names given at construction and joins them into one display string.
 */
package com.quanevan.service.social.model.course;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class DeletedResponse extends BaseResponse {

    private final List<String> groupNames;

    public DeletedResponse(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    public String getGroupNames() {
        StringBuilder builder = new StringBuilder();
        // Joins with the Chinese enumeration comma and puts none before the first: ["A","B","C"]
        // gives "A、B、C", an empty list gives "", and a null list throws NullPointerException.
        for (int i = 0, size = groupNames.size(); i < size; i++) {
            if (i != 0) {
                builder.append("、");
            }
            builder.append(groupNames.get(i));
        }
        return builder.toString();
    }
}
