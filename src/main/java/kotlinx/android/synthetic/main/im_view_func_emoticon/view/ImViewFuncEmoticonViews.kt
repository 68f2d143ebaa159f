// The view accessors that the Kotlin Android Extensions plugin generated for im_view_func_emoticon.xml (the
// plugin is gone from current Kotlin): each id of the layout as a property of the view that holds it.
@file:JvmName("ImViewFuncEmoticonViews")
package kotlinx.android.synthetic.main.im_view_func_emoticon.view

import android.view.View
import com.ch999.im.imui.R
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView

/**
 * The receiver is searched along with its descendants, so call these on the inflated root of this
 * layout or on an ancestor; every read searches again.
 */
val View.view_epv: EmoticonsFuncView get() = findViewById(R.id.view_epv)
val View.view_etv: EmoticonsToolBarView get() = findViewById(R.id.view_etv)
/**
 * Typed as plain View, so only the id is checked, not the element's class.
 */
val View.view_spit: View get() = findViewById(R.id.view_spit)
