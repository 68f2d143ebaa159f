// The view accessors that the Kotlin Android Extensions plugin generated for layout_input_panel.xml (the
// plugin is gone from current Kotlin): each id of the layout as a property of the view that holds it.
@file:JvmName("LayoutInputPanelViews")
package kotlinx.android.synthetic.main.layout_input_panel.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsEditText
import com.ch999.im.imui.view.IMRecordVoiceButton

/**
 * Called on the view that holds the inflated input panel; findViewById searches it and its
 * descendants on every read, with no cache, and the non-null type rejects an id that isn't found.
 */
val View.btn_close_chat: LinearLayout get() = findViewById(R.id.btn_close_chat)
val View.btn_face: ImageView get() = findViewById(R.id.btn_face)
val View.btn_multimedia: ImageView get() = findViewById(R.id.btn_multimedia)
val View.btn_send: TextView get() = findViewById(R.id.btn_send)
/**
 * Cast to IMRecordVoiceButton, so the layout must declare that class under this id, or the read
 * fails with a ClassCastException.
 */
val View.btn_voice: IMRecordVoiceButton get() = findViewById(R.id.btn_voice)
val View.btn_voice_or_text: ImageView get() = findViewById(R.id.btn_voice_or_text)
val View.elInputBottom: RelativeLayout get() = findViewById(R.id.elInputBottom)
/**
 * Typed as EmoticonsEditText rather than a plain EditText, so its own members are reachable
 * without a cast.
 */
val View.et_chat: EmoticonsEditText get() = findViewById(R.id.et_chat)
val View.ll_bottom_content: LinearLayout get() = findViewById(R.id.ll_bottom_content)
val View.ll_bottom_forward: LinearLayout get() = findViewById(R.id.ll_bottom_forward)
/**
 * Distinct from btn_close_chat above: two ids, two LinearLayouts.
 */
val View.ll_close_chat: LinearLayout get() = findViewById(R.id.ll_close_chat)
val View.ll_need_menu: LinearLayout get() = findViewById(R.id.ll_need_menu)
val View.ll_need_menu_content: LinearLayout get() = findViewById(R.id.ll_need_menu_content)
val View.rl_input: RelativeLayout get() = findViewById(R.id.rl_input)
val View.rl_multi_and_send: LinearLayout get() = findViewById(R.id.rl_multi_and_send)
