// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, obfuscated build): a.j is the
// RefreshLayout interface handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.a;

public interface j {
    /** Ends the running refresh. */
    j c();

    /** Ends the running load-more; success is false when it failed. */
    j i(boolean success);

    /** Turns pull-to-refresh on or off. */
    j c(boolean enabled);

    /** Turns load-more (at the end of the list) on or off. */
    j b(boolean enabled);
}
