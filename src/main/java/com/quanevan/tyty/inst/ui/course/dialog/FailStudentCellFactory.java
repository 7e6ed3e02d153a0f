/*
 * Returns a cell factory for SelectListDialog that draws each failed student as one padded
 * TextView holding the nickname and then the fail message.
 */
package com.quanevan.tyty.inst.ui.course.dialog;

import android.widget.TextView;

import com.quanevan.service.user.model.DeleteStudentMessage;

/**
 * Rows of students a removal failed for: the name, then why it failed.
 */
public class FailStudentCellFactory {

    public static SelectListDialog.CellFactory<DeleteStudentMessage.studentMessage> create() {
        return (context, student) -> {
            TextView cell = new TextView(context);
            // Converts 12 dp to pixels by screen density, e.g. 36 px at density 3; a null fail
            // message shows as nothing after the name.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(padding, padding, padding, padding);
            cell.setText(student.nickName + "    " + (student.failMessage == null ? "" : student.failMessage));
            return cell;
        };
    }
}
