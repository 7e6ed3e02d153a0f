// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): f is the "change skin"
// interface that screens hand to views which set skinned colours and drawables.
package solid.ren.skinlibrary;

import android.view.View;
import android.widget.TextView;

public interface f {
    /** Sets the text colour of a colour resource. */
    void b(TextView view, int colorRes);

    /** Sets the background of a drawable resource. */
    void a(View view, int drawableRes);
}
