/*
 * Screen for entering a school name and logo and then creating the campus, with the work handed to
 * a CheckCampusPresenter. onCreate sets the header, lets the presenter parse the launch intent,
 * and wires the name field, the logo area and the create button to the presenter; the trimmed name
 * is sent to it on every edit. A tap on the logo opens a bottom sheet offering the camera or the
 * gallery, and the chosen image path goes to uploadLogo. The presenter drives the screen back
 * through showProgress, hideProgress, showLogo, showError and onAuthResult. The back key is taken
 * over so that pressing it twice quickly exits the app.
 */
package com.quanevan.tyty.qpinst.ui.createCampus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.Group

import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.Utils.PermissionUtils
import com.quanevan.common.Utils.ToastUtils
import com.quanevan.common.cominterface.CompletionCallback
import com.quanevan.common.cominterface.OnMediaSelectedListener
import com.quanevan.service.user.model.AuthResponse
import com.quanevan.tyty.common.app.AppConfig
import com.quanevan.tyty.common.customView.ColorFiltButton
import com.quanevan.tyty.common.customView.LoadingDialog.ShowPercentProgress
import com.quanevan.tyty.common.customView.ShadowLayout.AutoShadowLayout
import com.quanevan.tyty.common.tools.HashUtil
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.activity.LoginRegistHelper
import com.quanevan.tyty.inst.customView.MedialSelector.MediaPicker
import com.quanevan.tyty.inst.ui.common.ViewBaseActivityPort
import com.quanevan.tyty.inst.ui.common.header.HeaderAction
import com.quanevan.tyty.qpinst.ui.group.CommonBottomSheetDialogFragment

import solid.ren.skinlibrary.b.i

/**
 * 机构注册-学校信息
 */
class CheckCampusInfoActivity_H<P :CheckCampusPresenter<CreateCampusView>>: ViewBaseActivityPort<CreateCampusView, P>(), CreateCampusView {
    /**
     * Assigned only in onAuthResult.
     */
    private lateinit var loginRegistHelper: LoginRegistHelper
    /**
     * A single instance is used both as the header and by showProgress, which hides its button.
     */
    private val headerAction: HeaderAction = HeaderAction(i.c(R.string.button_extern_go_create_school), true)
    /**
     * The time of the last back press, in milliseconds from the service clock; it starts at 0, so
     * the first press only shows the toast.
     */
    private var lastBackPressTime: Long = 0

    companion object {
        private var instCodeExtraKey = "inst_code"
        private var needCheckExtraKey = "need_check"
        /**
         * These are the extra names the two start helpers write into the launch intent.
         */
        val instCodeKey: String
            get() = instCodeExtraKey
        val needCheckKey: String
            get() = needCheckExtraKey

        /**
         * No needCheck extra is added, so that boolean is absent from the intent.
         */
        fun startActivityForCode(context: BaseActivity, instCode: String?) {
            val intent = Intent(context, CheckCampusInfoActivity_H::class.java)
            intent.putExtra(instCodeKey, instCode)
            context.startActivity(intent)
        }

        fun startActivityForCheck(context: BaseActivity, instCode: String?, needCheck: Boolean) {
            val intent = Intent(context, CheckCampusInfoActivity_H::class.java)
            intent.putExtra(instCodeKey, instCode)
            intent.putExtra(needCheckKey, needCheck)
            context.startActivity(intent)
        }
    }

    /**
     * Each call builds a new presenter through createPresenter.
     */
    override fun createBasePresenter(): BasePresenter<*> {
       return createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeader(headerAction)
        setContentLayout(R.layout.check_campus_activity)

        // The cast holds because createPresenter always returns a CheckCampusPresenter.
        val presenter = mPresenter as CheckCampusPresenter<*>
        val intent = intent
        presenter.parseIntent(intent)
        bindNameWatcher()

        findViewById<AutoShadowLayout>(R.id.logo_parent).setOnClickListener {
            showPhotoSourceSheet()
        }

        findViewById<ColorFiltButton>(R.id.btn).setOnClickListener {
            (mPresenter as CheckCampusPresenter<*>).createCampus()
        }
    }

    /**
     * Because of erasure the cast to P is not checked at run time; a plain
     * CheckCampusPresenter<CreateCampusView> is returned whatever P is.
     */
    override fun createPresenter(): P {
        return CheckCampusPresenter<CreateCampusView>() as P
    }

    private fun showPhotoSourceSheet() {
        // The list order sets the sheet order: camera first, then the local gallery.
        val items = ArrayList<CommonBottomSheetDialogFragment.ItemData>(2)
        items.add(CommonBottomSheetDialogFragment.ItemData(i.c(R.string.button_p_zhao), CommonBottomSheetDialogFragment.eItemActionType.TAKE_PHOTO))
        items.add(CommonBottomSheetDialogFragment.ItemData(i.c(R.string.button_bdtp), CommonBottomSheetDialogFragment.eItemActionType.LOCAL_PHOTO))
        showPhotoSheet(items)
    }

