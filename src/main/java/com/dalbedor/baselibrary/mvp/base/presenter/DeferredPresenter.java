/*
 * Presenter that queues actions meant for the view and runs them once a view is available. enqueue
 * adds an action and then tries to flush. attachView flushes right after the base class has built
 * the view proxy, so actions queued before the first attach run at that point, in order. onDestroy
 * drops anything still queued.
 */
package com.dalbedor.baselibrary.mvp.base.presenter;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.dalbedor.baselibrary.mvp.view.MvpView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 延迟的Presenter(在绑定View之前,还不能执行某个操作,则
 * 延迟加入到队列中,绑定View后再执行)
 */
public class DeferredPresenter<V extends MvpView> extends BasePresenter<V> {
    /**
     * First in, first out: flushPending polls from the head, so actions run in the order they were
     * enqueued.
     */
    private Queue<ViewAction<V>> pendingActions = new ConcurrentLinkedQueue<>();
    private boolean attached;

    public DeferredPresenter(Context context) {
        super(context);
    }

    public interface ViewAction<V> {
        void apply(@NonNull V view);
    }

    @Override
    public void attachView(@NonNull V mvpView) {
        super.attachView(mvpView);
        attached = false;
        flushPending();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingActions.clear();
        attached = false;
    }

    @MainThread
    protected final void enqueue(ViewAction<V> action) {
        pendingActions.add(action);
        flushPending();
    }

    private void flushPending() {
        V current = getView();
        // getView is null only until the first successful attachView, so actions wait in the queue
        // only up to that point.
        if (current == null) {
            return;
        }
        // An action that calls enqueue while running adds to this same queue, and its action runs
        // before this loop ends.
        while (!pendingActions.isEmpty()) {
            ViewAction<V> action = pendingActions.poll();
            action.apply(current);
        }
    }
}
