package com.quanevan.tyty.inst.ui.homework.custom.dotask

import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.service.apppages.model.PictureBgResponse
import com.quanevan.service.apppages.model.PictureFrameResponse
import com.quanevan.service.social.model.PluggableUnitBean

/**
 * Portrait twin of PictureFrameView; the photo is never rotated.
 */
class PictureFrameViewPort(
        activity: BaseActivity,
        picPath: String?,
        egImgPath: String?,
        text: String?,
        resetPicture: Boolean?,
        selectFrameList: MutableList<PluggableUnitBean>?,
        frameList: MutableList<PictureFrameResponse.PictureFrameBean>,
        bgList: MutableList<PictureBgResponse.PictureBgBean>
) : PictureFrameView(activity, picPath, egImgPath, text, resetPicture, selectFrameList, frameList, bgList, 0f)
