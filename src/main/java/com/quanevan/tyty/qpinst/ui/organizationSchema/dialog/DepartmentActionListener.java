/*
 * Callback for a department-choosing dialog: it reports either a dismissal or the chosen
 * department together with its AddToQPInst.DepartmentItems value.
 */
package com.quanevan.tyty.qpinst.ui.organizationSchema.dialog;

import com.quanevan.service.social.model.department.Department;
import com.quanevan.tyty.inst.ui.manage.validily.AddToQPInst;

public interface DepartmentActionListener
{
    void onDismiss();

    void onDepartmentChosen(AddToQPInst.DepartmentItems items, Department department);
}
