/*
 * Keeps an optional empty view, and the list's own visibility, in step with the adapter's item
 * count. Setting the adapter, setting the empty view, and a full change, insert or remove all lead
 * to updateEmptyView.
 */
package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.autonickname.R

/**
 * A RecyclerView that shows its empty view, and hides itself, while its adapter has no items.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var emptyView: View? = null

    /**
     * Moves and in-place item changes are not watched, since they leave the item count unchanged.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering from the old adapter first stops a replaced adapter from still toggling
        // this view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(view: View?) {
        emptyView = view
        updateEmptyView()
    }

    /** Sets the empty view's message and image; the image shows only when [showImage] is set. */
    fun setEmptyData(text: String, image: Int, showImage: Boolean) {
        // Does nothing until setEmptyView is called, or when the empty view lacks either child id.
        emptyView?.findViewById<TextView>(R.id.tvEmptyMessage)?.text = text
        emptyView?.findViewById<ImageView>(R.id.ivEmptyImage)?.apply {
            setImageResource(image)
            visibility = if (showImage) View.VISIBLE else View.GONE
        }
    }

    private fun updateEmptyView() {
        // A null adapter counts as zero items, so the list shows as empty.
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // The list hides only when an empty view exists to take its place; with none set, it stays
        // visible even when empty.
        visibility = if (empty && emptyView != null) View.GONE else View.VISIBLE
    }
}
