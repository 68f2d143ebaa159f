/* Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview). */
package me.xfans.lib.voicewaveview

/** How the bars move: all up and down at random heights, or from the left edge. */
enum class WaveMode {
    UP_DOWN_RANDOM, LEFT_RIGHT
}
