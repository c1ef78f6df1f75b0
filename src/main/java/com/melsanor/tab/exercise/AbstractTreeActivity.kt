/*
 * Shows one category's knowledge items as a tree list for a practice type taken from the launching
 * intent, and opens the question screen for a tapped item. onContentCreated reads the extras,
 * wires the adapter and subscribes to the view model's data and error LiveData. onResume and
 * onReloadData request data with the same category and type, and both observers hide loading
 * before either filling the list or showing a load-status page. Subclasses supply the title and
 * the status-code mapping.
 */
package com.melsanor.tab.exercise

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsanor.commonlib.base.BaseHeadActivity
import com.melsanor.practice.R
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity
import com.melsanor.tab.exercise.data.KnowledgeItem
import com.melsanor.tab.exercise.data.QuestionOption
import com.melsanor.tab.exercise.viewmodels.PracticeCategoryInfoViewModel
import unnamed.ListUtils
import unnamed.LoadErrorConverter
import unnamed.TreeAdapter

/**
 * 展示某个科目的收藏数据、错题数据
 */
abstract class AbstractTreeActivity : BaseHeadActivity() {

    private lateinit var mDataAdapter: TreeAdapter

    private lateinit var mPracticeCategoryInfoViewModel: PracticeCategoryInfoViewModel

    private var categoryId: Long? = null

    private var sourceName: String? = null

    private var practiceType: Int? = null//收藏还是错题

    /**
     * Created once per activity instance, so the view model held in its store is not kept when the
     * activity is recreated.
     */
    private val owner = HostOwner(this)

    override fun getLayoutId(): Int = R.layout.layout_just_recycler

    override fun onContentCreated(view: View) {
        super.onContentCreated(view)
        // The extras default to -1, so categoryId and practiceType are never null afterwards and
        // the !! uses below cannot throw; sourceName stays null when "args_1" is absent.
        categoryId = intent.getLongExtra("args_0", -1)
        sourceName = intent.getStringExtra("args_1")
        practiceType = intent.getIntExtra("args_2", -1)

        mDataAdapter = TreeAdapter(practiceType!!)
        val recyclerTree = findViewById<RecyclerView>(R.id.recycler_tree)
        recyclerTree.adapter = mDataAdapter
        recyclerTree.layoutManager = LinearLayoutManager(this)
        mDataAdapter.setOnItemClick {
            // Looks up the item at the tapped position in the adapter's current items.
            val items = (mDataAdapter.getItems() as List<KnowledgeItem>).get(it)
            startActivity(Intent(this, QuestionAndAnalysisActivity::class.java).apply {
                // Type 1 is forwarded as 3 and any other type as itself: a list opened with 1
                // passes 3, one opened with 2 passes 2.
                putExtra("questionOption", QuestionOption(items.currentLevel, items.id, if (practiceType == 1) 3 else practiceType
                        ?: -1, categoryId!!, items.name, false, items.timeIfContinue, items, sourceName))
            })
        }


        // Scoped to HostOwner's own store rather than the activity's.
        mPracticeCategoryInfoViewModel = ViewModelProvider(owner).get(PracticeCategoryInfoViewModel::class.java)
        //根据传入的不同类型 显示不同的问题

        mPracticeCategoryInfoViewModel.mPracticeCategoryInfoLiveData.observe(owner, object : Observer<List<KnowledgeItem>> {
            override fun onChanged(result: List<KnowledgeItem>?) {
                showLoading(false)
                onReloadSuccess()
                if (result != null && result.isNotEmpty()) {
                    recyclerTree.visibility = View.VISIBLE
                    mDataAdapter.submitList(ListUtils.copyOf(result))
                } else {
                    // Null or empty result: code 0 is the one both subclasses' setCustomConvert
                    // map to their empty-state callback.
                    mActivityLoadService?.showWithConvertor(0)
                }
            }
        })

        mPracticeCategoryInfoViewModel.baseErrorLiveData.observe(owner, object : Observer<Pair<Int, String>> {
            override fun onChanged(codeWithMsg: Pair<Int, String>) {
                showLoading(false)
                // Only the numeric code is used; the message in the pair is ignored.
                mActivityLoadService?.showWithConvertor(LoadErrorConverter.convert(codeWithMsg.first));
            }
        })


    }

    override fun onReloadData() {
        super.onReloadData()
        mPracticeCategoryInfoViewModel.getPracticeInfoByCategory(categoryId ?: -1, practiceType
                ?: -1)
    }

    /**
     * Refetches on every resume, including on return from the question screen, then shows loading
     * until one of the two observers turns it off.
     */
    override fun onResume() {
        super.onResume()
        mPracticeCategoryInfoViewModel.getPracticeInfoByCategory(categoryId ?: -1, practiceType
                ?: -1)

        showLoading(true)
    }

    override fun setStatusView(): View = findViewById(R.id.recycler_tree)

    class HostOwner(private val hostActivity: FragmentActivity) : ViewModelStoreOwner, LifecycleOwner {
        private val store = ViewModelStore()

        init {
            // Clearing the store on ON_DESTROY lets the view model's onCleared run when the
            // activity goes away.
            hostActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) store.clear()
            })
        }

        override fun getLifecycle(): Lifecycle {
            return hostActivity.lifecycle
        }

        override fun getViewModelStore(): ViewModelStore {
            // This owner's own store, so this view model is not shared with the activity's own
            // store; it is cleared when the activity is destroyed.
            return store
        }
    }
}
