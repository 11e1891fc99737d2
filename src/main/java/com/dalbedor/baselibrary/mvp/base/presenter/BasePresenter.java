/*
 * Base presenter that keeps weak references to a Context and to the attached view, and hands out a
 * dynamic proxy in place of the view. attachView wraps the view in a WeakReference and builds a
 * java.lang.reflect.Proxy whose handler forwards each call to the referenced view. getView returns
 * that proxy, so presenter code can call the view without null checks. After detachView clears the
 * reference, or once the view is collected, calls through the proxy do nothing and return null.
 */
package com.dalbedor.baselibrary.mvp.base.presenter;

import android.content.Context;

import com.dalbedor.baselibrary.mvp.view.MvpView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
    private WeakReference<Context> contextRef;
    private WeakReference<V> viewRef;//View接口类型的弱引用
    /**
     * The proxy built over viewRef. detachView does not reset it, so getView keeps returning it
     * after a detach.
     */
    private V view;

    /**
     * Returns the reference itself; callers must call get() and handle null once the Context has
     * been collected.
     */
    public WeakReference<Context> getContext() {
        return contextRef;
    }

    public BasePresenter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public V getView() {
        return view;
    }

    /**
     * 获得当前绑定View的弱引用的hashCode
     */
    protected Object getViewHash() {
        // Hashes the WeakReference object, not the view. Each attachView creates a new reference,
        // so the value identifies the current attachment.
        if (viewRef != null && viewRef.get() != null) {
            return viewRef.hashCode();
        }
        return null;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        // getInterfaces lists only the interfaces declared directly on the view's own class, not
        // those inherited from superclasses, and the proxy implements only these.
        Class<?>[] interfaces = view.getClass().getInterfaces();

        try {
            // If proxy creation throws, the exception is printed and view keeps its previous
            // value, which is null before the first successful attach.
            this.view = (V) Proxy.newProxyInstance(viewRef.get().getClass().getClassLoader(), interfaces,
                    new ViewInvocationHandler<V>(viewRef));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        // Needs a prior attachView, since viewRef stays null until then.
        viewRef.clear();
    }

    /**
     * 界面暂停的时候
     */
    public void onPause() {
    }

    /**
     * 界面销毁的时候
     */
    @Override
    public void onDestroy() {
    }

    /**
     * 这个类的核心在于InvocationHandler,把对代理View的调用转发给目标View
     */
    private class ViewInvocationHandler<V extends MvpView> implements InvocationHandler {
        private WeakReference<V> target;

        public ViewInvocationHandler(WeakReference<V> target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Calls on the proxy return null when the view is detached or gone, or the forwarded
            // call throws; exceptions are printed, not rethrown.
            V view = target.get();
            if (view != null) {
                try {
                    // The proxy also routes Object methods such as toString here. args is null for
                    // methods without parameters, and Method.invoke accepts that.
                    return method.invoke(view, args);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
