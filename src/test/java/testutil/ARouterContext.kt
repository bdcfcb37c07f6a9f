package testutil

import org.robolectric.RuntimeEnvironment

/**
 * ARouter initialises once per class loader and keeps that first test's application for the
 * screens it starts without a context (e.g. the login page of a click that needs a login): point
 * it at this test's application.
 */
fun routeFromThisTest() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply {
        isAccessible = true
        set(null, RuntimeEnvironment.getApplication())
    }
}
