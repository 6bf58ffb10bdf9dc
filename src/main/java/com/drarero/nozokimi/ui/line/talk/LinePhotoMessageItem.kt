/*
 * Renders one photo message row: bind casts the Groupie holder to the thumbnail binding, sets the
 * model, loads the image through a JPEG compression transformation at 40, and passes taps to the
 * supplied callback with the file path.
 */
package com.drarero.nozokimi.ui.line.talk

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.line.binding.ImageBindingModel
import coil.load
import com.drarero.nozokimi.R
import app.databinding2.ThumbnailItemBinding
import app.image.transform.JpegCompression
import java.io.File

/**
 * The model id is passed to BindableItem as the item id, so Groupie's diffing matches this row to
 * the same message across updates.
 */
class LinePhotoMessageItem(
    private val model: ImageBindingModel,
    private val onPhotoMessageClick: (String) -> Unit
) : BindableItem<ViewDataBinding>(model.id) {

    override fun getLayout(): Int = R.layout.list_item_line_photo_message

    override fun bind(viewHolder: ViewDataBinding, position: Int) {
        // The cast throws if the inflated layout's binding is of another type, so getLayout and
        // this cast must change together.
        bindItem(viewHolder as ThumbnailItemBinding, position)
    }

    fun bindItem(viewBinding: ThumbnailItemBinding, position: Int) {
        viewBinding.item = model

        // Content URIs are handed to the loader as is, anything else as a local file
        if (model.isContentUri()) {
            viewBinding.imageThumbnail.load(model.filePath) {
                transformations(JpegCompression(40))
            }
        } else {
            viewBinding.imageThumbnail.load(File(model.filePath)) {
                transformations(JpegCompression(40))
            }
        }

        // The callback receives the file path, not the model, so a content URI string reaches it
        // unchanged.
        viewBinding.imageThumbnail.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        onPhotoMessageClick.invoke(model.filePath)
    }
}
