/*
 * Map from string ids to presenters, each wrapped in a PresenterHolder. bindPresenter inserts or
 * replaces the presenter for an id, unbindPresenter removes the entry, and clear empties the map.
 * Null ids and null presenters are rejected with NullPointerException. The backing HashMap has no
 * synchronization.
 */
package com.dalbedor.baselibrary.mvp.lce;

import com.dalbedor.baselibrary.mvp.base.presenter.Presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 存储Presenter层的缓存类
 */
public class PresenterCache {
    /**
     * id -> Presenter 的映射
     */
    private final Map<String, PresenterHolder> presenters = new HashMap<>();

    /**
     * Package-private, so instances can be created only from within this package.
     */
    PresenterCache() {
    }

    /**
     * 清空所有的key和对应的Presenter
     */
    public void clear() {
        presenters.clear();
    }

    /**
     * 绑定presenter和id的映射关系
     */
    public void bindPresenter(String id, Presenter<?> presenter) {
        if (id == null) {
            throw new NullPointerException("\u4f60\u7684ID\u4e3a\u7a7a");
        }
        if (presenter == null) {
            throw new NullPointerException("\u4f60\u7684presenter\u4e0d\u80fd\u4e3a\u7a7a...");
        }
        // Binding an id a second time keeps the existing holder and swaps its presenter, so an id
        // maps to at most one presenter.
        PresenterHolder holder = presenters.get(id);
        if (holder == null) {
            holder = new PresenterHolder();
            holder.presenter = presenter;
            presenters.put(id, holder);
        } else {
            holder.presenter = presenter;
        }
    }

    public void unbindPresenter(String id) {
        if (id == null) {
            throw new NullPointerException("\u4f60\u7684ID\u4e3a\u7a7a");
        }
        // HashMap.remove ignores an id that is not present.
        presenters.remove(id);
    }

    static final class PresenterHolder {
        private Presenter<?> presenter;
    }
}
