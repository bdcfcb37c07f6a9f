package com.jalronex.library.bean.user

/** The customer info endpoint returns the same object as [CustomerInfo]. */
typealias CustomerInfoBean = CustomerInfo
