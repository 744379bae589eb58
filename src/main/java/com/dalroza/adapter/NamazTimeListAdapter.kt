/*
 * Binds a list of NamazTime entries into rows of item_namaz_time, and each row shows a localized
 * prayer name and its time. A missing time is replaced by fallback text. Names are matched
 * case-insensitively against a fixed set of spellings, and any name that matches none of them is
 * shown as it is. Jumah rows always show the name and time in red. Other rows show the name in
 * black and the time in red or black, depending on the flag that setIsUpdateNamazTime sets.
 * Tapping a time reports the row's current position, the time view and its entry to the supplied
 * listener.
 */
package com.dalroza.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.model.NamazTime

class NamazTimeListAdapter(val context: Context
                           , val namazTimes: List<NamazTime>
                           , val recyclerItemClickListener: RecyclerItemClickListener )
    : RecyclerView.Adapter<NamazTimeListAdapter.ItemViewHolder>() {

    // When set, non-Jumah times are shown in red
    private var isUpdateNamazTime=false
    /**
     * The row is inflated with the parent but not attached to it (false). RecyclerView adds the
     * view itself, and the parent's layout params still apply to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        var itemView= LayoutInflater.from(context).inflate(R.layout.item_namaz_time,parent,false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return namazTimes.size
    }

    /**
     * The flag changes the colour of every non-Jumah row, so all rows are rebound. Without
     * notifyDataSetChanged, rows already on screen would keep their old colour until they are
     * scrolled and rebound.
     */
    fun setIsUpdateNamazTime(status:Boolean){
        isUpdateNamazTime=status
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // TextUtils.isEmpty is true for both null and "", so a blank time falls through to the
        // fallback text. For example, name "JUMAH" with time "" shows no_jumah, and "Isha" with ""
        // shows not_provided_yet.
        if(namazTimes[position].namazTime!=null&&!TextUtils.isEmpty(namazTimes[position].namazTime)) {
            holder.namazTime.setText(namazTimes[position].namazTime)
        }else{
            if(namazTimes[position].namazName.toLowerCase().equals("Jumah".toLowerCase())){
                holder.namazTime.setText(context.getString(R.string.no_jumah))
            }else{
                holder.namazTime.setText(context.getString(R.string.not_provided_yet))
            }

        }

        // Maps each known name to a string resource. A name that matches none of these is shown
        // as it is.
        if(namazTimes[position].namazName.toLowerCase().equals("Jumah".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.jumah))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Fajir".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.fajir))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Zohar".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.zohar))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Asir".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.asir))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Magrib".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.magrib))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Isha".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.isha))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Subah Sadiq".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.subha_sadiq))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Guroob Aftab".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.guroob_aftab))
        } else if(namazTimes[position].namazName.toLowerCase().equals("Tuloob Aftab".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.tuloob_aftab))
        }else if(namazTimes[position].namazName.toLowerCase().equals("Zawaal".toLowerCase())){
            holder.namazName.setText(context.getString(R.string.zawaal))
        }else{
            holder.namazName.setText(namazTimes[position].namazName)
        }

        // The name is lowercased before the compare, so this matches any casing of Jumah, just
        // like the checks above; "JuMaH" becomes "jumah" and matches.
        if(namazTimes[position].namazName.toLowerCase().equals("jumah")){
            holder.namazTime.setTextColor(Color.parseColor("#E53935"))
            holder.namazName.setTextColor(Color.parseColor("#E53935"))
        }else{

            if(isUpdateNamazTime){
                holder.namazTime.setTextColor(Color.parseColor("#E53935"))
            }else{
                holder.namazTime.setTextColor(Color.parseColor("#000000"))
            }

            holder.namazName.setTextColor(Color.parseColor("#000000"))
        }

        // The click handler reads holder.adapterPosition when the tap happens rather than using
        // the bound position. It then looks up the entry at that position, so the tap follows the
        // row if items move after binding. Each bind replaces the previous listener.
        holder.namazTime.setOnClickListener {
            recyclerItemClickListener.onClick(holder.adapterPosition,holder.namazTime,namazTimes[holder.adapterPosition])
        }
    }

    /**
     * Both text views are looked up once, when the row is inflated, so rebinding a recycled row
     * does not repeat findViewById.
     */
    class ItemViewHolder(view : View ): RecyclerView.ViewHolder(view)
    {
        val namazName=view.findViewById<AppCompatTextView>(R.id.name)
        val namazTime=view.findViewById<AppCompatTextView>(R.id.time)
    }
}
