/*
 * Maps three system broadcasts onto one boolean callback; the receiver does not register itself,
 * so whoever registers it chooses which actions arrive.
 */
package com.ch999.player.receiver

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Tells the player when a wired or Bluetooth headset is plugged in or taken out; audio becoming
 * noisy counts as taken out.
 */
class HeadsetPlugReceiver(private val listener: HeadsetPlugListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // A plug intent without the state extra is ignored; state 1 means plugged, any other
            // value unplugged.
            Intent.ACTION_HEADSET_PLUG -> if (intent.hasExtra("state")) {
                listener.onHeadsetPlug(intent.getIntExtra("state", 0) == 1)
            }
            // Both this and an unplug intent report false, so one unplug can reach the listener
            // twice.
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> listener.onHeadsetPlug(false)
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED ->
                when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                    BluetoothProfile.STATE_CONNECTED -> listener.onHeadsetPlug(true)
                    BluetoothProfile.STATE_DISCONNECTED -> listener.onHeadsetPlug(false)
                }
        }
    }

    interface HeadsetPlugListener {
        fun onHeadsetPlug(isPlug: Boolean)
    }
}
