/*
 * Hosts a MembersFragment as this screen's whole content and gives it the launching intent's
 * extras as its arguments, so the fragment reads its input from those arguments.
 */
package com.selsanex.ui.activities.consortia

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.selsanex.R
import com.selsanex.ui.fragments.consortiamembers.MembersFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ConsortiaLibraryMembersLayoutBinding

@AndroidEntryPoint
class LibraryMembersSelectionActivity : Hilt_LibraryMembersSelectionActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutBinding = ConsortiaLibraryMembersLayoutBinding.inflate(layoutInflater);
        setContentView(layoutBinding.root)
        val fragment = MembersFragment()
        fragment.arguments = intent.extras
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction =  fragmentManager.beginTransaction()
        // The fragment replaces what is there and gets no back-stack entry. On each onCreate,
        // including recreation, the container ends up with one fresh fragment, and Back closes the
        // activity instead of emptying the frame.
        fragmentTransaction.replace(R.id.consortia_members_frame_layout, fragment)
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
    }
}
