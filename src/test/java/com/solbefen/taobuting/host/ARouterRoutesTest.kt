/*
 * Checks that ARouter, once initialised with the test Application, resolves three kinds of route:
 * the library's own autowired service, a service provider registered under /share, and an activity
 * route under /login. Each check compares the resolved class name with the app class expected for
 * that path.
 */
package com.solbefen.taobuting.host

import android.app.Application
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.telrilor.library.commons.router.ARouterUtils
import com.telrilor.library.commons.service.TstServiceIProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARouterRoutesTest {

    @Test
    fun routeTablesAreFoundOnTheClassPath() {
        val app = RuntimeEnvironment.getApplication()
        // Init has to run before the first build or getService call, because the route lookups
        // below read the tables that init loads.
        ARouter.init(app) // as CommonApplication.initRoute does

        // arouter-api's own table
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() is AutowiredService)

        val share = ARouterUtils.getService("/share/TstServiceImpl", TstServiceIProvider::class.java)
        assertEquals("com.solbefen.taobuting.TstServiceImpl", share?.javaClass?.name)
        // The path /login/LoginActivity leads to LoginPwActivity, so the names do not match. The
        // shadowed Application records the started intent, which lets the target class be read
        // back without running that screen.
        ARouter.getInstance().build("/login/LoginActivity").navigation(app)
        assertEquals("com.solbefen.taobuting.ui.login.LoginPwActivity",
            shadowOf(app).nextStartedActivity?.component?.className)
    }
}
