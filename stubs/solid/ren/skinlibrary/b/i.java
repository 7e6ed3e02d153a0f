// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): i is the static skin facade
// that reads strings, colours and drawables through the app's Resources and puts them on views.
package solid.ren.skinlibrary.b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class i {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /** Sets the context the facade reads resources from; call once from the Application. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app context: the one given to init, else the running Application (usable before onCreate). */
    public static Context context() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    appContext = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("skin facade used before any context is known", e);
            }
        }
        return appContext;
    }

    /** String of a string resource. */
    public static String c(int strRes) {
        return context().getString(strRes);
    }

    /** String of the string resource named key, or fallback when the app has none of that name. */
    public static String a(String key, String fallback) {
        Context context = context();
        int id = key == null ? 0 : context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? c(id) : fallback;
    }

    /** Name of an enum constant: the string resource named "<EnumClass>_<constant>", else the constant's name. */
    public static String a(Enum<?> value) {
        return a(value.getDeclaringClass().getSimpleName() + "_" + value.name(), value.name());
    }

    /** Colour of a colour resource. */
    public static int a(int colorRes) {
        return context().getColor(colorRes);
    }

    /** Drawable of a drawable (or colour) resource. */
    public static Drawable b(int drawableRes) {
        return context().getDrawable(drawableRes);
    }

    public static void a(ImageView view, int drawableRes) {
        view.setImageDrawable(b(drawableRes));
    }

    public static void a(TextView view, int strRes) {
        view.setText(c(strRes));
    }

    public static void b(TextView view, int colorRes) {
        view.setTextColor(a(colorRes));
    }

    public static void a(View view, int drawableRes) {
        b(view, drawableRes);
    }

    public static void b(View view, int drawableRes) {
        view.setBackground(b(drawableRes));
    }
}
