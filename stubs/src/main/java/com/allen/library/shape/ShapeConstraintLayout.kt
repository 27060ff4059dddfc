// Stands in for SuperTextView's ShapeConstraintLayout (JitPack only): a ConstraintLayout; its shape
// attributes are not read, so a layout gives it android:background instead.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
