/*
 * Shows a list of Masjid records in a RecyclerView, one row per record, with its name, its address
 * or a fallback text, a formatted last-update date, one prayer time picked by a sort label, and
 * toggles for favourite and for my masjid. Nothing appears until setMasjidList supplies the list
 * and label. Clicks on the row and on the directions view go straight to the listener. The
 * favourite and my-masjid clicks first check a stored login flag, then change local state (the
 * list entry or the saved "my_masjid_id") at once and send a Retrofit call whose reply is not
 * used; without login they show a toast and open AccountActivity instead.
 */
package com.dalroza.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.model.BaseResponse
import com.dalroza.model.Masjid
import com.dalroza.utils.changeDateFormat
import com.dalroza.utils.showToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * recyclerItemClickListener receives clicks on the whole item and on its direction view.
 * */
class MosqueListAdapter(val context: Context,
                        val mode: String,
                        val recyclerItemClickListener: RecyclerItemClickListener)
    : RecyclerView.Adapter<MosqueListAdapter.ItemViewHolder>(){

    /**
     * Starts empty, so getItemCount is 0 until setMasjidList runs; afterwards it is the caller's
     * own list object, so removals made in "fav" mode also change the list the caller holds.
     */
    private var masjidList: MutableList<Masjid> = mutableListOf()
    /**
     * Until it is set, it matches none of the labels in onBindViewHolder, so every row hides the
     * prayer name and time.
     */
    private var listSortedBy: String = ""
    /**
     * A single helper for the adapter's lifetime; the ids and the login flag are read through it
     * on each bind and click, so they always reflect the latest save.
     */
    private var sharedPreferenceHelper = SharedPreferenceHelper(context)

    /**
     * Replaces both the data and the label and redraws every row. The label must match one of the
     * checked strings exactly, e.g. "Jumah"; "jumah" falls to the final else and hides the time.
     */
    fun setMasjidList(masjidList: ArrayList<Masjid>, listSortedBy: String) {
        this.masjidList = masjidList
        this.listSortedBy = listSortedBy
        this.notifyDataSetChanged()
    }

    /**
     * The third argument is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val rowItem = LayoutInflater.from(context).inflate(R.layout.item_mosque, parent, false)
        return ItemViewHolder(rowItem)
    }

    override fun getItemCount(): Int {
        return masjidList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val masjid = masjidList[position]

        val masjidId: String = masjid.masjidId
        // Read again on every bind. A null result never equals the non-null masjidId, so the row
        // then shows the "add as my masjid" state.
        val myMasjidId: String? = sharedPreferenceHelper.getString("my_masjid_id")

        holder.masjidName.text = masjid.masjidName
        // TextUtils.isEmpty is true for both null and "", and either case shows the not_available
        // text.
        if (!TextUtils.isEmpty(masjid.masjidAddress)) {
            holder.masjidAddress.text = masjid.masjidAddress
        } else {
            holder.masjidAddress.text = context.getString(R.string.not_available)
        }

        Log.d("MosqueList", masjid.lastUpdateDate)

        // The raw lastUpdateDate is passed to changeDateFormat, and its result follows the fixed
        // prefix.
        holder.updatedDate.text = "Last Updated At ${changeDateFormat(masjid.lastUpdateDate)}"

        // Each label picks one Masjid field, and an empty field shows not_provided_yet instead.
        // For example, "Fajir" with fazirTime "" shows the fajir name next to not_provided_yet.
        // Each branch sets both views VISIBLE because a recycled holder may have been hidden by an
        // earlier bind.
        if (listSortedBy == "Jumah") {
            holder.namazName.text = context.getString(R.string.jumah)
            holder.namazTime.text = masjid.zumaTime
            if (TextUtils.isEmpty(masjid.zumaTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Fajir") {
            holder.namazName.text = context.getString(R.string.fajir)
            holder.namazTime.text = masjid.fazirTime
            if (TextUtils.isEmpty(masjid.fazirTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Subah Sadiq") {
            holder.namazName.text = context.getString(R.string.subha_sadiq)
            holder.namazTime.text = masjid.sunriseTime
            if (TextUtils.isEmpty(masjid.sunriseTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Zohar") {
            holder.namazName.text = context.getString(R.string.zohar)
            holder.namazTime.text = masjid.duhurTime
            if (TextUtils.isEmpty(masjid.duhurTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Asir") {
            holder.namazName.text = context.getString(R.string.asir)
            holder.namazTime.text = masjid.asirTime
            if (TextUtils.isEmpty(masjid.asirTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Magrib") {
            holder.namazName.text = context.getString(R.string.magrib)
            holder.namazTime.text = masjid.maghribTime
            if (TextUtils.isEmpty(masjid.maghribTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Isha") {
            holder.namazName.text = context.getString(R.string.isha)
            holder.namazTime.text = masjid.ishaTime
            if (TextUtils.isEmpty(masjid.ishaTime)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Guroob Aftab") {
            holder.namazName.text = context.getString(R.string.guroob_aftab)
            holder.namazTime.text = masjid.gurrobAaltab
            if (TextUtils.isEmpty(masjid.gurrobAaltab)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Tuloob Aftab") {
            holder.namazName.text = context.getString(R.string.tuloob_aftab)
            holder.namazTime.text = masjid.turrobAaltab
            if (TextUtils.isEmpty(masjid.turrobAaltab)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else if (listSortedBy == "Zawaal") {
            holder.namazName.text = context.getString(R.string.zawaal)
            holder.namazTime.text = masjid.zawal
            if (TextUtils.isEmpty(masjid.zawal)){
                holder.namazTime.text = context.getString(R.string.not_provided_yet)
            }
            holder.namazName.visibility = View.VISIBLE
            holder.namazTime.visibility = View.VISIBLE
        } else {
            holder.namazName.visibility = View.GONE
            holder.namazTime.visibility = View.GONE
        }


        // Both branches set the text and the icon, because a recycled holder would otherwise keep
        // the previous row's state.
        if (masjid.isFavourite) {
            holder.addFav.text = context.getString(R.string.my_fav)
            holder.addFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite,0,0,0)
        } else {
            holder.addFav.text = context.getString(R.string.add_to_fav)
            holder.addFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unfab,0,0,0)
        }

        // This mirrors the test the my-masjid click makes, so the label shown always matches what
        // a click would do next.
        if (masjidId == myMasjidId) {
            holder.addMyMasjid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_masjid,0,0,0)
            holder.addMyMasjid.text = context.getString(R.string.my_masjid)
        } else {
            holder.addMyMasjid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star,0,0,0)
            holder.addMyMasjid.text = context.getString(R.string.add_as_my_masjid)
        }




        // Each listener reads holder.adapterPosition at click time rather than the bound position,
        // so a click after rows are removed still reaches the current item. Until the list is laid
        // out again that position is NO_POSITION, and such a click is ignored.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                recyclerItemClickListener.onClick(holder.adapterPosition,holder.itemView,masjidList[holder.adapterPosition])
            }
        })

        holder.direction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                recyclerItemClickListener.onClick(holder.adapterPosition,holder.direction,masjidList[holder.adapterPosition])
            }
        })

        // Toggles this row as my masjid. If the saved id equals this row's id, the saved id is
        // cleared to "" and removeMyMasjid is sent; otherwise this id replaces the saved one and
        // addMyMasjid is sent.
        holder.addMyMasjid.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                // Only a logged-in user may change it; the else branch redirects to the account
                // screen.
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    val masjidId = masjidList[holder.adapterPosition].masjidId
                    val myMasjidId = sharedPreferenceHelper.getString("my_masjid_id")
                    if (myMasjidId == masjidId) {
                        removeMyMasjid(sharedPreferenceHelper.getString("user_id"))
                        sharedPreferenceHelper.saveString("my_masjid_id","")
                        // A full redraw rather than one row, since changing the saved id also
                        // changes the label of the row that held it before.
                        notifyDataSetChanged()
                    } else {
                        // The preference is saved before the call is sent and stays whatever the
                        // server returns, because the callbacks do nothing with the reply.
                        sharedPreferenceHelper.saveString("my_masjid_id", masjidId)
                        addMyMasjid(sharedPreferenceHelper.getString("user_id"), masjidId)
                        notifyDataSetChanged()
                    }
                } else {
                    // Shows a toast and starts AccountActivity from the adapter's context.
                    showToast(context)
                    val intent = Intent(context,AccountActivity::class.java)
                    context.startActivity(intent)
                }
            }
        })

        // Toggles the favourite flag. In "fav" mode, removing a favourite drops the row entirely;
        // in other modes the row stays and only its flag flips.
        holder.addFav.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    if (masjidList[holder.adapterPosition].isFavourite) {
                        // The id is read here, before removeAt. Reading it after removal would
                        // send the id of the item that moved into this index.
                        removeFav(sharedPreferenceHelper.getString("user_id"), masjidList[holder.adapterPosition].masjidId)
                        if (mode == "fav") {
                            // Example: mode "fav" with three rows and a click at position 1 sends
                            // removeFav for that item, then the list shrinks to two and the old
                            // third row becomes position 1.
                            masjidList.removeAt(holder.adapterPosition)
                            notifyDataSetChanged()
                        } else {
                            masjidList[holder.adapterPosition].isFavourite = false
                            notifyDataSetChanged()
                        }
                    } else {
                        markFav(sharedPreferenceHelper.getString("user_id"), masjidList[holder.adapterPosition].masjidId)
                        // Set locally right after the call is queued, so the heart icon changes
                        // without waiting for the server.
                        masjidList[holder.adapterPosition].isFavourite = true
                        notifyDataSetChanged()
                    }
                } else {
                    showToast(context)
                    val intent = Intent(context,AccountActivity::class.java)
                    context.startActivity(intent)
                }
            }
        })
    }

    /**
     * Looks up each child view once when a row is inflated, so onBindViewHolder only assigns
     * values. Every view listed must exist in item_mosque, or findViewById fails here.
     */
    class ItemViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val masjidName: AppCompatTextView = view.findViewById(R.id.mosque_name)
        val masjidAddress: AppCompatTextView = view.findViewById(R.id.mosque_address)
        val updatedDate: AppCompatTextView = view.findViewById(R.id.updated_date)
        val direction: AppCompatTextView = view.findViewById(R.id.directions)
        val addMyMasjid: AppCompatTextView = view.findViewById(R.id.add_my_masjid)
        val addFav: AppCompatTextView = view.findViewById(R.id.add_fav)
        val namazName: AppCompatTextView = view.findViewById(R.id.sorted_by_name)
        val namazTime: AppCompatTextView = view.findViewById(R.id.sorted_by_time)
    }


    /**
     * Queues the request on Retrofit's background thread and returns at once. A successful reply
     * is ignored, and a failure only logs its message under the "MosqueList" tag.
     */
    fun markFav(userId: String, masjidId: String) {
        getRetrofitClient().markFav(userId,masjidId).enqueue(object : Callback<BaseResponse>{
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d("MosqueList",t.message)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

            }
        })
    }

    /**
     * Has the same shape as markFav but calls removeFav; the adapter has already changed the flag
     * or dropped the row before any reply arrives.
     */
    fun removeFav(userId: String, masjidId: String) {
        getRetrofitClient().removeFav(userId,masjidId).enqueue(object : Callback<BaseResponse>{
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d("MosqueList",t.message)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

            }
        })
    }

    /**
     * Sends the user id and the chosen masjid id. The adapter has already saved the id locally,
     * and the reply is not used.
     */
    fun addMyMasjid(userId: String, masjidId: String) {
        getRetrofitClient().addMyMasjid(userId, masjidId).enqueue(object : Callback<BaseResponse>{
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d("MosqueList",t.message)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

            }
        })
    }

    /**
     * Takes only the user id, with no masjid id, so the request refers to the user's current
     * my-masjid entry. Like the others, it only logs on failure.
     */
    fun removeMyMasjid(userId: String) {
        getRetrofitClient().removeMyMasjid(userId).enqueue(object : Callback<BaseResponse>{
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d("MosqueList",t.message)
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

            }
        })
    }
}
