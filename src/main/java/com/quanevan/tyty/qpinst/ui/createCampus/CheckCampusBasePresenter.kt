/*
 * Runs a check on the campus name on a thread-pool thread and passes the outcome to subclasses.
 * updateCampusName stores the name. startCheck stops the previous task, cancels its future, then
 * prepares a CheckCampusTask for the stored name and submits it. The task's result calls
 * onCampusAvailable when it is ok and onCampusUnavailable when it is not. detachView cancels the
 * pending future.
 */
package com.quanevan.tyty.qpinst.ui.createCampus

import com.quanevan.common.UI.base.BasePresenter
import com.quanevan.common.UI.base.PageView
import com.quanevan.common.cominterface.OnFinishListener
import com.quanevan.service.social.model.InstCreateState
import com.quanevan.thread.ThreadPool

import java.util.concurrent.Future

abstract class CheckCampusBasePresenter<V : PageView?> : BasePresenter<V>() {
    var campusName: String? = null
    private var checkTask: CheckCampusTask? = null
    private var checkFuture: Future<*>? = null

    fun updateCampusName(campusName: String?) {
        this.campusName = campusName
    }

    abstract fun onCampusUnavailable(instCreateState: InstCreateState)
    abstract fun onCampusAvailable(instCreateState: InstCreateState)

    fun startCheck() {
        if (checkTask != null) {
            checkTask!!.stop()
        }
        cancelCheck()
        // The name is captured when the task is built, so updateCampusName has to run before
        // startCheck for a new name to be checked.
        checkTask = CheckCampusTask(campusName, object : OnFinishListener<Boolean, InstCreateState> {
            override fun onFinish(isOk: Boolean, instCreateState: InstCreateState) {
                if (isOk) {
                    onCampusAvailable(instCreateState)
                } else {
                    onCampusUnavailable(instCreateState)
                }
            }
        })
        // prepare runs on the calling thread before the task is handed to the executor.
        checkTask!!.prepare()
        checkFuture = ThreadPool.getExecutor().submit(checkTask)
    }

    fun cancelCheck() {
        // cancel(true) may interrupt a running task, and clearing the field makes a second call do
        // nothing.
        checkFuture?.cancel(true)
        checkFuture = null
    }

    override fun detachView() {
        super.detachView()
        cancelCheck()
    }
}
