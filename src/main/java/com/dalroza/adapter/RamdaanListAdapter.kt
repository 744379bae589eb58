/*
 * Displays Ramdaan entries as read-only rows of item_ramdaan. Each row's day, date, roza, sehr and
 * iftaar values are copied into five cached text views. No click handling is attached, and the
 * list passed in is the only data source.
 */
package com.dalroza.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R
import com.dalroza.model.Ramdaan

class RamdaanListAdapter(val context: Context
                        , val ramdaans: List<Ramdaan> )
    : RecyclerView.Adapter<RamdaanListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        var itemView= LayoutInflater.from(context).inflate(R.layout.item_ramdaan,parent,false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return ramdaans.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val ramdaan= ramdaans[position]

        // All five fields are set on every bind, so a recycled row never shows values left over
        // from the entry it showed before.
        holder.day.setText(ramdaan.day)
        holder.date.setText(ramdaan.date)
        holder.roza.setText(ramdaan.roza)
        holder.sehr.setText(ramdaan.sehr)
        holder.iftaar.setText(ramdaan.iftaar)
    }

    /**
     * The five view lookups run once per inflated row, and rebinding only changes their text.
     */
    class ItemViewHolder(view : View ): RecyclerView.ViewHolder(view)
    {
        var day=view.findViewById<AppCompatTextView>(R.id.day)
        var roza=view.findViewById<AppCompatTextView>(R.id.roza)
        var date=view.findViewById<AppCompatTextView>(R.id.date)
        var sehr=view.findViewById<AppCompatTextView>(R.id.sehr)
        var iftaar=view.findViewById<AppCompatTextView>(R.id.iftaar)
    }
}
