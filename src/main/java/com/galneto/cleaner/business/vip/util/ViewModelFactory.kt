/*
 * Creates the VIP view models for a ViewModelProvider, wrapping the given VipService in a new
 * VipDataSource for each instance. Only the two listed view model types are handled; any other
 * class throws IllegalArgumentException.
 */
package com.galneto.cleaner.business.vip.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galneto.cleaner.business.vip.lib.CommonViewModel
import com.galneto.cleaner.business.vip.ui.viewmodel.VipIntroViewModel
import n6.VipService
import q1.VipDataSource

class ViewModelFactory(val dataSource: VipService) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches supertypes, so a request for a broader type such as
            // ViewModel is served by this first branch.
            modelClass.isAssignableFrom(VipIntroViewModel::class.java) -> {
                VipIntroViewModel(VipDataSource(dataSource)) as T
            }

            modelClass.isAssignableFrom(CommonViewModel::class.java) -> {
                CommonViewModel(VipDataSource(dataSource)) as T
            }

            else -> {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
