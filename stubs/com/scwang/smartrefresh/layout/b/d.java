// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, obfuscated build): b.d is
// OnRefreshListener, called when the user pulls to refresh.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void onRefresh(j refreshLayout);
}
