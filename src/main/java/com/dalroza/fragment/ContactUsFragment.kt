/*
 * Contact screen with no logic of its own: newInstance gives it an empty argument bundle, and
 * onCreateView only inflates fragment_contact_us without attaching it, leaving that to the
 * fragment manager.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R

class ContactUsFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            val bundle = Bundle()
            val fragment = ContactUsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }
}
