// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): base.c_2 names the skins.
package solid.ren.skinlibrary.base;

public class c_2 {
    /** Name of the cartoon skin (its resources carry the "cartoon_" prefix). */
    public static String a() {
        return "cartoon";
    }
}
