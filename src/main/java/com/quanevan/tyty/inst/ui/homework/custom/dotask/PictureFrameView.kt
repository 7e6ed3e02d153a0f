/*
 * Builds a layered preview, holding the current frame as a list of units alongside the current
 * background, and rebuilds the choice row on demand. createView stacks the layers, and onInitView
 * fills the row and draws the starting frame. Each tap in the row changes units or background and
 * redraws all three overlay images through showFrame. selection packs the current picks into a
 * PictureFrameSelection on every read, so it reflects the latest tap.
 */
package com.quanevan.tyty.inst.ui.homework.custom.dotask

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quanevan.common.UI.BaseSubview
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.UI.base.PageView
import com.quanevan.service.apppages.model.PictureBgResponse
import com.quanevan.service.apppages.model.PictureFrameResponse
import com.quanevan.service.apppages.model.eSubassemblyType
import com.quanevan.service.social.model.PluggableUnitBean
import com.quanevan.tyty.common.tools.ImageLoadUtils
import com.quanevan.tyty.inst.ui.homework.custom.selection.PictureFrameSelection

/**
 * The task photo inside a chosen frame (its edge and corner pictures) over a chosen background.
 * The row under the preview lists the frames (the first one is "no frame"), or the backgrounds
 * after setShowBackground(true); a tap picks one. The photo shown is the drawn-on one when there
 * is one; with resetPicture the earlier frame choice is dropped and the photo starts unframed.
 */
