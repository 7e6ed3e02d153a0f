// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, obfuscated build): b.b_2 is
// OnLoadMoreListener, called when the list reaches its end. Listeners implement a(j) or a(RefreshLayout);
// the layout calls a(RefreshLayout), which goes on to a(j) when only that one is implemented.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 {
    /**
     * Empty by default, where the library's load-more method is abstract.
     */
    default void a(j refreshLayout) {
    }

    default void a(RefreshLayout refreshLayout) {
        a((j) refreshLayout);
    }
}
