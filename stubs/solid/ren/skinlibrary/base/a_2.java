// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): base.a_2 is the skin helper
// a screen owns; it puts skinned strings on its views.
package solid.ren.skinlibrary.base;

import android.widget.TextView;

import solid.ren.skinlibrary.b.i;

public class a_2 {
    /** Sets the text of a string resource. */
    public void a(TextView view, int strRes) {
        i.a(view, strRes);
    }
}
