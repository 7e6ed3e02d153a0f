// Stand-in for SmartSwipe (com.billy.android.swipe, obfuscated build): c_2 is SwipeConsumerExclusiveGroup,
// a group of swipe consumers of which only one is open at a time. The app only creates it.
package com.billy.android.swipe;

public class c_2 {
}
