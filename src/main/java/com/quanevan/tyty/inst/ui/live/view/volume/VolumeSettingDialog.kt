/*
 * Shows a dialog with one seek bar that drives both the music and the voice-call stream volumes
 * through VolumeHelper. The bar runs from 0 to 100 percent. initViews reads both stream maxima
 * first, then sets the starting position from the current music volume, and only after that
 * attaches the listener. Each later change goes through setVolume, which writes both streams and
 * may snap the bar to a higher position. While the dialog is open, hardware volume keys are
 * consumed, so the bar is the only control.
 */
package com.quanevan.tyty.inst.ui.live.view.volume

import android.os.Bundle
import android.view.KeyEvent
import android.widget.SeekBar
import android.widget.TextView
import com.quanevan.common.UI.activity.BaseActivity
import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.UI.base.PageView
import com.quanevan.tyty.common.customView.BasePresenterDialog
import com.quanevan.tyty.common.ui.BookItemViewUtil
import com.quanevan.tyty.inst.R
import com.quanevan.tyty.inst.ui.live.audio.VolumeHelper

class VolumeSettingDialog(activity: BaseActivity, private val isCartoonStyle: Boolean) : BasePresenterDialog<PageView, BasePresenter<PageView>>(activity) {

    private lateinit var mCloseBtn: TextView
    private lateinit var mMediaVolumeSeekBar: SeekBar

    /**
     * Stream maxima in index units, read in initViews before any conversion, since both
     * conversions divide by them.
     */
    private var maxVoiceVolume: Int = 0
    private var maxMusicVolume: Int = 0
    /**
     * The seek bar works in percent and is scaled into each stream's range with integer division.
     */
    private val maxProgress: Int = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        // In cartoon style a skin is applied ahead of super.onCreate and layout inflation.
        if (isCartoonStyle) {
            setSkin(solid.ren.skinlibrary.base.c_2.a())
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_volume_setting)
        BookItemViewUtil.setupDialog(this)
        initViews()
    }

    private fun initViews() {
        val volumeHelper = VolumeHelper(getBaseActivity())

        mCloseBtn = findViewById(R.id.tv_close_volume_dialog)
        mMediaVolumeSeekBar = findViewById(R.id.seek_bar_media_volume)

        mCloseBtn.setOnClickListener { dismiss() }

        // The bar's range is set before its first progress value so that value is not clamped to a
        // different max.
        mMediaVolumeSeekBar.max = maxProgress
        maxVoiceVolume = volumeHelper.getMaxVoiceCallVolume()
        maxMusicVolume = volumeHelper.getMaxMusicVolume()
        val progress = getProgressForMusic(volumeHelper)
        mMediaVolumeSeekBar.progress = progress

        // The listener is attached after the initial progress is set, so opening the dialog does
        // not rewrite either volume.
        mMediaVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Writes back the progress that setVolume actually used, so the thumb jumps up
                // when the voice-call floor applies; fromUser is not checked.
                seekBar?.progress = setVolume(volumeHelper, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // The track background depends on the style flag.
        val drawableId = if (isCartoonStyle) R.drawable.cartoon_live_seek_bar_setting_volume_bg else R.drawable.live_seek_bar_setting_volume_bg
        mMediaVolumeSeekBar.progressDrawable = solid.ren.skinlibrary.b.a_2.b(drawableId)
    }

    fun getProgressForMusic(volumeHelper: VolumeHelper): Int {
        // Converts the music index to percent with integer division; for example, volume 6 of a 15
        // maximum gives 100 * 6 / 15 = 40.
        return maxProgress * volumeHelper.getMusicVolume() / maxMusicVolume
    }

    // Applies the progress to both streams; the voice-call volume never drops below 1,
    // so the progress is snapped to the matching minimum in that case.
    fun setVolume(volumeHelper: VolumeHelper, progress: Int): Int {
        var leftProgress = progress
        // Example with voice max 5, music max 15 and progress 10: voice 0 and music 1, so the snap
        // gives voice 1, progress 100 * 1 / 5 = 20 and music 15 * 20 / 100 = 3.
        var voiceCallVolume = leftProgress * maxVoiceVolume / maxProgress
        var musicVolume = leftProgress * maxMusicVolume / maxProgress

        if (voiceCallVolume == 0) {
            voiceCallVolume = 1
            leftProgress = maxProgress * voiceCallVolume / maxVoiceVolume
            musicVolume = maxMusicVolume * leftProgress / maxProgress
        }

        volumeHelper.setVoiceCallVolume(voiceCallVolume)
        volumeHelper.setMusicVolume(musicVolume)

        return leftProgress
    }

    // Hardware volume keys are swallowed while the dialog is shown.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Key-up events for the volume keys are consumed too, so neither half of the press reaches the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            true
        } else super.onKeyUp(keyCode, event)
    }

    companion object {
        /**
         * Each call builds and shows a new dialog.
         */
        fun show(activity: BaseActivity, isCartoonStyle: Boolean) {
            val dialog = VolumeSettingDialog(activity, isCartoonStyle)
            dialog.show()
        }
    }
}
