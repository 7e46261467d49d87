/*
 * Keeps a process-wide reference to the running application, so code without its own Context can
 * reach one through getContext.
 */
package tech.zalnonex.oca.internal.ui

import android.app.Application
import android.content.Context

class OcaApplication : Application() {

    override fun onCreate() {
        instance = this
        super.onCreate()

    }

    companion object{
        var instance: OcaApplication? = null
            private set

        @JvmStatic
        fun getContext(): Context?{
            return instance
        }
    }
}
