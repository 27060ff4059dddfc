/*
 * An empty ViewModel root that bounds the VM type parameter of the base screens.
 */
package com.lansadex.lib_base.app

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
