package com.galneto.cleaner.business.vip.lib

import androidx.lifecycle.ViewModel
import di.AppDependency

/**
 * 公共 ViewModel
 */
class CommonViewModel(appDependency: AppDependency) : ViewModel() {

}
