/*
 * Shows a modal progress dialog driven by the LoadState values passed to updateState. When the
 * dialog is already showing, updateState writes progress, message and cancel-button visibility
 * straight into the binding. Otherwise it calls show and stores that work in onDialogShow, which
 * the show listener set in onViewCreated runs once the dialog appears. The overridden show removes
 * an instance that was added earlier before adding it again, so one object can be shown
 * repeatedly.
 */
package com.ll.hwaudio.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ll.hwaudio.databinding.DialogLoadFragmentBinding

/**
 * Every show call made by updateState reuses manager and name, with name as the fragment tag.
 */
class ProgressDialog(private val manager: FragmentManager, val name: String) :
    DialogFragment() {
    private lateinit var binding: DialogLoadFragmentBinding
    /**
     * Becomes true on the first show and is never reset, so every later show first removes this
     * fragment.
     */
    private var isAdd: Boolean = false
    private var onClickCancel: (() -> Unit)? = null
    /**
     * This is the only callback that can be set from outside. The cancel button runs it, and a
     * click does nothing if it was never set.
     */
    fun setOnClickCancel(l: () -> Unit) { onClickCancel = l }
    private var onDialogShow: (() -> Unit)? = null
    private var onDialogDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // binding is lateinit and is assigned only here, so updateState touches it directly only
        // while the dialog is showing.
        binding = DialogLoadFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners read the fields at the moment they fire, so a callback that updateState
        // assigns after show is still the one that runs.
        dialog?.setOnShowListener {
            onDialogShow?.invoke()
        }
        dialog?.setOnDismissListener {
            onDialogDismiss?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            onClickCancel?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateState(state: LoadState) {
        // Before the Dialog exists, dialog is null and this is false, so the state takes the show
        // path.
        val isDialogShow = dialog?.isShowing ?: false
        // A state written straight into the shown dialog must not be overwritten by a show callback
        // still pending from an earlier state.
        if (isDialogShow) onDialogShow = null
        when (state) {
            is LoadState.Start -> {
                if (!isDialogShow) {
                    show(manager, name)
                    // show commits its transaction later, so this callback is in place before the
                    // dialog appears. For example, Start("Preparing") while hidden shows the
                    // dialog, then resets the bar to 0 and displays "Preparing".
                    onDialogShow = {
                        binding.pbProgress.progress = 0
                        binding.tvDesc.text = state.msg
                    }
                    // Start and Loading keep the dialog from being dismissed by back press or an
                    // outside touch; Fail, Success and Cancel allow it.
                    isCancelable = false
                }
            }
            is LoadState.Cancel -> {
                // Cancel only updates a visible dialog; when none is showing it does nothing, like
                // None.
                if (isDialogShow) {
                    binding.tvCancel.visibility = View.GONE
                    binding.tvDesc.text = state.msg
                    isCancelable = true
                }
            }
            is LoadState.Loading -> {
                if (isDialogShow) {
                    binding.pbProgress.progress = state.progress
                    binding.tvDesc.text = state.msg
                    isCancelable = false
                } else {
                    show(manager, name)
                    isCancelable = false
                }
            }
            is LoadState.Fail -> {
                if (isDialogShow) {
                    binding.pbProgress.progress = 100
                    binding.tvDesc.text = state.msg
                    binding.tvCancel.visibility = View.GONE
                    isCancelable = true
                } else {
                    show(manager, name)
                    onDialogShow = {
                        binding.pbProgress.progress = 100
                        binding.tvDesc.text = state.msg
                        binding.tvCancel.visibility = View.GONE
                    }
                    isCancelable = true
                }
            }
            is LoadState.Success -> {
                if (isDialogShow) {
                    binding.pbProgress.progress = 100
                    binding.tvDesc.text = state.msg
                    binding.tvCancel.visibility = View.GONE
                    isCancelable = true
                } else {
                    show(manager, name)
                    onDialogShow = {
                        binding.pbProgress.progress = 100
                        binding.tvDesc.text = state.msg
                    }
                    isCancelable = true
                }
            }
            is LoadState.None -> {}
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdd) {
            //Fragment弹窗再次调用 show 的前置操作
            val ft = manager.beginTransaction()
            // This removal is committed on its own before super.show, so the same instance is
            // removed and then added again under the tag.
            ft.remove(this)
            ft.commit()
        }
        isAdd = true
        super.show(manager, tag)
    }
}
