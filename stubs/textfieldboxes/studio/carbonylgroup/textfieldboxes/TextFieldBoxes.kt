// Stand-in for TextFieldBoxes (studio.carbonylgroup.textfieldboxes.TextFieldBoxes), the boxed
// text-field container of the login modal: a plain FrameLayout, with the constructors layouts
// inflate it through. The app calls none of its own members.
package studio.carbonylgroup.textfieldboxes

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TextFieldBoxes @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
