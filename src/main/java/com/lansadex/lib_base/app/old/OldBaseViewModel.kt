/*
 * An empty ViewModel that bounds the VM type parameter of OldBaseActivity1.
 */
package com.lansadex.lib_base.app.old

import androidx.lifecycle.ViewModel

open class OldBaseViewModel : ViewModel()
