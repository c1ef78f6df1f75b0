/*
 * Mistake-collection screen: the shared tree activity launched with practice type 2, with its own
 * title and a mistake-specific empty page. setCustomConvert turns status codes into load-status
 * callbacks, and null or unknown codes fall back to the success page. addCustomStatusCallback
 * registers the empty page so code 0 has a layout to show.
 */
package com.melsanor.tab.exercise

import android.content.Context
import android.content.Intent
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import unnamed.ErrorCallback
import unnamed.MistakeEmptyCallback
import unnamed.NoNetworkCallback
import unnamed.TimeoutCallback

class PracticeMistakePoolActivity : AbstractTreeActivity() {
    override fun setCustomConvert(result: Int?): Class<out Callback> =
            when (result) {
                2 -> TimeoutCallback::class.java
                1 -> ErrorCallback::class.java
                0 -> MistakeEmptyCallback::class.java
                3 -> NoNetworkCallback::class.java
                4 -> SuccessCallback::class.java
                else -> SuccessCallback::class.java
            }

    override fun getHeadTitle(): String = "错题集"

    companion object {
        fun start(context: Context, categoryId: Long) {
            val intent = Intent()
            intent.setClass(context, PracticeMistakePoolActivity::class.java)
            // Only the category id and type are put, so sourceName stays null for screens opened
            // through this method.
            intent.putExtra("args_0", categoryId)
            // Type 2 is forwarded unchanged to the question screen when an item is tapped.
            intent.putExtra("args_2", 2)
            context.startActivity(intent)
        }
    }

    override fun addCustomStatusCallback(service: LoadService<Int>?) {
        super.addCustomStatusCallback(service)
        service?.run {
            loadLayout?.addCallback(MistakeEmptyCallback().setCallback(this@PracticeMistakePoolActivity, null))
        }
    }
}
