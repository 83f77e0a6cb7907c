package com.sylelin.ktxbase.model

import androidx.lifecycle.ViewModel

/**
 * 基类viewModel 所有viewModel都要继承基类
 */
open class BaseViewModel: ViewModel() {

}