open class PictureFrameView(
        activity: BaseActivity,
        private val picPath: String?,
        private val egImgPath: String?,
        private val text: String?,
        resetPicture: Boolean?,
        selectFrameList: MutableList<PluggableUnitBean>?,
        private val frameList: MutableList<PictureFrameResponse.PictureFrameBean>,
        private val bgList: MutableList<PictureBgResponse.PictureBgBean>,
        private val rotate: Float?
) : BaseSubview<PageView, BasePresenter<PageView>>(activity) {

    /**
     * Starts empty when resetPicture is true or no earlier units were given. Otherwise it is a
     * copy, so later picks never alter the caller's list.
     */
    private val units: MutableList<PluggableUnitBean> =
            if (resetPicture == true || selectFrameList == null) ArrayList() else ArrayList(selectFrameList)
    private var background: PictureBgResponse.PictureBgBean? = null
    private var showBackground = false

    private lateinit var bgView: ImageView
    private lateinit var edgeView: ImageView
    private lateinit var cornerView: ImageView
    private lateinit var choiceRow: LinearLayout

    /**
     * The drawn-on image (egImgPath) wins, and with none the plain photo path is used.
     */
    val picturePath: String?
        get() = egImgPath ?: picPath

    /**
     * Rebuilt on each read from the background, the first corner and edge units, the photo path,
     * the units list itself and rotate, with null taken as 0.
     */
    val selection: PictureFrameSelection
        get() = PictureFrameSelection(background?.srcOssUrl, unitUrl(eSubassemblyType.corner_of_the_frame),
                unitUrl(eSubassemblyType.side_of_the_frame), picturePath, units, rotate ?: 0f)

    override fun createView(inflater: LayoutInflater): View {
        val ctx = context
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        val preview = FrameLayout(ctx)
        // The layer order is background, edge, photo, corner, and later views draw on top, so the
        // corner covers the photo's top-left. Background and edge are stretched by FIT_XY.
        bgView = fill(preview, ImageView(ctx))
        edgeView = fill(preview, ImageView(ctx))
        // 24 dp in pixels. For example, density 2.0 gives 48 px, so the photo sits 48 px inside
        // the frame, the corner is 96 px square and the choice row is 192 px tall.
        val pad = (24 * ctx.resources.displayMetrics.density).toInt()
        val photo = ImageView(ctx)
        photo.scaleType = ImageView.ScaleType.FIT_CENTER
        photo.rotation = rotate ?: 0f
        val photoParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        photoParams.setMargins(pad, pad, pad, pad)
        preview.addView(photo, photoParams)
        cornerView = ImageView(ctx)
        preview.addView(cornerView, FrameLayout.LayoutParams(pad * 2, pad * 2, Gravity.TOP or Gravity.START))
        // Height 0 with weight 1 gives the preview all the height left after the caption and
        // choice row.
        root.addView(preview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (!text.isNullOrEmpty()) {
            val textView = TextView(ctx)
            textView.text = text
            root.addView(textView)
        }
        val scroll = HorizontalScrollView(ctx)
        choiceRow = LinearLayout(ctx)
        scroll.addView(choiceRow)
        root.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 4))
        ImageLoadUtils.loadImage(picturePath, 0, photo, ctx)
        return root
    }

    override fun onInitView() {
        // The row is filled first, then showFrame draws the units kept from the constructor, so an
        // earlier frame choice appears at once.
        showChoices()
        showFrame()
    }

    /**
     * true lists the backgrounds, false the frames.
     */
    fun setShowBackground(show: Boolean) {
        // Needs createView to have run, since choiceRow is set there. The frame and background
        // picks stay as they were.
        showBackground = show
        showChoices()
    }

    private fun showChoices() {
        // Old choices are removed each time, so switching modes never mixes backgrounds and
        // frames.
        choiceRow.removeAllViews()
        if (showBackground) {
            for (bg in bgList) {
                // A background without a thumbnail shows its full source picture. Picking one
                // keeps the current frame.
                addChoice(bg.thumbnailUrl ?: bg.srcOssUrl) {
                    background = bg
                    showFrame()
                }
            }
        } else {
            val frames = ArrayList<PictureFrameResponse.PictureFrameBean>()
            // Position 0 is always the empty frame, so the frame row has one more item than
            // frameList.
            frames.add(PictureFrameResponse.PictureFrameBean.createEmptyFrameBean())
            frames.addAll(frameList)
            for (frame in frames) {
                addChoice(frame.snapshotUrl) {
                    pickFrame(frame)
                    showFrame()
                }
            }
        }
    }

    private fun addChoice(url: String?, onPick: () -> Unit) {
        val item = ImageView(context)
        // 80 dp wide, so density 3.0 gives 240 px per choice.
        val size = choiceRow.context.resources.displayMetrics.density * 80
        choiceRow.addView(item, LinearLayout.LayoutParams(size.toInt(), ViewGroup.LayoutParams.MATCH_PARENT))
        ImageLoadUtils.loadImage(url, 0, item, context)
        item.setOnClickListener { onPick() }
    }

    private fun pickFrame(frame: PictureFrameResponse.PictureFrameBean) {
        // Cleared first so each pick replaces the whole frame. The empty frame leaves no units,
        // and unitUrl then gives null for edge and corner.
        units.clear()
        if (frame.isEmptyFrameBean) {
            return
        }
        // A frame with null parts yields no units, the same as the empty frame.
        for (part in frame.pictureFrameSubassembly ?: emptyList<PictureFrameResponse.PictureFrameBean.PictureFrameSubassembly>()) {
            val unit = PluggableUnitBean()
            unit.id = part.id
            unit.srcOssUrl = part.srcOssUrl
            unit.subassemblyType = part.subassemblyType
            units.add(unit)
        }
    }

    private fun showFrame() {
        // All three layers are reloaded on any pick, so the unchanged background or frame is drawn
        // again too.
        ImageLoadUtils.loadImage(background?.srcOssUrl, 0, bgView, context)
        ImageLoadUtils.loadImage(unitUrl(eSubassemblyType.side_of_the_frame), 0, edgeView, context)
        ImageLoadUtils.loadImage(unitUrl(eSubassemblyType.corner_of_the_frame), 0, cornerView, context)
    }

    /**
     * The first unit of the type wins, and with none the result is null.
     */
    private fun unitUrl(type: eSubassemblyType): String? = units.firstOrNull { it.subassemblyType == type }?.srcOssUrl

    private fun fill(parent: FrameLayout, view: ImageView): ImageView {
        view.scaleType = ImageView.ScaleType.FIT_XY
        parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }
}
