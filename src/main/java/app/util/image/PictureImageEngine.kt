/*
 * Loads pictures for PictureSelector through Coil's ImageView.load extension, and the library is
 * handed the one shared instance from getInstance. Plain loads go straight to Coil, while folder
 * covers and grid cells are decoded at fixed sizes. The preview load reports loading to the
 * library's callback. After decoding, it decides whether the picture is shown in the ordinary
 * ImageView or in the zoomable long-image view.
 */
package app.util.image

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loader, backed by Coil: the album grid, the folder covers and the
 * preview (a long image goes to the preview's zoomable long-image view).
 */
class PictureImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        imageView.load(url) {
            // Turns off hardware bitmaps so the decoded result is a software bitmap, which can be
            // handed on to the long-image view below.
            allowHardware(false)
            listener(
                onStart = { callback?.onShowLoading() },
                onError = { _, _ -> callback?.onHideLoading() },
                onCancel = { callback?.onHideLoading() }
            )
            // A custom target replaces Coil's default of setting the drawable on imageView, so
            // nothing is shown until this code picks a view. The loader is hidden here on success,
            // just as the listener hides it on error and cancel.
            target(
                onSuccess = { drawable ->
                    callback?.onHideLoading()
                    val bitmap = (drawable as? BitmapDrawable)?.bitmap
                    val isLong = bitmap != null && longImageView != null &&
                            MediaUtils.isLongImg(bitmap.width, bitmap.height)
                    imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                    longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                    if (isLong) {
                        // Reached only when isLong is true, and isLong already proved
                        // longImageView and bitmap non-null. A non-bitmap drawable or a null
                        // longImageView falls to the else branch and shows in imageView.
                        longImageView!!.isQuickScaleEnabled = true
                        longImageView.isZoomEnabled = true
                        longImageView.setImage(ImageSource.cachedBitmap(bitmap!!), ImageViewState(0f, PointF(0f, 0f), 0))
                    } else {
                        imageView.setImageDrawable(drawable)
                    }
                }
            )
        }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            // Folder covers are requested at 180×180 pixels instead of the view's measured size,
            // and grid cells at 200×200.
            size(180, 180)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            size(200, 200)
        }
    }

    companion object {
        private val instance = PictureImageEngine()

        @JvmStatic
        fun getInstance(): PictureImageEngine = instance
    }
}