    private fun bindNameWatcher() {
        findViewById<EditText>(R.id.name_edit_tv).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val presenter = mPresenter as CheckCampusPresenter<*>
                // The field is read again and trimmed instead of using s, so leading and trailing
                // spaces never reach the presenter.
                presenter.updateName(findViewById<EditText>(R.id.name_edit_tv).text.toString().trim())
            }
        })
    }

    private fun showPhotoSheet(items:  List<CommonBottomSheetDialogFragment.ItemData>) {
        // The sheet is looked up by its class-name tag, so repeated taps reuse one instance: a new
        // sheet gets the click listener, and an existing sheet only gets its items replaced.
        var fragment = activity.supportFragmentManager!!.findFragmentByTag(CommonBottomSheetDialogFragment::class.java.name) as CommonBottomSheetDialogFragment?
        if (fragment == null) {
            fragment = CommonBottomSheetDialogFragment(activity, items)
            fragment.setItemClickListener(object : CommonBottomSheetDialogFragment.ItemClickListener {
                override fun onItemClick(type: CommonBottomSheetDialogFragment.eItemActionType?) {
                    // A null action type is ignored.
                    type?.let { handlePhotoAction(it) }
                }
            })
        } else {
            fragment.updateItems(items)
        }
        // Showing only when the sheet is not already added keeps a second tap from adding the same
        // fragment twice.
        if (!fragment.isAdded) {
            fragment.show(activity.supportFragmentManager, CommonBottomSheetDialogFragment::class.java.name)
        }
    }

    private fun handlePhotoAction(type: CommonBottomSheetDialogFragment.eItemActionType) {
        // Action types other than the two photo sources do nothing.
        when (type) {
            CommonBottomSheetDialogFragment.eItemActionType.TAKE_PHOTO -> launchCameraWithPermission()
            CommonBottomSheetDialogFragment.eItemActionType.LOCAL_PHOTO -> pickLocalPhoto()
            else -> {
            }
        }
    }

    private fun launchCameraWithPermission() {
        // The camera opens only if the permission is granted; when it is refused, nothing happens.
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), object : CompletionCallback {
            override fun onFinish(isOk: Boolean) {
                if (isOk) {
                    MediaPicker.getInstance().setAspectRatios(*MediaPicker.getDefaultAspectRatios()).takePhoto(activity, object : OnMediaSelectedListener<String> {
                        override fun onFinish(path: String?) {
                            (mPresenter as CheckCampusPresenter<*>).uploadLogo(path)
                        }
                    })
                }
            }
        })

    }

    private fun pickLocalPhoto() {
        // Like the camera path, this uses the default aspect ratios and passes the returned path,
        // which may be null, straight to uploadLogo.
        MediaPicker.getInstance().setAspectRatios(*MediaPicker.getDefaultAspectRatios()).pickFromGallery(activity, object : OnMediaSelectedListener<String> {
            override fun onFinish(path: String?) {
                val presenter = mPresenter as CheckCampusPresenter<*>
                presenter.uploadLogo(path)
            }
        })
    }


    /**
     * Each call makes a new progress dialog with the percent text hidden.
     */
    override fun getProgressDialog(): ShowPercentProgress? {
        val dialog = ShowPercentProgress(activity)
        dialog.hidePercent()
        return dialog
    }

    override fun onAuthResult(resp: AuthResponse) {
        loginRegistHelper = LoginRegistHelper(activity)
        loginRegistHelper.setAutoClose(false)
        // The finish callback sets RESULT_OK and closes every page on the stack whatever isOk is.
        loginRegistHelper.handleAuthResponse(resp, false, object : CompletionCallback {
            override fun onFinish(isOk: Boolean) {
                activity.setResult(Activity.RESULT_OK, null)
                AppConfig.common.pageStack.closeAll()
            }
        })
    }

    /**
     * This reverses showProgress: the header button comes back, the loading group hides and the
     * form group shows.
     */
    override fun hideProgress() {
        headerAction.setButtonVisibility(View.VISIBLE)
        findViewById<Group>(R.id.loading_layout).visibility = View.GONE
        findViewById<Group>(R.id.create_layout).visibility = View.VISIBLE
    }

    override fun showLogo(logoUrl: String?) {
        AppConfig.imageLoader.loadImage(logoUrl, findViewById<ImageView>(R.id.inst_logo))
    }

    override fun showProgress() {
        // INVISIBLE keeps the header button's space, so the header layout does not shift while
        // loading.
        headerAction.setButtonVisibility(View.INVISIBLE)
        findViewById<Group>(R.id.loading_layout).visibility = View.VISIBLE
        findViewById<Group>(R.id.create_layout).visibility = View.GONE
    }

    override fun getCampusName(): String? {
        // The text is trimmed the same way as in the watcher, so both paths give the presenter the
        // same value.
        return findViewById<EditText>(R.id.name_edit_tv).text.toString().trim()
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    /**
     * Returning true routes the back key to onKeyDown below.
     */
    override fun handlesBackKey(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // a second back press within two seconds exits the app
            val now: Long = AppConfig.common.serviceDate.currentTimeMillis()
            // Example: with the last press at 0, a press at 10000 gives a gap of 10000, which is
            // over 2000, so the toast shows and 10000 is stored; a press at 11500 gives a gap of
            // 1500 and exits; a press at 12500 instead would give 2500 and only show the toast
            // again.
            if (now - lastBackPressTime > 2000) {
                ToastUtils.makeText(this, i.c(R.string.message_tst_one_more_exit), Toast.LENGTH_SHORT).show()
                lastBackPressTime = AppConfig.common.serviceDate.currentTimeMillis()
            } else {
                HashUtil.exitApp()
            }

            return true
        }
        // The menu key is consumed and does nothing.
        return if (keyCode == KeyEvent.KEYCODE_MENU) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
