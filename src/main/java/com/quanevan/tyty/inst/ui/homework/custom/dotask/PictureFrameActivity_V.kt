/*
 * Runs the same frame-picking flow as PictureFrameActivity, built on ViewBaseActivityPort and
 * PictureFrameViewPort instead, and with no rotation extra. launch stores the paths, text, reset
 * flag and the three lists under the same keys and registers a ResultForwarder. onCreate unpacks
 * them, builds the header and view, and wires the save button. saveResult writes the view's
 * selection with HashUtil and finishes with RESULT_OK. The forwarder then reads the selection back
 * and hands it to the listener with the result code.
 */
package com.quanevan.tyty.inst.ui.homework.custom.dotask

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanevan.common.UI.activity.ActivityResults
import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.UI.base.PageView
import com.quanevan.common.cominterface.OnResultListener
import com.quanevan.service.apppages.model.PictureBgResponse
import com.quanevan.service.apppages.model.PictureFrameResponse
import com.quanevan.service.social.model.PluggableUnitBean
import com.quanevan.service.utils.LSLogUtils
import com.quanevan.tyty.common.app.AppConfig
import com.quanevan.tyty.common.tools.HashUtil
import com.quanevan.tyty.common.ui.ClickUtil
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.customView.TabMenuTop
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort
import com.quanevan.tyty.inst.ui.common.header.HeaderAction
import com.quanevan.tyty.inst.ui.common.header.HeaderView
import com.quanevan.tyty.inst.ui.common.header.TabHeader
import com.quanevan.tyty.inst.ui.homework.custom.selection.PictureFrameSelection
import solid.ren.skinlibrary.b.i
import java.io.Serializable

class PictureFrameActivity_V<V : PageView, P : BasePresenter<V>> : ViewBaseActivityPort<V, P>() {
    companion object {
        /**
         * Has no rotate parameter, so this screen never receives a rotation and the view is built
         * without one.
         */
        fun launch(activityForResult: ActivityResults, picPath: String?, egImgPath: String?, text: String?, resetPicture: Boolean,
                   selectList: MutableList<PluggableUnitBean>?,
                   pictureFrameList: MutableList<PictureFrameResponse.PictureFrameBean>,
                   backgroundList: MutableList<PictureBgResponse.PictureBgBean>,
                   resultListener: OnResultListener<PictureFrameSelection?>) {
            val intent = Intent(activityForResult.activity, PictureFrameActivity_V::class.java);
            intent.putExtra("picture", picPath)
            intent.putExtra("photoDraw", egImgPath)
            intent.putExtra("editText", text)
            intent.putExtra("resetPicture", resetPicture)
            // The keys must match those read in onCreate; a mismatch gives null or the default
            // value there.
            intent.putExtra("mutableFrameList", pictureFrameList as Serializable);
            intent.putExtra("mutableBgList", backgroundList as Serializable);
            intent.putExtra("selectFrameList", selectList as Serializable);

            // Registers ResultForwarder so the listener receives what saveResult stores.
            activityForResult.start(intent, Companion.ResultForwarder(resultListener))
        }

        private class ResultForwarder(private val listener: OnResultListener<PictureFrameSelection?>) : ActivityResults.ResultCallback {
            override fun onActivityForResult(resultCode: Int, data: Intent?) {
                // Reads the selection with the same HashUtil helper saveResult wrote it with; the
                // declared type allows null when the screen closes without saving.
                val selection: PictureFrameSelection? = HashUtil.getObject(data, PictureFrameSelection::class.java);
                listener.onActivityResult(resultCode, selection);
            }
        }
    }

    /**
     * Set in onCreate; the tab listener and saveResult only use it after onCreate has run.
     */
    private lateinit var pictureFrameView: PictureFrameViewPort;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var header: HeaderView? = null
        // A two-tab header is used when backgrounds are enabled, otherwise a single-title
        // HeaderAction.
        if (AppConfig.config.showFrameBackground()) {
            header = TabHeader(arrayOf(i.c(R.string.desc_picture_hc), i.c(R.string.desc_picture_bg)));
            header.setTabMode(true);
            setHeader(header);
            header.getTabMenu().setOnItemClickListener(object : TabMenuTop.OnItemClickListener {
                override fun onClick(view: View?, position: Int) {
                    // Tab position 1 shows the background panel; position 0 shows frames.
                    pictureFrameView.setShowBackground(position == 1);
                }
            });
        } else {
            header = HeaderAction(i.c(R.string.desc_picture_hc), true);
            setHeader(header);
        }


        val picPath: String? = intent.extras?.getString("picture")
        val egImgPath: String? = intent.extras?.getString("photoDraw")
        val text: String? = intent.extras?.getString("editText")
        // getBoolean defaults to false when the key is missing; the value is null only if the
        // Intent has no extras.
        val resetPicture: Boolean? = intent.extras?.getBoolean("resetPicture", false)
        // Unchecked cast back to the list type that launch stored under this key.
        val mutableFrameList: MutableList<PictureFrameResponse.PictureFrameBean> = intent.extras?.getSerializable("mutableFrameList") as MutableList<PictureFrameResponse.PictureFrameBean>;
        val mutableBgList: MutableList<PictureBgResponse.PictureBgBean> = intent.extras?.getSerializable("mutableBgList") as MutableList<PictureBgResponse.PictureBgBean>;
        val selectFrameList: MutableList<PluggableUnitBean> = intent.extras?.getSerializable("selectFrameList") as MutableList<PluggableUnitBean>

        // Same arguments as the landscape-free counterpart minus rotation.
        pictureFrameView = PictureFrameViewPort(activity, picPath, egImgPath, text, resetPicture, selectFrameList,
                mutableFrameList, mutableBgList)

        // Puts the view into this activity's content view.
        pictureFrameView.attachTo(contentView);

        //保存
        header.getButton(i.c(R.string.button_b_cun), 12).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Skips saveResult for this tap when ClickUtil.canClick() returns false.
                if (!ClickUtil.canClick()) {
                    return;
                }
                saveResult()
            }
        });
    }

    private fun saveResult() {
        // Logs the framed picture's path before returning.
        LSLogUtils.d("保存带画框的图片++++" + pictureFrameView.picturePath)

        // 返回到上一个页面
        val intent = Intent()
        // Stored with HashUtil so ResultForwarder can restore it with getObject.
        HashUtil.putObject(intent, pictureFrameView.selection);
        // Finishing with RESULT_OK sends this Intent through ActivityResults to the caller's
        // listener.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
