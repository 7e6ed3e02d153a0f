/*
 * Wraps the system AudioManager so callers can read and set the music and voice-call stream
 * volumes. Values are in each stream's own index units, so callers scale against the matching
 * maximum before setting.
 */
package com.quanevan.tyty.inst.ui.live.audio

import android.content.Context
import android.media.AudioManager

class VolumeHelper(context: Context) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setMusicVolume(volume: Int) {
        // FLAG_PLAY_SOUND asks the system to play a feedback tone at the new level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
    }

    fun setVoiceCallVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, AudioManager.FLAG_PLAY_SOUND)
    }

    fun getMaxVoiceCallVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
    }

    fun getMaxMusicVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun getMusicVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }
}
