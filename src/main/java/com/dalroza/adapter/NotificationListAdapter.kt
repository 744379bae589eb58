/*
 * Shows Notification entries as rows of item_notification, with a title, a body and a reformatted
 * date. The holder caches the three text views once per inflated row. onBindViewHolder fills them
 * from the entry at that position and attaches a click handler to the whole row, which forwards
 * the tap to the supplied listener.
 */
package com.dalroza.adapter

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.model.Notification
import com.dalroza.utils.changeDateFormat

class NotificationListAdapter(val context: Context
                              , val notifications: List<Notification>
                              , val recyclerItemClickListener: RecyclerItemClickListener )
    : RecyclerView.Adapter<NotificationListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        var itemView= LayoutInflater.from(context).inflate(R.layout.item_notification,parent,false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // The entry is read once and used for all three fields, so the title, body and date always
        // come from the same notification.
        val notification= notifications[position]

        holder.title.setText(notification.notificationTitle)
        holder.body.setText(notification.notificationBody)
        // The raw date is passed through changeDateFormat before display.
        holder.date.setText(changeDateFormat( notification.notificationDate))

        // The lambda captures the position from bind time. It passes that position, the row view
        // and the notification at that position to the listener. Each rebind replaces the handler,
        // so a recycled row reports its newest position.
        holder.itemView.setOnClickListener {
            recyclerItemClickListener.onClick(position,holder.itemView,notifications[position])
        }
    }

    class ItemViewHolder(view : View ): RecyclerView.ViewHolder(view)
    {
        var title=view.findViewById<AppCompatTextView>(R.id.notification_title)
        var body=view.findViewById<AppCompatTextView>(R.id.notification_body)
        var date=view.findViewById<AppCompatTextView>(R.id.notification_date)
    }
}
