/*
 * Draws a returns barcode row in a recycler list. The render model carries the text to encode and
 * its encoding. The view holder's bind turns that text into a Code 128 bit matrix sized to the
 * screen width and a dimension-resource height, paints the matrix pixel by pixel into a bitmap,
 * and hands the bitmap to Coil for the image view. If encoding or drawing fails, the failure is
 * logged and the whole row is hidden instead of showing an empty barcode.
 */
package com.instacart.client.returns.core.delegates

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.instacart.client.api.barcodebuilder.ICBarcodeEncoding
import com.instacart.client.barcodebuilder.ICBarcodeUtil
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.logging.ICLog
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.databinding.IcReturnsBarcodeDelegateBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICReturnsBarcodeImageDelegate : ICBindingAdapterDelegate<IcReturnsBarcodeDelegateBinding, ICReturnsBarcodeImageDelegate.ViewHolder, ICReturnsBarcodeImageDelegate.RenderModel>() {
    data class RenderModel(
        override val id: String,
        val data: String,
        val encoding: ICBarcodeEncoding
    ) : ICIdentifiable

    override fun isForObject(item: Any): Boolean =
        item is RenderModel

    override fun itemDiffer(): ICDiffer<ICIdentifiable> = ICIdentifiableDiffer

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = ViewHolder(IcReturnsBarcodeDelegateBinding.inflate(inflater, parent, false))

    class ViewHolder(
        binding: IcReturnsBarcodeDelegateBinding
    ) : ICBindingViewHolder<IcReturnsBarcodeDelegateBinding, RenderModel>(binding) {
        override fun bind(
            model: RenderModel,
            position: Int,
            payloads: List<Any>
        ) {
            val icBarcodeUtil = ICBarcodeUtil
            val dataString = model.data
            // Code 128 is the only format produced. Any other encoding is logged as an error and
            // still drawn as Code 128, so bind does not fail on an unknown value.
            val barcodeFormat = when {
                model.encoding.isCode128() -> BarcodeFormat.CODE_128
                else -> {
                    ICLog.e("Unknown barcode format ${model.encoding.value}. Defaulting to Code128")
                    BarcodeFormat.CODE_128
                }
            }

            // The writer is asked for a matrix as wide as the screen and as tall as this
            // dimension, both in pixels. The matrix it returns then sets the bitmap's size.
            val param = binding.root.context.resources.getDimensionPixelSize(R.dimen.ic__returns_barcode_height)
            val screenWidth = ILDisplayUtils.getScreenWidth().toInt()

            val encodingHints = when (barcodeFormat) {
                BarcodeFormat.PDF_417 -> emptyMap<EncodeHintType, Any>()
                else -> mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            }

            // Any exception from encoding or drawing, such as text the format cannot carry, yields
            // null rather than propagating out of bind.
            val image = try {
                val bitMatrix =
                    icBarcodeUtil.writer.encode(
                        dataString,
                        barcodeFormat,
                        screenWidth,
                        param,
                        encodingHints as Map<EncodeHintType, out Any>?
                    )
                val createBitmap =
                    Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
                // The bitmap starts filled with the same color used for unset bits. Every pixel is
                // then overwritten from the matrix, and set bits get the other color.
                createBitmap.eraseColor(-0x1)
                for (index in 0 until createBitmap.width) {
                    for (index2 in 0 until createBitmap.height) {
                        createBitmap.setPixel(
                            index,
                            index2,
                            if (bitMatrix[index, index2]) -0x1000000 else -0x1
                        )
                    }
                }
                createBitmap
            } catch (e: Exception) {
                ICLog.w(e, "Could not generate $barcodeFormat barcode for string [$dataString]")
                null
            }

            image?.let { bitmap ->
                binding.icReturnsBarcode.load(bitmap)
            }
            // Visibility is set on every bind, not just on failure. A recycled holder that was
            // hidden for a bad barcode therefore shows again when a later model encodes.
            binding.root.isVisible = image != null
        }
    }
}
