package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets (the offline card switcher, the item actions): a Material bottom-sheet dialog. */
abstract class BaseFragment : BottomSheetDialogFragment()
