/*
 * Binds a list of NamazTime entries to item_timing rows in a RecyclerView. onCreateViewHolder
 * inflates a row, and ItemViewHolder looks up its four views once. onBindViewHolder fills each row
 * from its entry: the time or a fallback string, a red or green colour, a fixed display name with
 * a second-language label, and a volume icon chosen from a stored per-name flag. Taps on the row
 * or its icon go to the supplied listener along with the row's current position.
 */
package com.dalroza.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.model.NamazTime

class TimingListAdapter(val context: Context,
                        val namazTimes: List<NamazTime>,
                        val isHome: Boolean,
                        val recyclerItemClickListener: RecyclerItemClickListener) : RecyclerView.Adapter<TimingListAdapter.ItemViewHolder>() {

    /**
     * Created once in init from the constructor context and read on every bind, so a language or
     * sound setting changed elsewhere shows up the next time a row is bound.
     */
    private var sharedPreferenceHelper: SharedPreferenceHelper

    init {
        sharedPreferenceHelper = SharedPreferenceHelper(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_timing, parent, false))
    }

    override fun getItemCount(): Int {
        return namazTimes.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Each entry must have a non-null namazName, because the !! uses below throw on null.
        val namazTime = namazTimes[position]

        if (!TextUtils.isEmpty(namazTime.namazTime)) {
            holder.namazTime.text = namazTime.namazTime
        } else {
            // A Jumah row without a time shows the no_jumah text, any other row not_provided_yet.
            // Name checks here and below ignore case, so "JUMAH" and "jumah" both match.
            if (namazTimes[position].namazName!!.toLowerCase() == "Jumah".toLowerCase()) {
                holder.namazTime.text = context.getString(R.string.no_jumah)
            } else {
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
        }

        holder.namazName.text = namazTime.namazName

        // Both branches set the colour because RecyclerView reuses row views; setting only the
        // Jumah colour would leave a recycled row red after it is bound to another name.
        when {
            namazTime.namazName!!.toLowerCase() == "Jumah".toLowerCase() -> {
                holder.namazTime.setTextColor(Color.parseColor("#F44336"))
                holder.namazName.setTextColor(Color.parseColor("#F44336"))
            }
            else -> {
                holder.namazName.setTextColor(Color.parseColor("#17834F"))
                holder.namazTime.setTextColor(Color.parseColor("#17834F"))
            }
        }

        // As with the colours, both branches set visibility so that a reused row never keeps the
        // state from its previous binding.
        if (sharedPreferenceHelper.getLanguage().equals("en")) {
            holder.differentLanguage.visibility = View.GONE
        } else {
            holder.differentLanguage.visibility = View.VISIBLE
        }

        // Names are matched ignoring case and overwrite the name text set above with a fixed
        // display form, so "zohar" shows "ZOHAR" with R.string.zohar beneath it. A name that
        // matches none of these keeps its raw text, and this chain does not set differentLanguage
        // for it.
        if (namazTime.namazName!!.toLowerCase() == "Jumah".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.jumah)
            holder.namazName.text = "JUMAH"
        } else if (namazTime.namazName!!.toLowerCase() == "Fajir".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.fajir)
            holder.namazName.text = "FAJIR"
        } else if (namazTime.namazName!!.toLowerCase() == "Zohar".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.zohar)
            holder.namazName.text = "ZOHAR"
        } else if (namazTime.namazName!!.toLowerCase() == "Asir".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.asir)
            holder.namazName.text = "ASIR"
        } else if (namazTime.namazName!!.toLowerCase() == "Magrib".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.magrib)
            holder.namazName.text = "MAGRIB"
        } else if (namazTime.namazName!!.toLowerCase() == "Isha".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.isha)
            holder.namazName.text = "ISHA"
        } else if (namazTime.namazName!!.toLowerCase() == "Subah Sadiq".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.subha_sadiq)
            holder.namazName.text = "SUBAH SADIQ"
        } else if (namazTime.namazName!!.toLowerCase() == "Guroob Aftab".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.guroob_aftab)
            holder.namazName.text = "Gharoob-E-Aftab"
        } else if (namazTime.namazName!!.toLowerCase() == "Tuloob Aftab".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.tuloob_aftab)
            holder.namazName.text = "Tulu-E-Aftaab"
        } else if (namazTime.namazName!!.toLowerCase() == "Zawaal".toLowerCase()) {
            holder.differentLanguage.text = context.getString(R.string.zawaal)
            holder.namazName.text = "ZAWAAL"
        }

        // The flag is keyed by the raw namazName, not the display form, so "Guroob Aftab" is
        // looked up as is rather than as "Gharoob-E-Aftab"; true shows ic_volume_up and false
        // shows ic_mute_volume.
        if (sharedPreferenceHelper.getBoolean(namazTime.namazName!!)) {
            holder.sound.setImageResource(R.drawable.ic_volume_up)
        } else {
            holder.sound.setImageResource(R.drawable.ic_mute_volume)
        }

        // A tap on the row or on its sound icon reaches the caller's listener.
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it follows inserts or removals made
            // after binding. The clicked view is passed too, which lets the listener tell a row
            // tap from an icon tap.
            recyclerItemClickListener.onClick(holder.adapterPosition, holder.itemView, namazTimes[holder.adapterPosition])
        }
        holder.sound.setOnClickListener {
            recyclerItemClickListener.onClick(holder.adapterPosition, holder.sound, namazTimes[holder.adapterPosition])
        }
    }

    /**
     * Finds the views once for each inflated row, so repeated binds don't call findViewById again.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val namazName: TextView = view.findViewById(R.id.namaz_name)
        val namazTime: TextView = view.findViewById(R.id.namaz_time)
        val differentLanguage: TextView = view.findViewById(R.id.diffrent_language)
        val sound: ImageView = view.findViewById(R.id.sound)

    }
}
