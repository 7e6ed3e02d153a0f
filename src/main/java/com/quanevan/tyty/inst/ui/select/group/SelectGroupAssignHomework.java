/*
 * Builds the listener used by the class picker when assigning homework. In mode 0 it posts the
 * picked classes and closes the picker. In any other mode it loads the members of the first picked
 * class, posts them as a UserList tagged with that class's id, and closes the picker only once the
 * load succeeds.
 */
package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.eGroupQueryType;
import com.quanevan.tyty.common.ui.common.iActivityListenerCreator;
import com.quanevan.tyty.inst.ui.select.user.UserList;

import java.util.ArrayList;

/**
 * Hands the classes picked for an assignment back to the assigning screen: in class mode (0) the
 * classes as message 144; in student mode (1) the students of the picked class as message 143, a
 * UserList the screen then trims.
 */
public class SelectGroupAssignHomework {

    public static final int MSG_USERS = 143;
    public static final int MSG_GROUPS = 144;

    public static iActivityListenerCreator<SelectGroupListener> createListenerCreator(int type, UserList users) {
        // The outer lambda ignores the activity it is given. The inner one receives the picker
        // activity itself, which it finishes.
        return activity -> (picker, groups) -> {
            // An empty pick changes nothing and leaves the picker open.
            if (groups == null || groups.isEmpty()) {
                return;
            }
            if (type == 0) {
                // A copy of the picked list is posted, so the receiver gets its own ArrayList.
                NotifyCenter.instance.post(MSG_GROUPS, new ArrayList<>(groups));
                picker.finish();
                return;
            }
            // Any mode other than 0 uses only the first picked class, even if several were ticked.
            SGroupInfo group = groups.get(0);
            // Loads at most 200 members, starting at 0.
            CourseService.social.getGroupUsers(group.id, eGroupQueryType.groupMember, 0, 200, (response, e) -> {
                // On a failed load nothing is posted, no message is shown, and the picker stays
                // open.
                if (response != null && response.isSuccess()) {
                    UserList list = new UserList(response.users);
                    // The class id travels with the users, so the receiver knows which class they
                    // came from.
                    list.setGroupId(group.id);
                    NotifyCenter.instance.post(MSG_USERS, list);
                    picker.finish();
                }
            });
        };
    }
}
