/*
 * Favourites screen: the shared tree activity launched with practice type 1, with its own title
 * and a favourites empty page. Status codes map to load-status callbacks the same way as on the
 * mistake screen, with 0 giving the favourites empty page and null or unknown codes the success
 * page. The empty page is registered on the load layout in addCustomStatusCallback so it can be
 * shown.
 */
package com.melsanor.tab.exercise

import android.content.Context
import android.content.Intent
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import unnamed.ErrorCallback
import unnamed.FavoriteEmptyCallback
import unnamed.NoNetworkCallback
import unnamed.TimeoutCallback

/**
 * 我的收藏 列表
 */

class PracticeStarActivity : AbstractTreeActivity() {
    override fun setCustomConvert(result: Int?): Class<out Callback> =
            when (result) {
                2 -> TimeoutCallback::class.java
                1 -> ErrorCallback::class.java
                0 -> FavoriteEmptyCallback::class.java
                3 -> NoNetworkCallback::class.java
                4 -> SuccessCallback::class.java
                else -> SuccessCallback::class.java
            }

    override fun getHeadTitle(): String = "我的收藏"

    companion object {
        fun start(context: Context, categoryId: Long) {
            val intent = Intent()
            intent.setClass(context, PracticeStarActivity::class.java)
            // No "args_1" is put here, so sourceName is null on this screen.
            intent.putExtra("args_0", categoryId)
            // Type 1 becomes 3 when a tapped item is passed to the question screen.
            intent.putExtra("args_2", 1)
            context.startActivity(intent)
        }
    }

    override fun addCustomStatusCallback(service: LoadService<Int>?) {
        super.addCustomStatusCallback(service)
        service?.run {
            loadLayout?.addCallback(FavoriteEmptyCallback().setCallback(this@PracticeStarActivity, null))
        }
    }

}
