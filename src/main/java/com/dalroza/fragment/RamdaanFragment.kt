/*
 * Shows the Ramadan table in a RecyclerView whose RamdaanListAdapter gets the fragment's context
 * and the rows from getRamdaanList. Nothing is loaded from the network, and the list is built
 * again each time the view is created.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R
import com.dalroza.adapter.RamdaanListAdapter
import com.dalroza.utils.getRamdaanList

/**
 * Ramadan calendar: the fixed sehri and iftar table under a header naming its columns.
 */
class RamdaanFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = RamdaanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_ramdaan, container, false)
        // context!! holds here because onCreateView only runs while the fragment is attached.
        v.findViewById<RecyclerView>(R.id.ramdaan_list).adapter = RamdaanListAdapter(context!!, getRamdaanList(context!!))
        return v
    }
}
