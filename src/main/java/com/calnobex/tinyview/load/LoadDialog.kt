/*
 * Shows a non-cancelable progress dialog on Start, then updates its text, progress bar and icon on
 * Loading, Fail and Complete. Fail and Complete make the dialog cancelable again. updateState is
 * the entry point. Start displays the dialog through the stored manager and tag. The other states
 * touch the views only while the dialog is showing, because binding is set only in onCreateView.
 */
package com.calnobex.tinyview.load

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calnobex.tinyview.R
import com.calnobex.tinyview.databinding.DialogLoadFragmentBinding

/**
 * Keeps the manager and tag so updateState can show the dialog itself. The defaults give the
 * no-argument constructor FragmentManager uses to re-create a shown dialog after recreation.
 */
class LoadDialog(private val fManager: FragmentManager? = null,private val name: String = "") : DialogFragment() {

    private lateinit var binding: DialogLoadFragmentBinding
    private var state: LoadState = LoadState.Complete()

    private var onDialogDismiss: (() -> Unit)? = null
    private var onDialogShow: (() -> Unit)?  = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DialogLoadFragmentBinding.bind(
                inflater.inflate(R.layout.dialog_load_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners read the hook fields when they fire, so a hook assigned after show() still
        // runs.
        dialog?.setOnShowListener {
            onDialogShow?.invoke()
        }
        dialog?.setOnDismissListener {
            onDialogDismiss?.invoke()
        }
    }

    fun updateState(state: LoadState){

        this.state = state
        val show = dialog?.isShowing ?: false

        if (state is LoadState.Start){
            //没有显示
            if (!show){
                // This needs the manager passed at construction. The Start message goes into
                // onDialogShow because the views are not created yet right after show().
                show(fManager!!,name)
                onDialogShow = {
                    isCancelable = false
                    binding.messageText.text = state.message
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.completeImage.visibility = View.INVISIBLE
                }
            }
        } else if (state is LoadState.Loading){
            // Before the dialog shows, Loading, Fail and Complete are only stored in state, so the
            // lateinit binding is never read.
            if (show){
                binding.messageText.text = state.message
                binding.loadingBar.progress = state.progress
                binding.loadingBar.visibility = View.VISIBLE
                binding.completeImage.visibility = View.INVISIBLE
            }
        } else if (state is LoadState.Fail){
            if (show){
                // Fail and Complete let the user dismiss the dialog that Start made
                // non-cancelable.
                isCancelable = true
                binding.messageText.text = state.message
                binding.loadingBar.visibility = View.INVISIBLE
                binding.completeImage.visibility = View.VISIBLE
                binding.completeImage.setImageResource(R.drawable.ic_baseline_priority_fail)
            }
        } else if (state is LoadState.Complete){
            if (show){
                isCancelable = true
                binding.loadingBar.visibility = View.INVISIBLE
                binding.messageText.text = state.message

                binding.completeImage.visibility = View.VISIBLE
                binding.completeImage.setImageResource(R.drawable.ic_baseline_check_right)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from the remove or the show is printed and swallowed, so updateState
            // gets no failure signal.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
