/*
 * Base fragment that inflates a data-binding layout once and keeps its root view, so a recreated
 * view gets the same view and binding back. initView runs only on the first onViewCreated.
 * initData runs there too, or with lazyInitData it runs in onResume when the fragment is not
 * hidden, and it runs again after each onDestroyView. The binding is unbound in onDestroy.
 */
package com.jalronex.library.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.components.ImmersionFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class XBaseFragment<T : ViewDataBinding>(
    private val layout: Int,
    private val lazyInitData: Boolean = false,
    val initPageNumber: Int = 0
) : ImmersionFragment() {

    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Kept across view recreation, so onCreateView returns it instead of inflating again.
     */
    private var rootView: View? = null
    /**
     * Limits initView, and eager initData, to the first onViewCreated of this instance.
     */
    private var isFirstLoad = true
    /**
     * Used only for lazy loading; onDestroyView clears it so the next view gets initData again on
     * resume.
     */
    private var isLoaded: Boolean = false

    private var _mBinding: T? = null

    val mBinding: T
        get() = _mBinding!!

    /**
     * Created from the host activity on first access, so it must first be read while the fragment
     * is attached, or requireActivity throws.
     */
    val mLoadingTip by lazy {
        QMUITipDialog.Builder(requireActivity())
            .setIconType(1).create().apply {
                setCanceledOnTouchOutside(false)
                setCancelable(true)

            }
    }

    fun showFailedDialog(msg:String){
        QMUITipDialog.Builder(requireContext())
            .setTipWord(msg).setIconType(3).create()
            .apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                show()
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a second onCreateView after onDestroyView, rootView is non-null, so the cached view
        // and binding are returned unchanged.
        if (rootView == null) {
            _mBinding = DataBindingUtil.inflate(inflater, layout, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding observes LiveData with the activity's lifecycle, not the fragment view's
        // lifecycle.
        mBinding.lifecycleOwner = requireActivity()
        if (isFirstLoad) {
            initView()
            if (!lazyInitData) {
                initData()
            }
            isFirstLoad = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: with lazyInitData true and the fragment visible, the first onResume calls
        // initData and later resumes skip it. A hidden fragment waits for a resume while shown.
        if (!isLoaded && !isHidden && lazyInitData) {
            initData()
            isLoaded = true
        }
    }

    /**
     * Left empty, so the status bar is configured only if a subclass overrides this.
     */
    override fun initImmersionBar() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        _mBinding?.unbind()
    }

    abstract fun initView()

    abstract fun initData()
}
