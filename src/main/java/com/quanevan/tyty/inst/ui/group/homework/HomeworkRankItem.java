/*
 * Wraps one server assignment as a rank-list row, copying the assigned user's display name, id and
 * photo and parsing the done, total and index strings into ints, which throws
 * NumberFormatException on non-numeric text.
 */
package com.quanevan.tyty.inst.ui.group.homework;

import com.quanevan.service.social.model.SAssignment;
import com.quanevan.tyty.common.ui.UserNameUtils;

public class HomeworkRankItem {

    public int rank;
    public String userName;
    public String photoUrl;
    public int done;
    public int total;
    public String userId;
    public SAssignment assignment;

    public HomeworkRankItem(SAssignment assignment) {
        this.assignment = assignment;
        userName = UserNameUtils.getDisplayName(assignment.toUser);
        userId = assignment.toUser.userId;
        photoUrl = assignment.toUser.photourl;
        done = Integer.parseInt(assignment.done);
        total = Integer.parseInt(assignment.total);
        // The rank starts from the zero-based index, but the rank page replaces it after sorting.
        rank = Integer.parseInt(assignment.index) + 1;
    }
}
