/*
 * Callback through which a list reports a tapped row's position, view and item.
 */
package com.dalroza.callback

import android.view.View

interface RecyclerItemClickListener {
    fun onClick(position: Int, view: View, item: Any)
}
