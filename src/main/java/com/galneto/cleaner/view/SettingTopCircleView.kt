/*
 * Fills the top of the view with a red shape: a rectangle down to 80% of the height, closed by a
 * curve that sags toward the bottom. onSizeChanged rebuilds the path for the new size, and onDraw
 * only paints it.
 */
package com.galneto.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SettingTopCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val path: Path = Path()

    val paint: Paint = Paint().apply {
        color = Color.parseColor("#F53839")
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        with(path) {
            // The curve's middle lies at 0.25·0.8h + 0.5·1.1h + 0.25·0.8h = 0.95h, so for h = 100
            // the edges sit at 80 and the middle dips to 95, still inside the view.
            val controlY = measuredHeight * 1.1f
            val width = measuredWidth
            // The path is rebuilt on every size change; without reset the old outline would remain
            // and be drawn as well.
            reset()
            moveTo(0f, 0f)
            lineTo(measuredWidth.toFloat(), 0f)
            lineTo(measuredWidth.toFloat(), measuredHeight * 0.8f)
            quadTo(width * 0.5f, controlY, 0f, measuredHeight * 0.8f)
            close()
        }
    }
}
