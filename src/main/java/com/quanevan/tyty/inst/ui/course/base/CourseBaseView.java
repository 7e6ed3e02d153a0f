/*
 * Marker interface that adds no methods beyond those inherited from PageView.
 */
package com.quanevan.tyty.inst.ui.course.base;

import com.quanevan.common.UI.base.PageView;

public interface CourseBaseView extends PageView{
}
