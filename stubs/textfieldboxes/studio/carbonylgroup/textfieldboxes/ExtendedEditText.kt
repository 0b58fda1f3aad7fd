// Stand-in for TextFieldBoxes' ExtendedEditText (studio.carbonylgroup.textfieldboxes.ExtendedEditText):
// a plain EditText; the app only reads its text.
package studio.carbonylgroup.textfieldboxes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ExtendedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
