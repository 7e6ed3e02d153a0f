package com.quanevan.tyty.qpinst.ui.course;

import com.quanevan.tyty.inst.ui.course.ShowHelpPicActivity;

//使用说明页
public class ShowHelpPicPortActivity extends ShowHelpPicActivity {
}
