package com.ixlevel.lib_audioselect.interfaces

/**
 * A list that redraws its rows when AudioSelectUtils.callBackRefreshList runs.
 */
interface OnRefreshListListener {
    fun refreshData()
}
