/*
 * Shows drawables in one wrapped ImageView, always reaching it through getView so subclass
 * overrides apply; two targets are equal when their views are equal.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(private val imageView: ImageView) : ImageTarget() {
    override fun setDrawable(drawable: Drawable?) {
        getView().setImageDrawable(drawable)
    }

    override fun getDrawable(): Drawable? {
        return getView().drawable
    }

    override fun getView(): ImageView {
        return imageView
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is ImageViewTarget && this.getView() == other.getView()

    override fun hashCode(): Int = this.getView().hashCode()
}
