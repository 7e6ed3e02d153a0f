// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): a_2 is the static skin facade
// used by the live screens; it reads through i.
package solid.ren.skinlibrary.b;

public class a_2 extends i {
}
