/*
 * Carries the choice made on the frame screen: a background URL, two frame image strings, the
 * picture path, the selected pluggable units and a rotation. It compares and hashes by all six
 * fields, so two selections with equal contents are equal.
 */
package com.quanevan.tyty.inst.ui.homework.custom.selection

import com.quanevan.service.social.model.PluggableUnitBean

class PictureFrameSelection @JvmOverloads constructor(
        imgBgUrl:String?,
        imgBianTop:String?,
        imgBian:String?,
        imgPath:String?,
        pluggableUnitList:MutableList<PluggableUnitBean>,

        rotate:Float=0f
) {

    val imgBgUrl: String? = imgBgUrl
    val imgBianTop: String? = imgBianTop
    val imgBian: String? = imgBian
    val imgPath: String? = imgPath
    /**
     * Declared nullable, but the constructor only accepts a non-null list, so it is never null
     * when built here.
     */
    val pluggableUnitList: MutableList<PluggableUnitBean>? = pluggableUnitList
    val rotate: Float

    init {
        this.rotate=rotate
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureFrameSelection) return false

        if (imgBgUrl != other.imgBgUrl) return false
        if (imgBianTop != other.imgBianTop) return false
        if (imgBian != other.imgBian) return false
        if (imgPath != other.imgPath) return false
        if (pluggableUnitList != other.pluggableUnitList) return false
        // Float compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode, so equal objects hash alike.
        if (rotate.compareTo(other.rotate) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash; each null string contributes 0, so two selections that
        // differ only by null fields still hash alike.
        var result = imgBgUrl?.hashCode() ?: 0
        result = 31 * result + (imgBianTop?.hashCode() ?: 0)
        result = 31 * result + (imgBian?.hashCode() ?: 0)
        result = 31 * result + (imgPath?.hashCode() ?: 0)
        result = 31 * result + pluggableUnitList.hashCode()
        result = 31 * result + rotate.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints all six fields in declaration order under the label SelectPictureBg.
        return "SelectPictureBg(imgBgUrl=$imgBgUrl, imgBianTop=$imgBianTop, imgBian=$imgBian, imgPath=$imgPath, pluggableUnitList=$pluggableUnitList, rotate=$rotate)"
    }

}
