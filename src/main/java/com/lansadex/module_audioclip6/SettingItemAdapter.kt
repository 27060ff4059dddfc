/*
 * Binds SettingItem rows into ItemSettingBinding views for a RecyclerView.
 */
package com.lansadex.module_audioclip6

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_audioclip6.databinding.ItemSettingBinding

class SettingItemAdapter : BindingRvAdapter<SettingItem, ItemSettingBinding>() {

	override fun onBind(binding: ItemSettingBinding, item: SettingItem, position: Int) {
		binding.itemIcon.setImageResource(item.icon)
		binding.itemMore.setImageResource(item.moreIcon)
		// The title is item.type's name and is not looked up from a string resource.
		binding.itemTitle.text = item.type.name
	}

}
