/*
 * The picker shows one media type in single or multiple mode, and the private engine object makes
 * Glide load the gallery's thumbnails. When the user confirms, each item's path becomes a URI
 * string, with one callback call per item in result-list order. Cancelling calls nothing.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/** Opens PictureSelector's gallery and hands each picked item's URI string on. */
object PictureSelectorUtils {

    /**
     * Each type carries the PictureSelector mime constant passed to openGallery; video is the only
     * one offered.
     */
    enum class SelectType(val mimeType: Int) { Video(SelectMimeType.ofVideo()) }

    fun select(activity: Activity, type: SelectType, single: Boolean, onResult: (String) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(type.mimeType)
            .setImageEngine(GlideEngine)
            .setSelectionMode(if (single) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Called once with the whole selection, so in multiple mode the caller's onResult
                // runs several times, once per item.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach { onResult(uriOf(it.path)) }
                }

                // Closing the picker without a choice gives the caller no callback at all.
                override fun onCancel() {}
            })
    }

    // From Android Q on the picker gives content URIs; before that plain file paths.
    private fun uriOf(path: String) =
        if (PictureMimeType.isContent(path)) path else Uri.fromFile(File(path)).toString()

    /**
     * The loader PictureSelector calls for every picture it shows; album covers and grid cells go
     * through the plain loadImage, so all three look the same.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // Glide decodes to the given width and height instead of measuring the view, which
            // keeps large sources small.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        // Lets the gallery stop and restart this context's Glide requests, for example while its
        // list is flung.
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
