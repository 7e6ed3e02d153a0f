// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): loader.b_2 is the skin
// manager; it maps resource names to ids of the app package.
package solid.ren.skinlibrary.loader;

import android.content.Context;

import solid.ren.skinlibrary.b.i;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 f() {
        return INSTANCE;
    }

    /** Id of the string resource with this name, 0 when there is none. */
    public int d(String name) {
        Context context = i.context();
        return name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
